package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: not the real SDK. It holds the two preset sizes the app
 * uses, under the names the app calls them by.
 */
public final class AdSize {

    public static final AdSize e = new AdSize();
    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
