// Stand-in for hwangjr RxBus: the app-wide Bus.
package com.hwangjr.rxbus;

public final class RxBus {
    private static Bus bus;

    public static synchronized Bus get() {
        if (bus == null) {
            bus = new Bus();
        }
        return bus;
    }
}
