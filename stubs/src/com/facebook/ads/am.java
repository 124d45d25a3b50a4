package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Facebook Audience Network's native ad, under its decompiled name: not the real
 * SDK. A load never fills: it posts onError (no fill) to the ad's listener on the main looper, so
 * the assets (d, e: images; f, g, h: texts) stay null. Its other letter names are kept as written.
 */
public class am implements Ad {

    private AdListener adListener;

    public am(Context context, String placementId) {
    }

    /** Shows one of the ad's images in the view. */
    public static void a(Object image, ImageView view) {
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
    public void a(View view) {
    }

    public Object d() {
        return null;
    }

    public Object e() {
        return null;
    }

    public String f() {
        return null;
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }
}
