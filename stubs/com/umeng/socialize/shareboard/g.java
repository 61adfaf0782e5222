// Stand-in for Umeng social's share board item SnsPlatform (obfuscated g; b = its show word).
package com.umeng.socialize.shareboard;

public class g {
    public final String b;

    public g(String showWord) {
        this.b = showWord;
    }
}
