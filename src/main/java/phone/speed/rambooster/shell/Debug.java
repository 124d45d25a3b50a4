package phone.speed.rambooster.shell;

import android.os.Looper;
import android.util.Log;

/**
 * Simple internal logging facility. Messages go to a custom logger if one is set,
 * otherwise to <code>Log.d()</code>.
 *
 * Logging is <b>not enabled by default.</b>
 */
public class Debug {
    private static boolean enabled = false;
    private static int logMask = 0xffff;
    private static Logger customLogger = null;
    private static boolean logToLogcat = true;

    public interface Logger {
        void write(int type, String tag, String msg);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static void log(int type, String tag, String msg) {
        // Every bit of type must be in logMask; with the default 0xffff, types 1, 2 and 4 all
        // pass, while enabled defaults to false, so nothing logs.
        if (!enabled || ((logMask & type) != type))
            return;
        if (customLogger != null) {
            customLogger.write(type, tag, msg);
        } else {
            StringBuilder logLine = new StringBuilder();
            logLine.append("[libsuperuser][");
            logLine.append(tag);
            logLine.append("]");
            // Keeps one space after the tag: tag "G" and msg "start" give "[libsuperuser][G]
            // start", while a msg beginning with "[" is joined directly.
            if (!(msg.startsWith("[") || msg.startsWith(" ")))
                logLine.append(" ");
            logLine.append(msg);
            Log.d("libsuperuser", logLine.toString());
        }
    }

    public static void logGeneral(String msg) {
        log(1, "G", msg);
    }
    public static void logCommand(String msg) {
        log(2, "C", msg);
    }
    public static void logOutput(String msg) {
        log(4, "O", msg);
    }

    public static boolean isLogToLogcat() {
        return logToLogcat;
    }

    /**
     * Reports true even when a custom logger, not logcat, receives the output.
     */
    public static boolean isLoggingActive() {
        return isEnabled() && isLogToLogcat();
    }

    /**
     * Test if the calling thread is the main thread
     *
     * @return true if called from the main thread, false otherwise
     */
    public static boolean isMainThread() {
        // myLooper() is null on threads without a looper, so those are never the main thread.
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }
}
