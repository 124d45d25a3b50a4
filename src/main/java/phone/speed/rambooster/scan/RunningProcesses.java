/*
 * Builds a fresh list of running processes on each call, using the application instance as the
 * context. Each entry keeps the process id next to the name that ProcessItem uses to derive the
 * package.
 */
package phone.speed.rambooster.scan;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.data.model.ProcessItem;

/**
 * Lists the device's running app processes.
 */
public class RunningProcesses {

    /**
     * Adds the pid to ProcessItem, so two processes of one package, such as "com.example.mail" and
     * "com.example.mail:sync", keep distinct ids while sharing a package name.
     */
    public static class NamedItem extends ProcessItem {

        public int pid;

        NamedItem(ActivityManager.RunningAppProcessInfo info) {
            super(info.processName);
            this.pid = info.pid;
        }
    }

    public static List<NamedItem> getRunningApps() {
        ActivityManager activityManager = (ActivityManager) RamApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<NamedItem> runningApps = new ArrayList<>();
        // One NamedItem per entry, in the order ActivityManager returns them.
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            runningApps.add(new NamedItem(info));
        }
        return runningApps;
    }
}
