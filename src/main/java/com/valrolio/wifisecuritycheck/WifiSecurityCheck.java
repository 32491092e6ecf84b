/*
 * Hosts a screen that checks Wi-Fi and GPS state, asks for location and Wi-Fi permissions, and
 * registers a receiver for Wi-Fi scan results once they are granted. onCreate binds the views,
 * wires touch and click listeners, shares settings and analyzer objects through static fields of
 * AppRegistry and CallbackBase, and then starts ad loading and a consent info request.
 * startScanIfAllowed decides whether an actual scan starts: both services must be on, no scan may
 * already be running and, with the battery saver setting on, the charge must be at least 20
 * percent. updateWifiStatus and updateGpsStatus keep the status colours, scan button and auto-scan
 * switch in line with service state. Both also remove the posted scanRunnable when a service is
 * off.
 */
package com.valrolio.wifisecuritycheck;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.AppRegistry;
import app.ui.BannerAdTask;
import app.ui.ButtonTouchListener;
import app.ui.CallbackBase;
import app.ui.ConsentFailureListener;
import app.ui.ConsentInfoCallback;
import app.ui.DelayedTask;
import app.ui.FinishOnClickListener;
import app.ui.NetworkAdapter;
import app.ui.NetworkItemClickListener;
import app.ui.NoOpCallback;
import app.ui.ScanResultReceiver;
import app.ui.SettingsDialogListener;
import app.ui.WifiNetwork;
import app.ui.WifiToggleListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;

import listeners.AutoScanListener;

import scanner.WifiScanner;

import security.VulnerabilityAnalyzer;

import settings.SettingsStore;

public class WifiSecurityCheck extends AppCompatActivity {

    /**
     * Checked one by one in onCreate, and requested as a single batch under request code 123 if
     * any is missing.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Set to this in onCreate; the static startScanIfAllowed reads the battery intent through it.
     */
    public WifiSecurityCheck hostActivity;
    public WifiManager wifiManager;
    public LocationManager locationManager;
    public WifiScanner wifiScanner;
    public SettingsStore settingsStore;
    public TextView lastScanText;
    public TextView networkCountText;

    public TextView wifiStatusText;
    public TextView gpsStatusText;
    public SwitchCompat autoScanSwitch;
    public ListView networkListView;
    public RelativeLayout toggleWifiButton;
    public RelativeLayout toggleGpsButton;
    public NetworkAdapter networkAdapter;
    public List<WifiNetwork> networks;
    public Handler mainHandler;
    public BannerAdTask scanRunnable;
    public RelativeLayout tipsLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout scanButton;
    public RelativeLayout infoLayout;
    /**
     * Cleared by updateWifiStatus and updateGpsStatus whenever a required service is off, together
     * with the switch and the pending scanRunnable.
     */
    public boolean autoScanEnabled = false;
    /**
     * Backing list given to NetworkAdapter in onCreate.
     */
    public ArrayList<ScanResult> scanResults;
    /**
     * Blocks overlapping scans: while true, startScanIfAllowed returns without scanning.
     */
    public boolean scanInProgress = false;
    public ScanResultReceiver scanResultReceiver;
    public FrameLayout adViewContainer;
    /**
     * Never assigned in onCreate, so each lifecycle method checks it for null before pausing,
     * resuming or destroying it.
     */
    public AdView adView;
    public ConsentInformation consentManager;

    /**
     * Takes the activity as an argument because the method is static. It returns without scanning
     * when checkServicesEnabled fails, which also shows the services dialog, or when a scan is
     * already in progress.
     */
    public static void startScanIfAllowed(WifiSecurityCheck activity) {
        // Controlla se i servizi necessari sono attivi
        if (!activity.checkServicesEnabled() || activity.scanInProgress) {
            return;
        }
        
        // Controlla se è attivo il risparmio energetico
        if (activity.settingsStore.preferences.getBoolean("batterySaver", false)) {
            // Registering a null receiver registers nothing and returns the sticky battery-changed
            // intent, or null, from which level and scale are read.
            IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = activity.hostActivity.registerReceiver(null, batteryFilter);
            int level = -1;
            if (batteryStatus != null) {
                level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }
            int scale = -1;
            if (batteryStatus != null) {
                scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            }
            // Example: level 15 and scale 100 give 1500 / 100 = 15, below 20, so a toast is shown
            // and no scan starts; integer division truncates, so level 199 of 1000 counts as 19.
            int percent = ((level * 100) / scale);
            
            if (percent < 20) { // Se la batteria < 20%
                Toast.makeText(activity, "Scanning disabled: Battery saver mode active", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
        // Set before startScan so that a second call arriving during this scan is turned away by
        // the check at the top.
        activity.scanInProgress = true;
        activity.wifiManager.startScan();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        hostActivity = this;
        mainHandler = new Handler(Looper.getMainLooper());
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Inizializza il WifiScanner
        wifiScanner = new WifiScanner(this, wifiManager, new SettingsStore(this));

        // Separate from the SettingsStore passed to wifiScanner above and from the one given to
        // AppRegistry.
        settingsStore = new SettingsStore(this);

        // AppRegistry and CallbackBase share this one SettingsStore, but AppRegistry.wifiScanner
        // is a different WifiScanner object from the wifiScanner field.
        AppRegistry.settingsStore = new SettingsStore(this);
        AppRegistry.wifiScanner = new WifiScanner(this, wifiManager, AppRegistry.settingsStore);
        CallbackBase.settings = AppRegistry.settingsStore;
        CallbackBase.vulnerabilityAnalyzer = new VulnerabilityAnalyzer();

        // Only shows a dialog when a service is off, so it can run before any view is bound; its
        // result is not used here.
        checkServicesEnabled();

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("WiFi Security Check");
        }

        //Panels
        tipsLayout = findViewById(R.id.laytips);
        infoLayout = findViewById(R.id.layinfo);
        aboutLayout = findViewById(R.id.layabb);

        wifiStatusText = findViewById(R.id.wifiStatusText);
        toggleWifiButton = findViewById(R.id.toggleWifiButton);
        gpsStatusText = findViewById(R.id.gpsStatusText);
        toggleGpsButton = findViewById(R.id.toggleGpsButton);
        autoScanSwitch = findViewById(R.id.autoScanSwitch);
        lastScanText = findViewById(R.id.lastScanText);
        networkCountText = findViewById(R.id.networkCountText);
        networkListView = findViewById(R.id.networkListView);
        lastScanText.setText("Last scan: Never");
        networkCountText.setText("No networks scanned");

        networks = new ArrayList<>();
        scanResults = new ArrayList<>();
        // The adapter must exist before updateWifiStatus runs below, because that method clears it
        // when Wi-Fi is off.
        networkAdapter = new NetworkAdapter(this, scanResults);
        networkListView.setAdapter(networkAdapter);

        scanButton = findViewById(R.id.scanButton);
        
        tipsLayout.setOnTouchListener(new ButtonTouchListener(this, 0));
        infoLayout.setOnTouchListener(new ButtonTouchListener(this, 1));
        aboutLayout.setOnTouchListener(new ButtonTouchListener(this,2));

        // scan-button
        scanButton.setOnTouchListener(new ButtonTouchListener(this,3));

        toggleWifiButton.setOnClickListener(new WifiToggleListener(this,0));

        toggleGpsButton.setOnClickListener(new WifiToggleListener(this,1));

        networkListView.setOnItemClickListener(new NetworkItemClickListener(this));


        autoScanSwitch.setOnCheckedChangeListener(new AutoScanListener(this,1));

        // Wi-Fi first, then GPS: updateWifiStatus enables the scan button and switch on Wi-Fi
        // alone, and updateGpsStatus then narrows that to Wi-Fi and GPS together.
        updateWifiStatus();
        updateGpsStatus();

        scanRunnable = new BannerAdTask(this,1);

        // Must exist before startScanning, which registers it for scan-result broadcasts.
        scanResultReceiver = new ScanResultReceiver(3, this);

        // Avvia la scansione se tutti i permessi sono concessi, altrimenti li richiede
        boolean allGranted = true;
        // Scanning starts only when every permission is already held; one missing permission
        // requests the whole array.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            startScanning();
        } else {
            // Request code 123 is the one onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 123);
        }

        // Inizializza e carica il banner
        MobileAds.initialize(this, new NoOpCallback(1));
        adViewContainer = findViewById(R.id.ad_view_container);
        
        
        // Carica il banner
        adViewContainer.post(new BannerAdTask(this,0));
        
        
        // Ottieni un'istanza di ConsentInformation
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentManager = UserMessagingPlatform.getConsentInformation(this);
        // ConsentInfoCallback receives a successful update and ConsentFailureListener a failed
        // one.
        consentManager.requestConsentInfoUpdate(this, params, new ConsentInfoCallback(this), new ConsentFailureListener());
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (mainHandler != null) {
            // Drops any pending auto-scan run so the handler does not call into the destroyed
            // activity.
            mainHandler.removeCallbacks(scanRunnable);
        }
        try {
            // Throws IllegalArgumentException when startScanning never ran, for example after a
            // permission denial finishes the activity; the catch lets destruction complete.
            unregisterReceiver(scanResultReceiver);
        } catch (IllegalArgumentException e) {
            // Il receiver non è stato registrato
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Returns true only when Wi-Fi and the GPS provider are both on. Otherwise it shows a
     * non-cancelable dialog listing each missing service and returns false. SettingsDialogListener
     * receives both flags, and Cancel goes to FinishOnClickListener. Each failed call shows a new
     * dialog.
     */
    public final boolean checkServicesEnabled() {
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!wifiEnabled || !gpsEnabled) {
            StringBuilder message = new StringBuilder("Please enable the following services to use the app:\n\n");

            if (!wifiEnabled) {
                message.append("\u2022 WiFi\n");
            }
            if (!gpsEnabled) {
                message.append("\u2022 Location Services (GPS)");
            }

            new MaterialAlertDialogBuilder(this)
                    .setTitle("Enable Required Services")
                    .setMessage(message.toString())
                    .setPositiveButton("Open Settings",
                            new SettingsDialogListener(this, wifiEnabled, gpsEnabled))
                    .setNegativeButton("Cancel",
                            new FinishOnClickListener(this))
                    .setCancelable(false)
                    .show();

            return false;
        }
        return true;
    }


    /**
     * Does not start a scan itself: it refreshes the status views and registers scanResultReceiver
     * for SCAN_RESULTS_AVAILABLE_ACTION. A missing WifiManager is looked up again through the
     * application context, and the activity finishes if it is still null.
     */
    public final void startScanning() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }

        if (wifiManager == null) {
            Toast.makeText(this, "This device doesn't support Wi-Fi", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        updateWifiStatus();
        updateGpsStatus();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(scanResultReceiver, filter);
    }
    
    /**
     * Carica il modulo di consenso
     */
    public final void showConsentForm() {
        // ConsentInfoCallback and ConsentFailureListener also serve the consent info update in
        // onCreate, so they handle both form loading and info updates.
        ConsentInfoCallback callback = new ConsentInfoCallback(this);
        ConsentFailureListener result = new ConsentFailureListener();
        UserMessagingPlatform.loadConsentForm(this, callback, result);
    }

    /**
     * Returns early without a LocationManager. The scan button and auto-scan switch are enabled
     * only when Wi-Fi and GPS are both on. If either is off, the switch is unchecked,
     * autoScanEnabled is cleared and any pending scanRunnable is removed.
     */
    public final void updateGpsStatus() {
        if (locationManager == null) return;

        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gpsStatusText.setTextColor(enabled ? Color.parseColor("#009900") : Color.RED);
        toggleGpsButton.setBackgroundResource(enabled ? R.drawable.gpsok : R.drawable.gpsno);
        
        // Aggiorna lo stato del pulsante di scansione
        boolean wifiEnabled = wifiManager != null && wifiManager.isWifiEnabled();
        findViewById(R.id.scanButton).setEnabled(wifiEnabled && enabled);
        
        // Se servizi disattivati, disabilita autoscan
        if (!wifiEnabled || !enabled) {
            autoScanSwitch.setChecked(false);
            autoScanEnabled = false;
            mainHandler.removeCallbacks(scanRunnable);
        }
        autoScanSwitch.setEnabled(wifiEnabled && enabled);
    }

    /**
     * Reflects Wi-Fi alone, so with Wi-Fi on it enables the scan button and switch even if GPS is
     * off; updateGpsStatus must follow to apply the combined rule. With Wi-Fi off, auto-scan stops
     * and the list and labels return to their never-scanned state.
     */
    public final void updateWifiStatus() {
        if (wifiManager == null) return;

        boolean enabled = wifiManager.isWifiEnabled();
        wifiStatusText.setTextColor(enabled ? Color.parseColor("#009900") : Color.RED);
        toggleWifiButton.setBackgroundResource(enabled ? R.drawable.wifok : R.drawable.wifno);

        findViewById(R.id.scanButton).setEnabled(enabled);
        autoScanSwitch.setEnabled(enabled);

        if (!enabled) {
            autoScanSwitch.setChecked(false);
            autoScanEnabled = false;
            mainHandler.removeCallbacks(scanRunnable);
        }

        // Clear network list when WiFi is disabled
        if (!enabled) {
            networkAdapter.clear();
            networkAdapter.notifyDataSetChanged();
            networkCountText.setText("WiFi is disabled");
            lastScanText.setText("Last scan: Never");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 each post a DelayedTask with the same index after 1000 ms; any
        // other code is ignored.
        if (requestCode == 0) {
            mainHandler.postDelayed(new DelayedTask(this, 0), 1000);
        } else if (requestCode == 1) {
            mainHandler.postDelayed(new DelayedTask(this, 1), 1000);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows a toast and closes the activity. An empty grantResults array
        // leaves allGranted true, so scanning starts.
        if (requestCode == 123) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                startScanning();
            } else {
                Toast.makeText(this, "Required permissions not granted", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
