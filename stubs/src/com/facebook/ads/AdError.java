package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdError: not the real SDK. */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
