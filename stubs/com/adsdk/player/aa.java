// Stand-in for the Airpush SDK's obfuscated ad format holder (aa.A: the format a cached ad has).
package com.adsdk.player;

public class aa {
    public enum A {
        ACTIVITY_FORMAT
    }
}
