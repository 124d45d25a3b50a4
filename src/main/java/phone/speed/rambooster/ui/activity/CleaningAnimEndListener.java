/*
 * When an animation ends, restarts a given AnimatorSet and tries the sponsor dialog while
 * cleanButton reads CLEANING... or FINISH; any other label starts moonAnimator instead.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class CleaningAnimEndListener extends AnimatorListenerAdapter {
    final ABCDEFActivity activity;
    final AnimatorSet animatorSet;

    CleaningAnimEndListener(final ABCDEFActivity mainActivity,final AnimatorSet animatorSet) {
        super();
        this.activity = mainActivity;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        // The button label is the only state checked here, compared case-insensitively; any other
        // text goes to the moonAnimator branch.
        if (activity.cleanButton.getText().toString().equalsIgnoreCase("CLEANING...") || activity.cleanButton.getText().toString().equalsIgnoreCase("FINISH")) {
            // Restarting here keeps the set running for each end event while the label still
            // matches.
            animatorSet.start();
            // The interstitial is shown only when one of the two ads passes its check.
            // playAdAnimation runs either way.
            if ((this.activity.fanInterstitialAd != null && this.activity.fanInterstitialAd.isAdLoaded()) || this.activity.adMobInterstitial.isLoaded()) {
                this.activity.showSponsorDialog();
            }
            this.activity.playAdAnimation();
        }
        else {
            activity.moonAnimator.start();
        }
    }
}
