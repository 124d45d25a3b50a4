/*
 * At the start of an animation, shows the gap between a given amount and the activity's
 * availableRam as a non-negative Released NMB label.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Locale;

class ReleasedAmountAnimListener extends AnimatorListenerAdapter {
    final ABCDEFActivity activity;
    final long releasedAmount;

    ReleasedAmountAnimListener(final ABCDEFActivity mainActivity,final long releasedAmount) {
        super();
        this.activity = mainActivity;
        this.releasedAmount = releasedAmount;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        super.onAnimationStart(animator);
        // Example: releasedAmount 800 with availableRam 1000 gives -200, which the branch below
        // turns into 200.
        final long difference = releasedAmount - activity.availableRam;
        long released;
        // difference - 2 * difference == -difference, so a negative one is shown as its absolute value
        if (difference < 0L) {
            released = difference - 2L * difference;
        }
        else {
            released = difference;
        }
        // Locale.US keeps the digits ASCII whatever the device locale.
        activity.freeRamText.setText(String.format(Locale.US, "Released %dMB", released));
    }
}
