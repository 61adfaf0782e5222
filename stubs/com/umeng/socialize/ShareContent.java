// Stand-in for Umeng social's ShareContent (title, text and link of a share).
package com.umeng.socialize;

public class ShareContent {
    public String mTitle;
    public String mText;
    public String mTargetUrl;
}
