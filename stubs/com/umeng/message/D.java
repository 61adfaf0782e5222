// Stand-in for Umeng push's register callback (obfuscated D: a(token) success, a(code, message) failure).
package com.umeng.message;

public interface D {
    void a(String deviceToken);

    void a(String code, String message);
}
