/*
 * Makes CampActivity's infoLayout2 fully opaque as soon as the animator this listener is attached
 * to starts.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CampFirstViewFadeListener extends AnimatorListenerAdapter {
    final CampActivity activity;

    CampFirstViewFadeListener(CampActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Alpha is forced to 1 whatever value a previous run left behind.
        activity.infoLayout2.setAlpha(1f);
    }
}
