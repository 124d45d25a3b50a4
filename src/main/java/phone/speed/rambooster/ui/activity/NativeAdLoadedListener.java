/*
 * Mirrors the boost screen's native ad flow for CampActivity. Each loaded Google unified native ad
 * is inflated from native_google_ad, filled by populateNativeAd and placed in adContainer.
 */
package phone.speed.rambooster.ui.activity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import phone.speed.rambooster.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final CampActivity activity;

    NativeAdLoadedListener(final CampActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        try {

            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.native_google_ad, null);
            activity.populateNativeAd(unifiedNativeAd, adView);
            // Every callback appends another view to adContainer. Any failure in inflating,
            // filling or adding is printed and swallowed.
            activity.adContainer.addView(adView);

        }catch (Exception e){

            e.printStackTrace();
        }

    }
}
