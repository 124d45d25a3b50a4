/*
 * Closes SpeedBoostActivity when run, unless adLoaded shows an ad on screen, in which case it does
 * nothing.
 */
package phone.speed.rambooster.ui.activity;

class FinishRunnable implements Runnable {


    final SpeedBoostActivity activity;

    FinishRunnable(final SpeedBoostActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        if(!activity.adLoaded) {

            activity.finish();
        }

    }
}
