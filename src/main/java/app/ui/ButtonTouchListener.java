/*
 * Handles touches for four buttons on the main screen, with mode choosing which one: 0 is tips, 1
 * is security-level info, 2 is about, and any other value is scan. Each button shows its pressed
 * drawable on ACTION_DOWN. On ACTION_UP it restores the normal drawable and then does its job: it
 * opens the tips dialog, builds a dialog listing the security levels with colour swatches,
 * launches WifSecChkAbb for a result, or calls WifiSecurityCheck.startScanIfAllowed. Every branch
 * returns true, so the listener consumes the event and goes on receiving the rest of each gesture.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrolio.wifisecuritycheck.R;
import com.valrolio.wifisecuritycheck.WifSecChkAbb;
import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

import security.SecurityLevels;

public final class ButtonTouchListener implements View.OnTouchListener {
    /**
     * Chooses which button's layout and action this listener drives; the same class is set up once
     * per button with a different mode.
     */
    public final int mode;
    public final WifiSecurityCheck activity;

    public ButtonTouchListener(WifiSecurityCheck activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action;
        switch (this.mode) {
            case 0:
                action = event.getAction();
                // Move, cancel and any other action leave the background unchanged.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        // The normal drawable is restored before the dialog opens, so the button
                        // does not stay in its pressed look while the dialog is shown.
                        activity.tipsLayout.setBackgroundResource(R.drawable.tips);
                        // The dialog is built on hostActivity, and its OK button gets a
                        // DialogClickListener with mode 2.
                        new AlertDialog.Builder(activity.hostActivity).setTitle("WiFi Security Tips").setMessage("🌐 Best Practices for Securing Your WiFi Network:\n\n" +
                                "1. 🔒 **Use a Strong Password:**\n" +
                                "   - Avoid common words or easy-to-guess passwords.\n" +
                                "   - Include a mix of uppercase, lowercase, numbers, and special characters.\n\n" +
                                "2. 🚫 **Disable WPS:**\n" +
                                "   - WPS (Wi-Fi Protected Setup) can be a security risk.\n\n" +
                                "3. 🔧 **Update Firmware Regularly:**\n" +
                                "   - Keep your router's firmware up to date to patch vulnerabilities.\n\n" +
                                "4. 🌐 **Enable WPA3 Encryption:**\n" +
                                "   - If your router supports WPA3, enable it for better security.\n\n" +
                                "5. 🚑 **Hide Your Network (SSID):**\n" +
                                "   - Configure your router to not broadcast the SSID.\n\n" +
                                "6. 👁 **Monitor Connected Devices:**\n" +
                                "   - Regularly check for unauthorized devices connected to your network.\n\n" +
                                "7. 🛡️ **Use a Guest Network:**\n" +
                                "   - Keep personal and business devices separate by using a guest network for visitors.\n\n" +
                                "8. ⚠️ **Disable Remote Management:**\n" +
                                "   - Turn off remote management unless absolutely necessary.\n\n" +
                                "9. 🌎 **Use a Firewall:**\n" +
                                "   - Enable the router's firewall or use a separate firewall device.\n\n" +
                                "10. 📡 **Regularly Reboot Your Router:**\n" +
                                "    - Rebooting helps remove potential malware.\n")
                                .setPositiveButton("OK", new DialogClickListener(2)).show();
                    }
                } else {
                    // ACTION_DOWN only swaps in the pressed drawable; the dialog waits for
                    // release.
                    activity.tipsLayout.setBackgroundResource(R.drawable.tipsk);
                }
                return true;
            case 1:
                action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                   if (action == MotionEvent.ACTION_UP)
                   {
                        activity.infoLayout.setBackgroundResource(R.drawable.info);
                        Context context = activity.hostActivity;
                        // The layout is inflated again on every release, so each dialog gets a
                        // fresh container and rows from earlier openings do not pile up.
                        View dialogView = LayoutInflater.from(context).inflate(R.layout
                                .dialog_security_level, null);

                        LinearLayout securityLevelsContainer = dialogView.findViewById(R.id
                                .securityLevelsContainer);

                        // One row per security level: a colour swatch followed by the level name.
                        for (int i : SecurityLevels.values(4)) {
                            LinearLayout levelLayout = new LinearLayout(context);
                            levelLayout.setOrientation(LinearLayout.HORIZONTAL);
                            // Padding, like the swatch size and margin below, is given in raw
                            // pixels, not dp, so it looks smaller on dense screens.
                            levelLayout.setPadding(0, 8, 0, 8);

                            View colorView = new View(context);
                            // Each swatch is a fixed 40 x 40 px square with a 16 px gap before its
                            // label.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    40, 40);
                            params.setMargins(0, 0, 16, 0);
                            colorView.setLayoutParams(params);
                            String colorCode;
                            // The same ordinal picks both the colour here and the label below, so
                            // the two switches must keep their cases in step: 0 is green with
                            // EXCELLENT, and 3 is red with POOR.
                            switch (SecurityLevels.ordinal(i)) {
                                case 0:
                                    colorCode = "#4CAF50";
                                    break;
                                case 1:
                                    colorCode = "#FFA000";
                                    break;
                                case 2:
                                    colorCode = "#FF5722";
                                    break;
                                case 3:
                                    colorCode = "#F44336";
                                    break;
                                // Any ordinal outside 0 to 3 falls back to grey, matching the
                                // UNKNOWN label.
                                default:
                                    colorCode = "#9E9E9E";
                            }
                            colorView.setBackgroundColor(Color.parseColor(colorCode));

                            TextView levelName = new TextView(context);
                            String str;
                            switch (SecurityLevels.ordinal(i)) {
                                case 0:
                                    str = "EXCELLENT";
                                    break;
                                case 1:
                                    str = "MODERATE";
                                    break;
                                case 2:
                                    str = "WEAK";
                                    break;
                                case 3:
                                    str = "POOR";
                                    break;
                                // Fallback label for ordinals with no case, paired with the grey
                                // swatch.
                                default:
                                    str = "UNKNOWN";
                            }
                            levelName.setText(str);
                            levelName.setTextSize(18);
                            levelName.setTextColor(Color.BLACK);

                            levelLayout.addView(colorView);
                            levelLayout.addView(levelName);

                            securityLevelsContainer.addView(levelLayout);
                        }

                        // Being cancelable, the dialog can also be closed with the back button as
                        // well as with OK, whose listener is mode 0.
                        new AlertDialog.Builder(context)
                                .setTitle("Security Levels")
                                .setView(dialogView)
                                .setCancelable(true)
                                .setPositiveButton("OK", new DialogClickListener(0))
                                .show();
                    }
                } else {
                    activity.infoLayout.setBackgroundResource(R.drawable.infok);
                }
                return true;
            case 2:
                action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        activity.aboutLayout.setBackgroundResource(R.drawable.abb);
                        // Request code 0 is the value the activity's result callback receives for
                        // this launch.
                        activity.startActivityForResult(
                                new Intent(activity.hostActivity, WifSecChkAbb.class), 0);
                    }
                } else {
                    activity.aboutLayout.setBackgroundResource(R.drawable.abbk);
                }
                return true;
            default:
                // Every mode other than 0, 1 or 2 lands here, so anything out of range acts as the
                // scan button.
                action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        activity.scanButton.setBackgroundResource(R.drawable.scan);
                        // The scan starts only on release and goes through startScanIfAllowed, the
                        // same entry point the periodic auto-scan task uses.
                        WifiSecurityCheck.startScanIfAllowed(activity);
                    }
                } else {
                    activity.scanButton.setBackgroundResource(R.drawable.scank);
                }
                return true;
        }
    }
}
