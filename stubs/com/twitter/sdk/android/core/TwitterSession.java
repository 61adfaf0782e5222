// Stand-in for Twitter Kit's TwitterSession (no one ever signs in here).
package com.twitter.sdk.android.core;

public class TwitterSession {
}
