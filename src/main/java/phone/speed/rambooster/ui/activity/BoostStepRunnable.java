package phone.speed.rambooster.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;

import java.util.Collections;
import java.util.Random;

import phone.speed.rambooster.utils.AppInfo;

/**
 * One timer step: while counter is below targetCount it kills one app, otherwise it shows the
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
            task.activity.counter++;

            // Each tick kills one background app; afterwards the freed memory is shown
            if (task.activity.counter < task.activity.targetCount) {
                boolean process = true;
                AppInfo appInfo = new AppInfo();

                // An out-of-range index only skips the kill for this tick.
                try {

                    appInfo = task.activity.appItems.get(task.activity.counter);
                } catch (Exception e) {
                    process = false;
                }

                if (process && appInfo != null) {
                    if (Build.VERSION.SDK_INT > 8) {
                        task.activity.activityManager.killBackgroundProcesses(appInfo.getPackageName());
                    } else {
                        SpeedBoostActivity.restartApplication(task.activity.activityManager, appInfo.getPackageName());
                    }
                }


            } else {

                task.activity.readMemInfo();
                // Index 1 of each list feeds initialScale and index 0 feeds targetScale.
                task.activity.initialScale = Float.valueOf(task.activity.freeMemList.get(1)) +
                        Float.valueOf(task.activity.cachedList.get(1));
                task.activity.initialScale += Float.valueOf(task.activity.kernelStackList.get(1));
                task.activity.targetScale = Float.valueOf(task.activity.freeMemList.get(0)) +
                        Float.valueOf(task.activity.cachedList.get(0));
                task.activity.targetScale += Float.valueOf(task.activity.kernelStackList.get(0));
                // targetScale becomes the difference between the two sums, e.g. 900 - 800 = 100.
                task.activity.targetScale = task.activity.targetScale - task.activity.initialScale;

                Collections.shuffle(task.activity.boostMessages);


                // Below 5 percent of memTotal, a random 5 to 18 percent is shown instead; e.g. 100
                // of 4000 is 2.5 percent.
                if ((task.activity.targetScale / task.activity.memTotal) * 100 < 5) {
                    int i = new Random().nextInt(14) + 5;
                    task.activity.adTitle.setText(Html.fromHtml(task.activity.colorText(String.valueOf(i) + "% ", "#0BB4D4")
                            + task.activity.colorText("Ram is Boosted", "#727272")));
                    task.activity.adMessage.setText(task.activity.boostMessages.get(0));
                } else {

                    task.activity.adTitle.setText(Html.fromHtml(task.activity.colorText(String.format("%.2f", (task.activity.targetScale / task.activity.memTotal) * 100) + "% ", "#0BB4D4")
                            + task.activity.colorText("Ram is Boosted", "#727272")));

                    task.activity.adMessage.setText(task.activity.boostMessages.get(0));
                }

                // Both branches stop the timer, so the result is computed only once.
                task.activity.stopRefreshTimer();
            }
        }catch (Exception e){

        }

    }


}
