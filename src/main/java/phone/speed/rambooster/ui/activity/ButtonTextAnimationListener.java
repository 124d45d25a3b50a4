package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class ButtonTextAnimationListener extends AnimatorListenerAdapter {
    final CampActivity activity;
    final AnimatorSet animatorSet;

    ButtonTextAnimationListener(CampActivity mainActivity, AnimatorSet set){
        this.activity = mainActivity;
        this.animatorSet = set;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // While the button reads neither CLEANING... nor FINISH (ignoring case), the screen's
        // cleanAnimator restarts. Once it reads either, the set passed in plays instead.
        if (!activity.actionButton.getText().toString()
                .equalsIgnoreCase("CLEANING...") && !activity.actionButton
                .getText().toString().equalsIgnoreCase("FINISH")) {
            activity.cleanAnimator.start();
        } else {
            animatorSet.start();
        }
    }
}
