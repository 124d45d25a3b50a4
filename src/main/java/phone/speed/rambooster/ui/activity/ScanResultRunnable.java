/*
 * Handles one package per post during CampActivity's scan, with clickCount as the index into
 * packages. Each non-system app other than this one goes into processItemMap and the horizontal
 * list. The speedometer and appRamText then track progress as a share of appRamMb. Afterwards
 * clickCount advances and postResults schedules the next package, or the scan ends by enabling
 * Clean Now.
 */
package phone.speed.rambooster.ui.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.LinearLayoutManager;

import java.util.List;
import java.util.Random;

import phone.speed.rambooster.adapter.AppListAdapter;
import phone.speed.rambooster.memory.AppInfo;

class ScanResultRunnable implements Runnable{

    final CampActivity activity;
    final List<PackageInfo> packages;

    ScanResultRunnable(final CampActivity activity,
                       final List<PackageInfo> packages){
        this.activity = activity;
        this.packages = packages;
    }

    @Override
    public void run() {

        if(packages.size() >= activity.clickCount) {

            final PackageInfo item = packages.get(activity.clickCount);
            activity.scanStatusText.setText("" + item.packageName);

            // Only user-installed apps are listed
            if ((item.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                final String label =
                        item.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                final String packageName = item.applicationInfo.packageName;
                AppInfo appInfo = new AppInfo();

                if (!item.applicationInfo.packageName.equals(activity.getPackageName())) {

                    appInfo.setLabel(label);
                    appInfo.setPackageName(packageName);
                    appInfo.setIcon(item.applicationInfo.loadIcon(activity.getPackageManager()));
                    // The size is a random 10 to 89, not a measured value.
                    appInfo.setSize(new Random().nextInt(80) + 10);

                    // scanProgress is both the next map key and the count of listed apps.
                    // CleanRunnable later deletes keys from the top down.
                    activity.processItemMap.put(activity.scanProgress, appInfo);
                    activity.scanProgress++;

                    // The adapter is created on the first listed app and wraps processItemMap, so
                    // later puts need only a refresh.
                    if (activity.appListAdapter == null) {

                        activity.appListAdapter = new AppListAdapter(activity.processItemMap);
                        activity.appListView.setAdapter(activity.appListAdapter);
                        LinearLayoutManager l = new LinearLayoutManager(activity);
                        l.setOrientation(LinearLayoutManager.HORIZONTAL);
                        activity.appListView.setLayoutManager(l);

                    } else {

                        activity.appListAdapter.notifyDataSetChanged();
                        // A smooth scroll past the end stops at the last row: the newest app.
                        activity.appListView.smoothScrollToPosition(activity.appListAdapter.getItemCount());
                    }

                    // Progress scales with packages visited, not apps listed, using integer
                    // division. For example, appRamMb 300 at clickCount 20 of 60 packages gives
                    // 100.
                    activity.speedometer.speedTo((activity.appRamMb * activity.clickCount) / packages.size());
                    activity.appRamText.setText((activity.appRamMb * activity.clickCount) / packages.size() + " MB");

                }
            }

            activity.clickCount++;

            // The scan ends once every package index has been visited, and the speedometer then
            // shows the full appRamMb.
            if (activity.clickCount < packages.size()) {

                activity.postResults(packages);

            } else {

                activity.speedometer.speedTo(activity.appRamMb);
                activity.actionButton.setEnabled(true);
                activity.actionButton.setText("Clean Now");
                activity.scanStatusText.setText("Finish...");
            }



        }
    }
}
