// Stand-in for InMobi's InMobiNative ad (the code only keeps references to it; no InMobi ad is ever loaded here).
package com.inmobi.ads;

public final class InMobiNative {
}
