package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash-reporting library's entry point: not the real library. Its init,
 * with(context, kit), does nothing.
 */
public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Crashlytics kit) {
    }
}
