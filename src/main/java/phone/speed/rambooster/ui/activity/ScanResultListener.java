/*
 * Receives scan results: on finish it resets the running-app list with a fresh empty adapter and
 * horizontal layout manager, scales the speedometer to the total RAM, stores the scan values on
 * the activity and hands off to nextScanStep.
 */
package phone.speed.rambooster.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import phone.speed.rambooster.adapter.RunningAppAdapter;
import phone.speed.rambooster.callback.ScanCallback;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.memory.MemoryUtils;

class ScanResultListener implements ScanCallback {
    final ABCDEFActivity activity;

    ScanResultListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onScanStart() {
        Log.d("Ad   ", "Scan started");
    }

    @Override
    public void onScanFinish(final long totalRam, final long availableRam, final List<AppProcessInfo> list) {
        // A new empty list and adapter replace any from an earlier scan, so items from a previous
        // pass are not kept.
        activity.cleanList = new ArrayList<>();
        activity.adapter = new RunningAppAdapter(activity.cleanList);
        activity.appList.setAdapter(activity.adapter);
        activity.layoutManager = new LinearLayoutManager(activity);
        activity.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity.appList.setLayoutManager(activity.layoutManager);
        // The dial's maximum comes from total RAM passed through MemoryUtils.roundToTier, in MB to
        // match the unit set below.
        activity.speedometer.setMaxSpeed(MemoryUtils.roundToTier(totalRam));
        activity.speedometer.setUnitType("MB");
        // These are assigned before nextScanStep, so that call runs with this scan's values in
        // place.
        activity.totalRam = totalRam;
        activity.availableRam = availableRam;
        activity.scanResults = list;
        // Set before nextScanStep, which labels the button CLEAN NOW at once when the list is empty.
        activity.cleanButton.setText("Calculating...");
        activity.nextScanStep();
        // Returns the needle to 0 once nextScanStep has been called.
        activity.speedometer.speedTo(0, 300L);
        Log.d("Ad   ", String.format(Locale.US, "Scan finished, available RAM: %dMB, total RAM: %dMB", availableRam, totalRam));
    }
}
