/*
 * Lists running processes, filters them, attaches each one's memory use, and reports the result
 * with device memory totals through a ScanCallback. run() calls onScanStart on the calling thread,
 * then starts ScanTask on the AsyncTask thread pool. doInBackground lists, filters and measures
 * the processes, and also publishes the list through AppConfig.setProcessInfos. onPostExecute then
 * delivers onScanFinish on the main thread. Total and free memory are divided by 1048576, so the
 * callback receives them in megabytes.
 */
package phone.speed.rambooster.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import phone.speed.rambooster.AppConfig;
import phone.speed.rambooster.callback.ScanCallback;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.memory.MemoryManager;
import phone.speed.rambooster.memory.MemoryStats;

/**
 * Scans the device for running processes.
 */
public class ProcessScanner implements Runnable {

    /**
     * Gets both callbacks; the context supplies the package manager, this app's package name and
     * the MemoryManager.
     */
    private ScanCallback listener;
    private Context context;

    public ProcessScanner(Context context, ScanCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (AppConfig.isLogEnabled()) Log.d("RAMBooster", "Scanner started...");
        // Fires before any background work starts.
        listener.onScanStart();
        try {
            // extract app list + ram usage for every package
            new ScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // If starting the task throws, the exception is only printed and onScanFinish never
            // follows the onScanStart already sent.
            e.printStackTrace();
        }
    }


    /**
     * Drop system apps (unless allowed), this app and Google packages from the running apps.
     */
    private List<RunningProcesses.NamedItem> filterProcesses(List<RunningProcesses.NamedItem> runningAppInfos) {
        List<RunningProcesses.NamedItem> filteredList = new ArrayList<>();
        for (RunningProcesses.NamedItem namedItem : runningAppInfos) {
            try {
                // A package the package manager cannot resolve throws NameNotFoundException and is
                // dropped silently by the catch below.
                ApplicationInfo appInfo = getAppInfo(namedItem.getPackageName());
                if (AppConfig.isLogEnabled())
                    Log.d("RAMBooster", "Scanner founded process: " + appInfo.packageName);
                // FLAG_SYSTEM has the value 1, so the masked result equals 1 exactly when the flag
                // is set.
                if (!AppConfig.isSystemAppsIncluded() && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)
                    continue; // skip system apps
                if (appInfo.packageName.equals(context.getPackageName()))
                    continue; // skip own package
                // This is a substring test, so any package name that contains this text is
                // dropped, not only names that start with it.
                if (appInfo.packageName.contains("com.google.android"))
                    continue;
                filteredList.add(namedItem);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return filteredList;
    }

    private ApplicationInfo getAppInfo(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, 0);
    }

    private List<AppProcessInfo> buildProcessInfos(List<RunningProcesses.NamedItem> namedItems) {
        MemoryManager memoryManager = MemoryManager.getInstance(context);
        List<AppProcessInfo> processInfos = new ArrayList<>();
        for (RunningProcesses.NamedItem runningAppInfo : namedItems) {
            AppProcessInfo processInfo = new AppProcessInfo(runningAppInfo);
            // Memory is looked up by pid.
            processInfo.setMemoryBytes(memoryManager.getProcessMemory(runningAppInfo.pid));
            Log.d("RAMBooster", "createProcessInfosFromRunningApps: " + runningAppInfo.getPackageName());
            // This log calls getProcessMemory again, so the logged number is a separate reading;
            // these two logs also ignore AppConfig.isLogEnabled().
            Log.d("RAMBooster", "processInfo.pid: " + runningAppInfo.pid + " process.setMemoryUsage: " + MemoryManager.formatSize(memoryManager.getProcessMemory(runningAppInfo.pid) + " "));
            processInfos.add(processInfo);
        }
        return processInfos;
    }

    class ScanTask extends AsyncTask<Void, Void, List<AppProcessInfo>> {

        long startTime;
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs the second after the
         * first completes. Integer division truncates: 4294967296 bytes / 1048576 gives 4096 MB.
         */
        long totalMemory, freeMemory;

        @Override
        protected List<AppProcessInfo> doInBackground(Void... params) {
            startTime = System.currentTimeMillis();

            List<RunningProcesses.NamedItem> runningAppInfos = RunningProcesses.getRunningApps();
            List<RunningProcesses.NamedItem> filteredProcesses = filterProcesses(runningAppInfos);
            List<AppProcessInfo> processInfos = buildProcessInfos(filteredProcesses);
            // Publishes the filtered list globally before the task returns it.
            AppConfig.setProcessInfos(processInfos);

            totalMemory = MemoryStats.getTotalMemory() / 1048576L;
            freeMemory = MemoryStats.getAvailableMemory(context) / 1048576L;

            return processInfos;
        }

        @Override
        protected void onPostExecute(List<AppProcessInfo> processInfos) {
            // Runs on the main thread, receiving the megabyte totals and the filtered process
            // list.
            listener.onScanFinish(totalMemory, freeMemory, processInfos);
            if (AppConfig.isLogEnabled()) Log.d("RAMBooster", "Scanner finished");
        }
    }
}
