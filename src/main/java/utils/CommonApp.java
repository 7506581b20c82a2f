package utils;

import android.app.Application;

/**
 * Holds the running Application for code that has no Context at hand. The App class sets it
 * first thing in onCreate.
 */
public class CommonApp {

    public static Application app;
}
