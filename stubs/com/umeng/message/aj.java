// Stand-in for Umeng push's notification click handler (obfuscated aj; g = custom action). No push ever arrives here.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.b.C;

public class aj {
    public void g(Context context, C message) {
    }
}
