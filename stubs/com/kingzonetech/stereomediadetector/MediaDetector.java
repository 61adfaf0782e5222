// Stand-in for Kingzone's stereo (3D) video detector: no detector is available here, so every video is answered "flat" (a).
package com.kingzonetech.stereomediadetector;

import android.content.Context;

public class MediaDetector {
    public static final int a = 0;
    public static final int c = 2;

    public MediaDetector(Context context) {
    }

    public int detectStereoType(String path, Object options) {
        return a;
    }
}
