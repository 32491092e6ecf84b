/*
 * Drives the about screen from the main activity. open() checks the launch and builds the about
 * activity from the launch intent. press() taps a button, checks its pressed and normal
 * backgrounds, and returns the intent it started. Each test then checks the intents for the store
 * page, its web fallback, the channel, sharing and mail.
 */
package com.valrolio.wifisecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The about screen and its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static WifSecChkAbb open() {
        WifiSecurityCheck main = Phone.start();
        Phone.press(main.aboutLayout);
        // The about screen is started for a result, so it is read from the for-result queue and
        // its request code must be 0.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WifSecChkAbb.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
        // Built from the captured intent, since Robolectric only records the start and does not
        // run the started activity by itself.
        return Robolectric.buildActivity(WifSecChkAbb.class, started.intent).setup().get();
    }

    /** Press shows the pressed drawable, release the normal one and starts what the button opens. */
    private static Intent press(WifSecChkAbb about, View button, int pressed, int normal) {
        Phone.down(button);
        assertEquals(pressed, shadowOf(button.getBackground()).getCreatedFromResId());
        Phone.up(button);
        assertEquals(normal, shadowOf(button.getBackground()).getCreatedFromResId());
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void aboutButtonOpensTheScreenAndItsStoreButtonTheStorePage() {
        WifSecChkAbb about = open();
        Intent store = press(about, about.adsButton, R.drawable.adsk, R.drawable.ads);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // By default the shadow records any started intent, so the store's market: URI for the
        // package id is what arrives.
        assertEquals("market://details?id=com.valrolio.wifisecuritycheck", store.getDataString());
    }

    @Test
    public void withoutAStoreAppTheStorePageOpensOnTheWeb() {
        WifSecChkAbb about = open();
        String web = "https://play.google.com/store/apps/details?id=com.valrolio.wifisecuritycheck";
        // With checkActivities on, the shadow starts only intents that resolve. Only the web page
        // is given a resolver, so the store URI fails and the web link is expected instead.
        shadowOf(Phone.app()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(Phone.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        Intent store = press(about, about.adsButton, R.drawable.adsk, R.drawable.ads);
        assertEquals(web, store.getDataString());
    }

    @Test
    public void channelShareAndMailButtons() {
        WifSecChkAbb about = open();
        Intent channel = press(about, about.tubeButton, R.drawable.cttubek, R.drawable.cttube);
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals(about.getString(R.string.tube_url), channel.getDataString());

        Intent share = press(about, about.shareButton, R.drawable.ctsharek, R.drawable.ctshare);
        // Sharing goes through a chooser whose wrapped ACTION_SEND carries the plain-http store
        // link as its text.
        assertEquals("Chooser title", share.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.wifisecuritycheck",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Mail is also wrapped in a chooser; the inner SENDTO intent carries a mailto address and
        // the app name as its subject.
        Intent mail = press(about, about.mailButton, R.drawable.ctmailk, R.drawable.ctmail);
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto", sendTo.getScheme());
        assertEquals("postmaster@mail.example", sendTo.getData().getSchemeSpecificPart());
        assertEquals("wifisecuritycheck", sendTo.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
