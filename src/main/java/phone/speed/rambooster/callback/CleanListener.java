/*
 * Callback for a clean: a start notice, then total and available memory values.
 */
package phone.speed.rambooster.callback;

public interface CleanListener {
    void onStart();

    void onMemoryUpdate(long total, long available);
}
