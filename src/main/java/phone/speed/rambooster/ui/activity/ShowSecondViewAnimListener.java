package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowSecondViewAnimListener extends AnimatorListenerAdapter {
    final ABCDEFActivity activity;

    ShowSecondViewAnimListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    /**
     * Makes tvLayout2 fully opaque at animation start, so it is visible from the first frame.
     */
    @Override
    public void onAnimationStart(final Animator animator) {
        super.onAnimationStart(animator);
        activity.tvLayout2.setAlpha(1.0f);
    }
}
