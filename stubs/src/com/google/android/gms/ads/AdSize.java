package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: not the real SDK. The two preset sizes the app uses
 * keep their decompiled names.
 */
public final class AdSize {

    public static final AdSize e = new AdSize();
    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
