package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' VideoOptions: not the real SDK; it carries nothing. The
 * builder's a(boolean) keeps its decompiled name.
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder a(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
