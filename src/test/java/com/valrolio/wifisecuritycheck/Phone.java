/*
 * Gives Robolectric tests of WifiSecurityCheck a phone and a user's hand. set() writes Wi-Fi, GPS
 * and permission state into the shadowed system services, start() does so with all of them on and
 * launches the activity, and around() with network() decides what a scan returns. Taps are real
 * touch events followed by a drain of the main looper, and dialogText() and text() read back what
 * the views show. No fields are kept; all state sits in the shadows of the test application, so
 * each call sees what earlier calls in the same test set.
 */
package com.valrolio.wifisecuritycheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
            // False grants nothing and revokes nothing, so grants from an earlier call stay in
            // place.
            shadowOf(app()).grantPermissions(WifiSecurityCheck.REQUIRED_PERMISSIONS);
        }
    }

    /** Starts the app on a ready phone and lets its posted work run. */
    static WifiSecurityCheck start() {
        set(true, true, true);
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // steps posted to the main looper.
        WifiSecurityCheck activity = Robolectric.buildActivity(WifiSecurityCheck.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper. */
    static void idleFor(int seconds) {
        // The looper clock moves on and every task that falls due inside the window runs, such as
        // a repeat posted 30 seconds ahead during idleFor(30).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    /** The networks that the next scan finds. */
    static void around(ScanResult... results) {
        // Each call replaces the whole list; with no arguments a scan finds nothing.
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
    }

    static ScanResult network(String ssid, String bssid, String capabilities, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = frequency;
        return result;
    }

    /** A finger goes down on the view; up() lifts it. */
    static void down(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
    }

    static void up(View view) {
        touch(view, MotionEvent.ACTION_UP);
    }

    /** A tap: down, up, and the main looper runs what they started. */
    static void press(View view) {
        down(view);
        up(view);
        idle();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The down time equals the event time and the point is (1, 1) in the view's coordinates,
        // so this is a short touch. The view posts the click that an up produces, so that click
        // runs only at the next idle().
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** The texts that the latest dialog shows, one a line. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog gives an empty string, never null.
        return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
    }

    /** The texts of the visible views, one a line. */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        // INVISIBLE and GONE views return before their children are visited, so a hidden group
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and switches extend TextView, so their labels are collected too.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
