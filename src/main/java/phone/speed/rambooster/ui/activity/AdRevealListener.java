package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AdRevealListener extends AnimatorListenerAdapter{

    final ABCDEFActivity activity;

    AdRevealListener(final ABCDEFActivity activity){
        super();
        this.activity = activity;
    }


    /**
     * adContainer becomes visible at the start of the animation, so the animation is seen on it.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
