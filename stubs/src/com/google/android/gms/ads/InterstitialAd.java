package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: not the real SDK. A load never fills on its
 * own (the app sets no listener on it, so the no fill reaches no one) and isLoaded() stays
 * false. Only a test's serveNext makes the next load report loaded; show() shows nothing.
 */
public final class InterstitialAd {

    private static boolean serveNext;

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Test hook: the next loadAd of any InterstitialAd fills. */
    public static void serveNext() {
        serveNext = true;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        if (serveNext) {
            serveNext = false;
            new Handler(Looper.getMainLooper()).post(() -> loaded = true);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
