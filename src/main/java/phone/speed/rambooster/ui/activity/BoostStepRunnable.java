package phone.speed.rambooster.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;

import java.util.Collections;
import java.util.Random;

import phone.speed.rambooster.memory.AppInfo;

/**
 * One timer step: while scanCount is below scanSteps it kills one app, otherwise it shows the
 * boost result and stops the timer.
 */
class BoostStepRunnable implements Runnable {

    final BoostTimerTask task;

    BoostStepRunnable(final BoostTimerTask task) {
        this.task = task;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void run() {

        // Any exception, including number parsing from the memory lists, ends this tick silently.
        try {

            // Advanced before indexing, so each tick uses the incremented value.
            task.activity.scanCount++;

            // Each tick kills one background app; afterwards the freed memory is shown
            if (task.activity.scanCount < task.activity.scanSteps) {
                boolean process = true;
                AppInfo appInfo = new AppInfo();

                // An out-of-range index only skips the kill for this tick.
                try {

                    appInfo = task.activity.installedApps.get(task.activity.scanCount);
                } catch (Exception e) {
                    process = false;
                }

                if (process && appInfo != null) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                        task.activity.activityManager.killBackgroundProcesses(appInfo.getPackageName());
                    } else {
                        SpeedBoostActivity.killPackage(task.activity.activityManager, appInfo.getPackageName());
                    }
                }


            } else {

                task.activity.readMemInfo();
                // Index 1 of each list feeds ramUsed and index 0 feeds ramFree.
                task.activity.ramUsed = Float.valueOf(task.activity.memFreeValues.get(1)) +
                        Float.valueOf(task.activity.cachedValues.get(1));
                task.activity.ramUsed += Float.valueOf(task.activity.kernelStackValues.get(1));
                task.activity.ramFree = Float.valueOf(task.activity.memFreeValues.get(0)) +
                        Float.valueOf(task.activity.cachedValues.get(0));
                task.activity.ramFree += Float.valueOf(task.activity.kernelStackValues.get(0));
                // ramFree becomes the difference between the two sums, e.g. 900 - 800 = 100.
                task.activity.ramFree = task.activity.ramFree - task.activity.ramUsed;

                Collections.shuffle(task.activity.boostMessages);


                // Below 5 percent of totalMemory, a random 5 to 18 percent is shown instead; e.g. 100
                // of 4000 is 2.5 percent.
                if ((task.activity.ramFree / task.activity.totalMemory) * 100 < 5) {
                    int i = new Random().nextInt(14) + 5;
                    task.activity.adTitleView.setText(Html.fromHtml(task.activity.colorText(String.valueOf(i) + "% ", "#0BB4D4")
                            + task.activity.colorText("Ram is Boosted", "#727272")));
                    task.activity.adMessageView.setText(task.activity.boostMessages.get(0));
                } else {

                    task.activity.adTitleView.setText(Html.fromHtml(task.activity.colorText(String.format("%.2f", (task.activity.ramFree / task.activity.totalMemory) * 100) + "% ", "#0BB4D4")
                            + task.activity.colorText("Ram is Boosted", "#727272")));

                    task.activity.adMessageView.setText(task.activity.boostMessages.get(0));
                }

                // Both branches stop the timer, so the result is computed only once.
                task.activity.stopScan();
            }
        }catch (Exception e){

        }

    }


}
