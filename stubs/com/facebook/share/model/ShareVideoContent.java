// Stand-in for the Facebook SDK's ShareVideoContent: nothing is ever sent, so the builder keeps nothing.
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent {
    public static class Builder {
        public Builder setVideo(ShareVideo video) {
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent();
        }
    }
}
