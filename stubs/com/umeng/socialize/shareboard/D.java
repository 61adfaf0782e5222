// Stand-in for Umeng social's ShareBoardConfig (obfuscated D: a = title, b = cancel text; d(..), f(..) set looks the plain board here has not).
package com.umeng.socialize.shareboard;

public class D {
    public static final int d = 0;

    public String title;
    public String cancelText;

    public void a(String title) {
        this.title = title;
    }

    public void b(String cancelText) {
        this.cancelText = cancelText;
    }

    public void d(boolean indicatorVisible) {
    }

    public void f(int style) {
    }
}
