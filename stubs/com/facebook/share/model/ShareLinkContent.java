// Stand-in for the Facebook SDK's ShareLinkContent: nothing is ever sent, so the builder keeps nothing.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent {
    public static class Builder {
        public Builder setContentTitle(String title) {
            return this;
        }

        public Builder setContentDescription(String description) {
            return this;
        }

        public Builder setContentUrl(Uri url) {
            return this;
        }

        public Builder setImageUrl(Uri url) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
