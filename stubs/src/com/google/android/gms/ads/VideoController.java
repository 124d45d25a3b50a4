package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' VideoController: not the real SDK. No ad has video here;
 * a(callbacks), which sets the lifecycle callbacks, keeps its decompiled name.
 */
public final class VideoController {

    public void a(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
