/*
 * Makes CampActivity's infoLayout1 fully opaque when the watched animation starts, so the view is
 * visible for the whole animation.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AlphaAnimatorListener extends AnimatorListenerAdapter{

    final CampActivity activity;

    AlphaAnimatorListener(final CampActivity activity){
        this.activity = activity;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.infoLayout1.setAlpha(1);
    }
}
