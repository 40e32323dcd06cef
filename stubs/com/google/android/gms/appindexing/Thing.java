/*
 * Stand-in for Play services' Thing: the indexed object (name and URL).
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Immutable name and URL from its Builder; sameAs compares both as text, so null matches null.
 */
public final class Thing {

    private final String mName;
    private final Uri mUrl;

    private Thing(String name, Uri url) {
        mName = name;
        mUrl = url;
    }

    boolean sameAs(Thing other) {
        return other != null && String.valueOf(mName).equals(String.valueOf(other.mName))
                && String.valueOf(mUrl).equals(String.valueOf(other.mUrl));
    }

    public static final class Builder {

        private String mName;
        private Uri mUrl;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            mUrl = url;
            return this;
        }

        public Thing build() {
            return new Thing(mName, mUrl);
        }
    }
}
