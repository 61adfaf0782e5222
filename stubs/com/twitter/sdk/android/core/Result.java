// Stand-in for Twitter Kit's Result (what a successful call hands back; none ever succeeds here).
package com.twitter.sdk.android.core;

public class Result<T> {
}
