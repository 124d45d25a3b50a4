/*
 * Chains SpeedBoostActivity's spin animations. When the watched animator ends, rotationView turns
 * while shrinking to zero, and RotateLoopListener takes over. Once adTitleView no longer reads
 * Boosting, each repeat lowers delayMillis by 400, and the watched animator is cancelled when
 * delayMillis goes negative.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.animation.LinearInterpolator;

class RotateAnimatorListener implements Animator.AnimatorListener {

    final SpeedBoostActivity activity;
    final ObjectAnimator animator;

    RotateAnimatorListener(final SpeedBoostActivity activity,
                           final ObjectAnimator animator) {

        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {


    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // With a single value, ofFloat animates from the current rotation to 1080, which is three
        // full turns from zero.
        ObjectAnimator spin = ObjectAnimator.ofFloat(activity.rotationView, "rotation", 1080);

        spin.setInterpolator(new LinearInterpolator());
        spin.setDuration(1000);

        AnimatorSet animSetXY = new AnimatorSet();

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(activity.rotationView, "scaleX", 1.0f, 0.0f)
                .setDuration(1000);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(activity.rotationView, "scaleY", 1.0f, 0.0f)
                .setDuration(1000);

        animSetXY.playTogether(spin, scaleDownX, scaleDownY);
        animSetXY.addListener(new RotateLoopListener(this));
        animSetXY.start();


    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

        Log.d("Annimator", "onAnimationRepeat: ");

        // For example, delayMillis 1000 drops to 600, then 200, then -200, so the third repeat
        // after boosting ends cancels the animator.
        if(!activity.adTitleView.getText().toString().equalsIgnoreCase("Boosting")) {


            activity.delayMillis -= 400;

        }

        if(activity.delayMillis < 0){

            animator.cancel();
        }

    }
}
