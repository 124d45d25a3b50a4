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
     * expressAdView.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        parent.activity.adLoaded = true;
        parent.activity.expressAdView.setVisibility(View.VISIBLE);

    }
}
