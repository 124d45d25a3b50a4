package phone.speed.rambooster.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import phone.speed.rambooster.adapter.ProcessAdapter;
import phone.speed.rambooster.scanner.ScanCallback;
import phone.speed.rambooster.util.AppProcessInfo;
import phone.speed.rambooster.util.MemoryUtils;

/**
 * Fills the activity's state when a RAM scan ends. Values are treated as MB, as the log line
 * shows.
 */
class ScanResultListener implements ScanCallback {
    final ABCDEFActivity activity;

    ScanResultListener(final ABCDEFActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onScanStarted() {
        Log.d("Ad   ", "Scan started");
    }

    @Override
    public void onScanFinished(final long availableRam, final long totalRam, final List<AppProcessInfo> list) {
        // A fresh empty list and adapter replace any earlier ones on every finished scan.
        activity.appList = new ArrayList<>();
        activity.appAdapter = new ProcessAdapter(activity.appList);
        activity.appRecyclerView.setAdapter(activity.appAdapter);
        activity.layoutManager = new LinearLayoutManager(activity);
        activity.layoutManager.b(0);
        activity.appRecyclerView.setLayoutManager(activity.layoutManager);
        // The gauge maximum comes from total RAM, so it is set before the needle is moved.
        activity.speedView.setMaxSpeed(MemoryUtils.toGaugeValue(totalRam));
        activity.speedView.setUnitType("MB");
        // These are assigned before updateRamInfo, so that call runs with this scan's values in
        // place.
        activity.totalRam = totalRam;
        activity.availableRam = availableRam;
        activity.runningApps = list;
        activity.updateRamInfo();
        activity.speedView.a(0, 300L);
        activity.statusText.setText("Calculating...");
        // Locale.US keeps the logged digits the same whatever the device locale.
        Log.d("Ad   ", String.format(Locale.US, "Scan finished, available RAM: %dMB, total RAM: %dMB", availableRam, totalRam));
    }
}
