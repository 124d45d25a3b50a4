package a.a.a.a;

import android.content.Context;

/**
 * Stand-in for the crash-reporting library's entry point, under its decompiled name: not the real
 * library. Its init, a(context, kit), does nothing.
 */
public final class d {

    private d() {
    }

    public static void a(Context context, com.a.a.a_2 kit) {
    }
}
