package com.a.a;

/**
 * Stand-in for the crash-reporting kit handed to a.a.a.a.d.a, under its decompiled name: not the
 * real library; it does nothing.
 */
public class a_2 {
}
