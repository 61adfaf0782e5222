// Stand-in for the Facebook SDK's Sharer (its Result is what a share would report).
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
