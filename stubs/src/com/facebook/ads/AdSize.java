package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSize: not the real SDK. It holds the one preset size
 * the app uses, under the name the app calls it by.
 */
public final class AdSize {

    public static final AdSize c = new AdSize();

    private AdSize() {
    }
}
