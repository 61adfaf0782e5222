// Stand-in for hongyang's AutoLayout config: the app takes the device size as the design size, so layouts keep their sizes.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg instance = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    public void useDeviceSize() {
    }
}
