/*
 * Holds the app-wide settings store and Wi-Fi scanner in static fields; the class itself cannot be
 * instantiated.
 */
package app.ui;

import scanner.WifiScanner;

import settings.SettingsStore;

/**
 * App-wide instances, set when the main activity is created.
 */
public final class AppRegistry {

    public static SettingsStore settingsStore;
    public static WifiScanner wifiScanner;

    private AppRegistry() {
    }
}
