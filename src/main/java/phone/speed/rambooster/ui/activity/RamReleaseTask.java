/*
 * Runnable that, when run, passes the released amount to the activity's finisAnimation and then
 * calls onScanComplete, reaching the activity through the owning CleanProgressCallback.
 */
package phone.speed.rambooster.ui.activity;

class RamReleaseTask implements Runnable {
    final CleanProgressCallback owner;
    final long releaseAmount;

    RamReleaseTask(final CleanProgressCallback cleanProgressCallback,long amount) {
        super();
        this.owner = cleanProgressCallback;
        this.releaseAmount = amount;
    }

    @Override
    public void run() {
        this.owner.activity.finisAnimation(releaseAmount);
        this.owner.activity.onScanComplete();
    }
}
