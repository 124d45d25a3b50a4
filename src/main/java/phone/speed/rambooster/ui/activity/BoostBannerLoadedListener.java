package phone.speed.rambooster.ui.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BoostBannerLoadedListener extends AdListener {

    final BoostBannerAdListener parent;

    BoostBannerLoadedListener(final BoostBannerAdListener parent){

        this.parent = parent;
    }


    /**
     * Reaches the activity through the parent listener; marks an ad as showing and reveals
     * nativeAdView.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        parent.activity.adShowing = true;
        parent.activity.nativeAdView.setVisibility(View.VISIBLE);

    }
}
