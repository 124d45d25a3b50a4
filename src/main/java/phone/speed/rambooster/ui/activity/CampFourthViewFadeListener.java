/*
 * Makes CampActivity's infoLayout2 fully opaque as soon as the animator this listener is attached
 * to starts.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CampFourthViewFadeListener extends AnimatorListenerAdapter {
    final CampActivity activity;

    CampFourthViewFadeListener(CampActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Alpha is forced to 1, so the layout is fully visible from the first frame.
        activity.infoLayout2.setAlpha(1f);
    }
}
