/*
 * Performs one step of CampActivity's clean sequence. It removes the highest-keyed app and
 * refreshes the list, then reposts itself via postDelayedAction until scanProgress hits zero. At
 * zero it shows the freed RAM and FINISH.
 */
package phone.speed.rambooster.ui.activity;

import android.util.Log;

class CleanRunnable implements Runnable {

    final CampActivity activity;

    CleanRunnable(final CampActivity activity){

        this.activity = activity;

    }

    @Override
    public void run() {

        activity.processItemMap.delete(--activity.scanProgress);
        activity.appListAdapter.notifyDataSetChanged();

        if (activity.scanProgress != 0) {

            activity.postDelayedAction();
        } else {

            activity.animateRamCards();
            activity.fadeInFreeRam(true);
            activity.actionButton.setText("FINISH");
        }

        // The guard avoids dividing by zero before any row is removed. For example, appRamMb 300,
        // clickCount 10 and 7 rows left gives 300 / 3 = 100 on the speedometer.
        if ((activity.clickCount - activity.appListAdapter.getItemCount()) != 0) {

            activity.speedometer.speedTo(activity.appRamMb /
                    (activity.clickCount - activity.appListAdapter.getItemCount()));

            Log.d(activity.logTag, "clean: "
                    + (activity.appRamMb / (activity.clickCount - activity.appListAdapter.getItemCount())));
        }
    }
}
