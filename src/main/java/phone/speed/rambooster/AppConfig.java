package phone.speed.rambooster;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import phone.speed.rambooster.callback.CleanListener;
import phone.speed.rambooster.callback.ScanCallback;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.memory.MemoryStats;
import phone.speed.rambooster.scan.ProcessScanner;

/**
 * Scans the running apps and cleans them. The settings the scanner reads and the last scan's
 * processes are static, so a clean kills what the latest scan found.
 */
public class AppConfig {

    private static boolean logEnabled = false;
    private static boolean systemAppsIncluded = false;
    private static List<AppProcessInfo> processInfos = new ArrayList<>();

    private Context context;
    private ScanCallback scanListener;
    private CleanListener cleanListener;

    public AppConfig(Context context) {
        this.context = context;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isSystemAppsIncluded() {
        return systemAppsIncluded;
    }

    public static void setProcessInfos(List<AppProcessInfo> infos) {
        processInfos = infos;
    }

    public void setEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setListener(ScanCallback listener) {
        scanListener = listener;
    }

    public void setListener(CleanListener listener) {
        cleanListener = listener;
    }

    public void scan(boolean includeSystemApps) {
        systemAppsIncluded = includeSystemApps;
        new ProcessScanner(context, scanListener).run();
    }

    /**
     * Kills the last scan's processes off the main thread, then reports total and available RAM
     * in MB, read after the kills.
     */
    public void clean() {
        cleanListener.onStart();
        final List<AppProcessInfo> killList = processInfos;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (AppProcessInfo info : killList) {
                    activityManager.killBackgroundProcesses(info.getItem().getPackageName());
                }
                cleanListener.onMemoryUpdate(MemoryStats.getTotalMemory() / 1048576L,
                        MemoryStats.getAvailableMemory(context) / 1048576L);
            }
        }).start();
    }
}
