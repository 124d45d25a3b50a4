package phone.speed.rambooster.ui.activity;

import java.util.TimerTask;

class BoostTimerTask extends TimerTask {

    final SpeedBoostActivity activity;

    BoostTimerTask(final SpeedBoostActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs on the Timer thread, so the step itself is handed to handler.
     */
    @Override
    public void run() {

        activity.handler.post(new BoostStepRunnable(this));
    }
}
