/*
 * Makes CampActivity's adContainer visible when the animator this listener is attached to starts.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibilityShowListener extends AnimatorListenerAdapter {
    final CampActivity activity;

    VisibilityShowListener(CampActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The container is shown at the start, not the end, so it stays on screen for the whole
        // animation.
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
