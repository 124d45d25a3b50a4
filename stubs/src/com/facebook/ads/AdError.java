package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError: not the real SDK. b(), the error's message,
 * keeps its decompiled name.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
