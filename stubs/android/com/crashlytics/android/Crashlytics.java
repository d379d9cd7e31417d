// Stand-in (stubs/) for the Crashlytics kit, which no registry serves: a kit that reports nothing.
package com.crashlytics.android;

/**
 * It has no members, unlike the real class with its static logging methods.
 */
public class Crashlytics {
}
