package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's ad-choices view, under its decompiled name: not the
 * real SDK; an empty FrameLayout.
 */
public class b extends FrameLayout {

    public b(Context context) {
        super(context);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b(Context context, am ad, boolean expandable) {
        super(context);
    }
}
