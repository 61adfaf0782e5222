// Stand-in for the Facebook SDK's SharePhoto: nothing is ever sent, so the builder keeps nothing.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto {
    public static class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setImageUrl(Uri url) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
