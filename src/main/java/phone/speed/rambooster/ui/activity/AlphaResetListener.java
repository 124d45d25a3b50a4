package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AlphaResetListener extends AnimatorListenerAdapter {
    final ABCDEFActivity activity;

    AlphaResetListener(ABCDEFActivity cleaningActivity) {
        this.activity = cleaningActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // tvLayout3 is set fully opaque when the animation starts, so the fade begins from alpha 1.
        activity.tvLayout3.setAlpha(1f);
    }
}
