package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController: not the real SDK. No ad has video here. */
public final class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
