package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: not the real SDK. The stand-ins call
 * onAdFailedToLoad (no fill) unless a test hands them an ad.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
