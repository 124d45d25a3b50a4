/*
 * Receives progress from a RAM clean on ABCDEFActivity. The start is only logged. The memory
 * update logs both figures, clears ramCleaner and hands availableRam to RamReleaseTask on the UI
 * thread.
 */
package phone.speed.rambooster.ui.activity;

import android.util.Log;

import java.util.Locale;

import phone.speed.rambooster.callback.CleanListener;

class CleanProgressCallback implements CleanListener{

    final ABCDEFActivity activity;

    CleanProgressCallback(final ABCDEFActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.d("Ad   ", "Clean started");
    }

    @Override
    public void onMemoryUpdate(final long totalRam, final long availableRam) {
        Log.d("Ad   ", String.format(Locale.US, "Clean finished, available RAM: %dMB, total RAM: %dMB", availableRam, totalRam));
        activity.ramCleaner = null;
        activity.runOnUiThread(new RamReleaseTask(this, availableRam));
    }
}
