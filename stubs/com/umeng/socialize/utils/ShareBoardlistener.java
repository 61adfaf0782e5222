// Stand-in for Umeng social's ShareBoardlistener (a = an item of the board was chosen).
package com.umeng.socialize.utils;

import com.umeng.socialize.b.f;
import com.umeng.socialize.shareboard.g;

public interface ShareBoardlistener {
    void a(g item, f platform);
}
