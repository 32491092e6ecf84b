package com.valrolio.wifisecuritycheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone as a user has it before the app starts: Wi-Fi and GPS on or off, the app's
 * permissions granted or not.
 */
final class Phone {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void set(boolean wifi, boolean gps, boolean permissions) {
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(wifi);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        if (permissions) {
            shadowOf(app()).grantPermissions(WifiSecurityCheck.REQUIRED_PERMISSIONS);
        }
    }

    /** Starts the app on a ready phone and lets its posted work run. */
    static WifiSecurityCheck start() {
        set(true, true, true);
        WifiSecurityCheck activity = Robolectric.buildActivity(WifiSecurityCheck.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
