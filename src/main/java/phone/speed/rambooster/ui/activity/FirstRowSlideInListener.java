package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FirstRowSlideInListener extends AnimatorListenerAdapter {

    final ABCDEFActivity activity;

    FirstRowSlideInListener(final ABCDEFActivity activity){
        super();
        this.activity = activity;
    }


    /**
     * Sets tvLayout1 fully opaque as soon as its animation starts, not when it ends.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        activity.tvLayout1.setAlpha(1);

    }
}
