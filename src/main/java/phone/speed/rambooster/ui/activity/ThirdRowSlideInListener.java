package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ThirdRowSlideInListener extends AnimatorListenerAdapter {

    final ABCDEFActivity activity;

    ThirdRowSlideInListener(final ABCDEFActivity activity){
        super();
        this.activity = activity;
    }


    /**
     * Sets tvLayout3 fully opaque as soon as its animation starts, not when it ends.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        activity.tvLayout3.setAlpha(1);

    }
}
