package phone.speed.rambooster.ui.activity;

import android.animation.Animator;

class RotateLoopListener implements Animator.AnimatorListener {

    final RotateAnimatorListener listener;

    RotateLoopListener(final RotateAnimatorListener listener) {

        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * When the icon has spun away, the result card shows, unless a touch or a pause has already
     * closed the screen (the spin and the scan run on after that).
     */
    @Override
    public void onAnimationEnd(Animator animation) {

        if (!listener.activity.isFinishing()) {
            listener.activity.adDialog.show();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
