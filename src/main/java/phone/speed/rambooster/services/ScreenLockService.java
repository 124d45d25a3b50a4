/*
 * Screen-off cleaning works only between onCreate, which registers the receiver, and onDestroy,
 * which removes it. Each broadcast checks the auto-clean preference and then builds a new
 * AutoClean. That AutoClean chains a scan into a clean through its own AppConfig, so events from
 * the two phases flow back into the same object.
 */
package phone.speed.rambooster.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.List;

import phone.speed.rambooster.AppConfig;
import phone.speed.rambooster.callback.CleanListener;
import phone.speed.rambooster.callback.ScanCallback;
import phone.speed.rambooster.memory.AppProcessInfo;
import phone.speed.rambooster.prefs.BoostPreferences;

/**
 * While it runs, scans and cleans the running apps each time the screen goes off, if the auto
 * RAM optimizer is on.
 */
public class ScreenLockService extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BoostPreferences.isAutoClean()) {
                new AutoClean().start();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered at run time, because screen-off broadcasts reach only receivers registered in
        // code, not receivers declared in the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when it is started.
        return null;
    }

    /**
     * Cleans what the scan finds as soon as the scan ends.
     */
    private class AutoClean implements ScanCallback, CleanListener {

        /**
         * Each AutoClean owns its cleaner with the service as context, so overlapping screen-offs
         * run separate scans.
         */
        private final AppConfig cleaner = new AppConfig(ScreenLockService.this);

        void start() {
            cleaner.setListener((ScanCallback) this);
            cleaner.setListener((CleanListener) this);
            // Passing true also sets AppConfig's static system-apps flag, which every later scan
            // from any AppConfig reads.
            cleaner.scan(true);
        }

        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanFinish(long totalMemory, long freeMemory, List<AppProcessInfo> processInfos) {
            // clean() kills the processes in AppConfig's static process list, not this
            // processInfos argument.
            cleaner.clean();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onMemoryUpdate(long total, long available) {
        }
    }
}
