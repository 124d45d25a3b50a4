package com.facebook.ads;

/** Stand-in for Facebook Audience Network's Ad: not the real SDK; the type every ad here has. */
public interface Ad {
}
