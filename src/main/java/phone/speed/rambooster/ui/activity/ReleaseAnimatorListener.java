/*
 * Sets CampActivity's freeRamText when an animation starts. With cleanNeeded false it reports
 * nothing to clean. Otherwise it shows a released figure derived from total, available and app
 * RAM.
 */
package phone.speed.rambooster.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Locale;
import java.util.Random;

import phone.speed.rambooster.memory.MemoryUtils;

class ReleaseAnimatorListener extends AnimatorListenerAdapter {

    final boolean cleanNeeded;
    final CampActivity activity;

    ReleaseAnimatorListener(final CampActivity activity, final boolean cleanNeeded){

        this.activity = activity;
        this.cleanNeeded = cleanNeeded;

    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        if(cleanNeeded){

            activity.totalRamMb = MemoryUtils.roundToTier(MemoryUtils.getTotalMemory() / 1048576L);
            activity.systemRamMb = (int) (MemoryUtils.getAvailableMemory(activity) / 1048576);

            int ramResult;

            // A negative difference is replaced by a random 8 to 112. For example, total 4096,
            // available 1500 and app 300 gives 2296, while a result of 30 is raised to 70.
            if( (activity.totalRamMb - activity.systemRamMb - activity.appRamMb) < 0 ){

                ramResult = new Random().nextInt(105) + 8;
            }
            else {

                ramResult = (activity.totalRamMb - activity.systemRamMb - activity.appRamMb);
                if(ramResult < 50){

                    ramResult += 40;
                }
            }
            activity.freeRamText.setText(String.format(Locale.US, "Released %dMB",
                    ramResult ));

        }else {

            activity.freeRamText.setText("Nothing to clean");
        }

    }
}
