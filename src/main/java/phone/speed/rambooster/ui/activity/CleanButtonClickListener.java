package phone.speed.rambooster.ui.activity;

import android.view.View;

import phone.speed.rambooster.prefs.BoostPreferences;

class CleanButtonClickListener implements View.OnClickListener {

    final CampActivity activity;

    CleanButtonClickListener(final CampActivity activity) {

        this.activity = activity;

    }

    /**
     * The button label picks the action, so the text compare must match the label set elsewhere,
     * ignoring case.
     */
    @Override
    public void onClick(View v) {

        if (activity.actionButton.getText().toString().equalsIgnoreCase("Clean Now")) {

            // clickCount takes the adapter's item count here; CleanRunnable later subtracts from
            // it.
            activity.clickCount = activity.appListAdapter.getItemCount();
            activity.actionButton.setText("CLEANING...");
            activity.postDelayedAction();

        } else {

            activity.animateMoon();

            // Scan again only if the last boost is older than five minutes
            if (BoostPreferences.getLastCleanTime() == 0L) {

                // A stored time of zero means no boost has been recorded, so scan at once.
                activity.startScan();

            } else if (System.currentTimeMillis() >
                    (BoostPreferences.getLastCleanTime() + (5 * 60 * 1000))) {

                // The window is 5 * 60 * 1000 = 300000 ms after the stored boost time.
                activity.startScan();

            } else {

                activity.showFinishState();

            }

        }

    }
}
