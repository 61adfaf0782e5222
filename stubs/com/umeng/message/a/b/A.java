// Stand-in for Umeng push's tag result holder (obfuscated A; A_2 = the result, d = its message).
package com.umeng.message.a.b;

public class A {
    public static class A_2 {
        public String d;
    }
}
