/*
 * When the scan animation ends, this shows the sponsor dialog if either interstitial has an ad
 * ready, and it animates the ad container in every case.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScanEndListener extends AnimatorListenerAdapter {
    final CampActivity activity;

    ScanEndListener(CampActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // One ready source is enough, and fanInterstitialAd counts only when it exists and has
        // loaded.
        if ((activity.fanInterstitialAd != null && activity.fanInterstitialAd.isAdLoaded())
                || activity.interstitialAd.isLoaded()) {
            activity.showSponsorDialog();
        }
        activity.animateAdContainer();
    }
}
