// Stand-in for Twitter Kit's TweetComposer: the tweet is never composed or sent here (the sign-in before it ends in failure).
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder text(String text) {
            return this;
        }

        public Builder url(URL url) {
            return this;
        }

        public Builder image(Uri image) {
            return this;
        }

        public void show() {
        }
    }
}
