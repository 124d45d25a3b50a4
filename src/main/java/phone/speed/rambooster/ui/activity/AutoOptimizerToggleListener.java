/*
 * Saves the auto-clean setting each time the CampActivity switch is toggled, then relabels the
 * switch to match the new state.
 */
package phone.speed.rambooster.ui.activity;

import android.widget.CompoundButton;

import phone.speed.rambooster.prefs.BoostPreferences;

class AutoOptimizerToggleListener implements CompoundButton.OnCheckedChangeListener {
    final CampActivity activity;

    AutoOptimizerToggleListener(CampActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BoostPreferences.setAutoClean(isChecked);

        // The label follows isChecked: true shows ON and false shows OFF.
        if (isChecked)
            activity.autoCleanerSwitch.setText("Auto Ram Optimizer ON");
        else
            activity.autoCleanerSwitch.setText("Auto Ram Optimizer OFF");
    }
}
