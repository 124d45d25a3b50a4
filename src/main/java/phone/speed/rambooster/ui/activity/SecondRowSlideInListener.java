package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SecondRowSlideInListener extends AnimatorListenerAdapter {

    final ABCDEFActivity activity;

    SecondRowSlideInListener(final ABCDEFActivity activity){
        super();
        this.activity = activity;
    }


    /**
     * Sets tvLayout2 fully opaque as soon as its animation starts, not when it ends.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        activity.tvLayout2.setAlpha(1);

    }
}
