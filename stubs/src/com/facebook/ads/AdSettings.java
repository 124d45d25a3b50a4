package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdSettings: not the real SDK; it keeps nothing. */
public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
