package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Facebook Audience Network's NativeAd: not the real SDK. A load never fills: it
 * posts onError (no fill) to the ad's listener on the main looper, so the assets (icon, cover
 * image, title, call to action, body) stay null.
 */
public class NativeAd implements Ad {

    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    /** Shows one of the ad's images in the view. */
    public static void downloadAndDisplayImage(Object image, ImageView view) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onError(this, new AdError("No fill"));
        });
    }

    /** Registers the view that shows the ad. */
    public void registerViewForInteraction(View view) {
    }

    public Object getAdIcon() {
        return null;
    }

    public Object getAdCoverImage() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdBody() {
        return null;
    }
}
