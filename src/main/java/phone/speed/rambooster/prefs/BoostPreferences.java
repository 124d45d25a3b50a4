/*
 * Reads and writes app settings and counters as static get/set pairs over one private
 * SharedPreferences file of the application instance. Each method reopens that file, and each
 * setter writes through apply(), which updates the in-memory copy at once and saves to disk in the
 * background. A key that has never been written falls back to a default: 0 for the time and stored
 * memory, false for the flags, and 1 for the rating counter. The rating counter and the done flag
 * together decide shouldShowRating.
 */
package phone.speed.rambooster.prefs;

import android.content.SharedPreferences;

import phone.speed.rambooster.RamApplication;

public class BoostPreferences {

    /**
     * Both fields are reassigned on every call, so no method depends on what an earlier call left
     * in them.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    public static long getLastCleanTime() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        // Returns 0 until a clean time has been stored.
        return prefs.getLong("uusgwerkg", 0);

    }

    public static void setLastCleanTime(long time) {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putLong("uusgwerkg", time);
        editor.apply();
    }

    public static boolean isShortcutCreated() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean("isShotcutCreated", false);
    }

    /**
     * Only ever stores true; nothing here sets it back to false.
     */
    public static void setShortcutCreated() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isShotcutCreated", true);
        editor.apply();
    }

    public static boolean shouldShowRating() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        // The counter starts at 1 when it has never been incremented.
        int rating = prefs.getInt("rating", 1);
        // The prompt is due whenever the counter is a multiple of 4, unless rating is done. From
        // the default 1, three calls to incrementRating give 4 and the prompt shows; further
        // multiples (8, 12, and so on) show it again.
        return !isRatingDone() && (rating % 4) == 0;
    }

    public static void incrementRating() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Reads the current count, defaulting to 1, so the first increment stores 2.
        int rating = prefs.getInt("rating", 1);
        editor.putInt("rating", rating + 1);
        editor.apply();
    }

    /**
     * Checked only by shouldShowRating; once setRatingDone stores true, the prompt stays
     * suppressed.
     */
    private static boolean isRatingDone() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean("rating_status", false);
    }

    public static void setRatingDone() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("rating_status", true);
        editor.apply();
    }

    /**
     * Screen-start and auto-clean are independent flags, and both default to false.
     */
    public static void setScreenStartClean(boolean check) {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("ScreenStartClean", check);
        editor.apply();
    }

    public static boolean isScreenStartClean() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean("ScreenStartClean", false);
    }

    public static void setAutoClean(boolean check) {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("setAutoClean", check);
        editor.apply();
    }

    public static boolean isAutoClean() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean("setAutoClean", false);
    }


    /**
     * Replaces the previous value rather than adding to it.
     */
    public static void setStoredMemory(long saved) {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putLong("xACASCASCVBWR", saved);
        editor.apply();
    }

    public static long getStoredMemory() {
        prefs = RamApplication.getInstance().getSharedPreferences("aoefwn5de6888fd433", android.content.Context.MODE_PRIVATE);
        return prefs.getLong("xACASCASCVBWR", 0);
    }


}
