/*
 * Saves the auto-clean switch state to BoostPreferences on each toggle and relabels the activity's
 * autoCleanerSwitch to read ON or OFF.
 */
package phone.speed.rambooster.ui.activity;

import android.widget.CompoundButton;

import phone.speed.rambooster.prefs.BoostPreferences;

class AutoOptimizerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ABCDEFActivity activity;

    AutoOptimizerCheckListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // The stored flag and the label both come from the same isChecked value, so they stay in
        // step on every change.
        BoostPreferences.setAutoClean(isChecked);
        if (isChecked) {
            activity.autoCleanerSwitch.setText("Auto Ram Optimizer ON");
        }
        else {
            activity.autoCleanerSwitch.setText("Auto Ram Optimizer OFF");
        }
    }
}
