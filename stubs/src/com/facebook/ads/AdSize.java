package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSize: not the real SDK. The one preset size the app
 * uses keeps its decompiled name.
 */
public final class AdSize {

    public static final AdSize c = new AdSize();

    private AdSize() {
    }
}
