package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting kit handed to Fabric.with: not the real library; it does
 * nothing.
 */
public class Crashlytics {
}
