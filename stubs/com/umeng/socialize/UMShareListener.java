// Stand-in for Umeng social's UMShareListener.
package com.umeng.socialize;

import com.umeng.socialize.b.f;

public interface UMShareListener {
    void onResult(f platform);

    void onError(f platform, Throwable t);

    void onCancel(f platform);
}
