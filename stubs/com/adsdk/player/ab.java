// Stand-in for the Airpush SDK's obfuscated ad listener: error, loading, loaded, expanded, clicked, closed, cached.
package com.adsdk.player;

public interface ab {
    void a(A errorType, String message);

    void a();

    void b();

    void c();

    void d();

    void e();

    void a(aa.A adFormat);

    enum A {
        NO_FILL, NETWORK, INTERNAL, INTEGRATION
    }
}
