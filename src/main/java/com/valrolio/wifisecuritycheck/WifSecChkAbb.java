/*
 * Lays out the about screen and gives each of its four buttons a TouchHandler built with an index
 * from 0 to 3 and this activity. AboutTest shows the pairing: store page, channel, share, mail.
 * The store id is the package name and the channel link comes from a string resource; both are
 * kept in public fields beside the buttons, which the tests read.
 */
package com.valrolio.wifisecuritycheck;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.TouchHandler;

/**
 * The about screen: rate the app in the store, the video channel, share the app, mail the author.
 */
public class WifSecChkAbb extends AppCompatActivity {

    public RelativeLayout adsButton;
    public RelativeLayout tubeButton;
    public RelativeLayout shareButton;
    public RelativeLayout mailButton;
    public String storeAppId;
    public String tubeUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        storeAppId = getPackageName();
        tubeUrl = getString(R.string.tube_url);
        adsButton = findViewById(R.id.adsButton);
        tubeButton = findViewById(R.id.tubeButton);
        shareButton = findViewById(R.id.shareButton);
        mailButton = findViewById(R.id.mailButton);
        adsButton.setOnTouchListener(new TouchHandler(0, this));
        tubeButton.setOnTouchListener(new TouchHandler(1, this));
        shareButton.setOnTouchListener(new TouchHandler(2, this));
        mailButton.setOnTouchListener(new TouchHandler(3, this));
    }
}
