// Stand-in for the Airpush SDK's push configuration (obfuscated aa: key, id, flags): no push service here, so it keeps nothing.
package com.pqbl.jokl299107;

public class aa {
    public static void a(String key) {
    }

    public static void a(int id) {
    }

    public static void b(int value) {
    }

    public static void c(boolean enabled) {
    }
}
