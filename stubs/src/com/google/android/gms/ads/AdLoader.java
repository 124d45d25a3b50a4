package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for Google Mobile Ads' AdLoader: not the real SDK. A load never fills on its own: it
 * posts onAdFailedToLoad(3) (no fill) to the builder's AdListener on the main looper. Only a
 * test's serveNext hands it a native ad, which the next load posts to the
 * OnUnifiedNativeAdLoadedListener instead.
 */
public final class AdLoader {

    private static UnifiedNativeAd servedAd;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /** Test hook: the next loadAd of any AdLoader delivers this ad. */
    public static void serveNext(UnifiedNativeAd ad) {
        servedAd = ad;
    }

    public void loadAd(AdRequest request) {
        final UnifiedNativeAd ad = servedAd;
        servedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                if (nativeAdListener != null) nativeAdListener.onUnifiedNativeAdLoaded(ad);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    public static final class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
