// Stand-in for Umeng social's SHARE_MEDIA platform list (obfuscated f).
package com.umeng.socialize.b;

public enum f {
    WHATSAPP, LINE, SMS, EMAIL, MORE, FLICKR, FOURSQUARE, TUMBLR, POCKET, PINTEREST, LINKEDIN, INSTAGRAM, GOOGLEPLUS,
    YNOTE, EVERNOTE
}
