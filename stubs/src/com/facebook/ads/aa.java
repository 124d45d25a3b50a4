package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's interstitial listener, under its decompiled name: not
 * the real SDK. d and e, its own two callbacks, keep their decompiled names too.
 */
public interface aa extends AdListener {

    void d(Ad ad);

    void e(Ad ad);
}
