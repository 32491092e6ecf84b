/*
 * Turns raw scan results into rated WifiNetwork objects in two passes. The first gives each result
 * a score from its capabilities. The second fills each network's fields, compares it with every
 * other result to get its overlap count and evil-twin flag, and last builds its recommendation
 * text. The static helpers depend only on the capabilities string or the frequencies passed in.
 */
package scanner;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.WifiNetwork;
import app.ui.WifiNetwork.Authentication;

import security.SecurityLevels;

import settings.SettingsStore;

/**
 * Rates the networks of a Wi-Fi scan. The activity starts the scan and hands over its results.
 */
public final class WifiScanner {

    /** ScanResult carries no noise reading, so the signal-to-noise ratio is taken against this floor. */
    static final int NOISE_FLOOR_DBM = -95;
    /** Below this the recommendations suggest moving closer. */
    static final int WEAK_SIGNAL_DBM = -80;

    public WifiScanner(Context context, WifiManager wifiManager, SettingsStore settings) {
    }

    /**
     * One WifiNetwork per result, in the scan's order.
     */
    public List<WifiNetwork> analyze(List<ScanResult> results) {
        // Scores are computed up front so the inner loop can compare with another result's score
        // before that result's WifiNetwork exists.
        int[] scores = new int[results.size()];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = score(caps(results.get(i)));
        }
        List<WifiNetwork> networks = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) {
            ScanResult result = results.get(i);
            String caps = caps(result);
            WifiNetwork network = new WifiNetwork();
            // A null SSID becomes empty, which marks the network hidden and excludes it from the
            // evil-twin check.
            network.ssid = result.SSID == null ? "" : result.SSID;
            network.bssid = result.BSSID;
            network.hidden = network.ssid.isEmpty();
            network.authentication = authentication(caps);
            network.securityType = network.authentication.label;
            network.securityScore = scores[i];
            network.securityLevel = level(network.securityScore);
            network.signalStrength = result.level;
            network.frequency = result.frequency;
            // Example: a -50 dBm signal gives -50 - (-95) = 45 dB.
            network.signalToNoise = result.level - NOISE_FLOOR_DBM;
            for (int j = 0; j < scores.length; j++) {
                ScanResult other = results.get(j);
                // Skips the result itself, and any other entry with the same BSSID, so neither
                // counts as interference or as a twin.
                if (other.BSSID.equals(result.BSSID)) {
                    continue;
                }
                // Counted across all SSIDs: 2412 and 2422 MHz are 10 apart and count, while 2412
                // and 2437 are not.
                if (overlaps(result.frequency, other.frequency)) {
                    network.interferenceCount++;
                }
                // Only the better-secured copy is flagged. An open Cafe (0) and a WPA/TKIP/WPS
                // Cafe (15) flag the latter and never the open one; equal scores flag neither.
                if (!network.hidden && network.ssid.equals(other.SSID) && scores[j] < network.securityScore) {
                    network.evilTwinSuspected = true;
                }
            }
            // Runs after the inner loop because recommendations reads evilTwinSuspected.
            network.recommendations = recommendations(network, caps);
            networks.add(network);
        }
        return networks;
    }

    /**
     * Reads capabilities such as "[WPA2-PSK-CCMP][ESS][WPS]", as caps() gives them.
     */
    public static Authentication authentication(String caps) {
        // Order matters: EAP and SAE are tested before WPA2, and WPA2/RSN before WPA, since
        // [WPA2-EAP-CCMP] also contains WPA2 and WPA. Anything matching none, including empty
        // caps, is OPEN.
        if (caps.contains("EAP")) {
            return Authentication.ENTERPRISE;
        } else if (caps.contains("SAE")) {
            return Authentication.WPA3;
        } else if (caps.contains("WPA2") || caps.contains("RSN")) {
            return Authentication.WPA2;
        } else if (caps.contains("WPA")) {
            return Authentication.WPA;
        } else if (caps.contains("WEP")) {
            return Authentication.WEP;
        }
        return Authentication.OPEN;
    }

    /** The scan's capabilities, empty when it gives none. */
    public static String caps(ScanResult result) {
        return result.capabilities == null ? "" : result.capabilities;
    }

    /**
     * 0 to 100: the authentication's base, less 15 for TKIP and 10 for WPS.
     */
    static int score(String caps) {
        int score;
        switch (authentication(caps)) {
            case WPA3:
                score = 95;
                break;
            case ENTERPRISE:
                score = 90;
                break;
            case WPA2:
                score = 75;
                break;
            case WPA:
                score = 40;
                break;
            case WEP:
                score = 10;
                break;
            default:
                score = 0;
        }
        // Worked example: [WPA-PSK-TKIP][ESS][WPS] is WPA at 40, less 15 and then 10, giving 15.
        if (caps.contains("TKIP")) {
            score -= 15;
        }
        if (caps.contains("WPS")) {
            score -= 10;
        }
        // Clamps results such as an open network with WPS, 0 - 10, up to 0.
        return Math.max(0, score);
    }

    /**
     * 85 to 100 is EXCELLENT, 60 to 84 MODERATE, 30 to 59 WEAK and lower POOR. So WPA2 at 75 is
     * MODERATE, WPA3 at 95 EXCELLENT and WEP at 10 POOR.
     */
    static int level(int score) {
        if (score >= 85) {
            return SecurityLevels.EXCELLENT;
        } else if (score >= 60) {
            return SecurityLevels.MODERATE;
        } else if (score >= 30) {
            return SecurityLevels.WEAK;
        }
        return SecurityLevels.POOR;
    }

    /**
     * Channels overlap within a band: 2.4 GHz channels 5 MHz apart are 22 MHz wide, so up to four
     * channels apart overlap; on 5 and 6 GHz only the same 20 MHz channel does.
     */
    static boolean overlaps(int frequency, int otherFrequency) {
        int band = band(frequency);
        // Example: 2412 and 2432 differ by 20, under 25, so they overlap; 5180 and 5200 also
        // differ by 20, not under 20, so neighbouring 5 GHz channels do not.
        return band == band(otherFrequency)
                && Math.abs(frequency - otherFrequency) < (band == 2 ? 25 : 20);
    }

    static int band(int frequency) {
        // Below 3000 MHz returns 2 and below 5925 returns 5; everything from 5925 up counts as 6.
        return frequency < 3000 ? 2 : frequency < 5925 ? 5 : 6;
    }

    static String recommendations(WifiNetwork network, String caps) {
        List<String> lines = new ArrayList<>();
        // Only the three weakest authentications get a line here; WPA2, WPA3 and Enterprise fall
        // through with none.
        switch (network.authentication) {
            case OPEN:
                lines.add("- Open network: avoid logins and payments here, or use a VPN.");
                break;
            case WEP:
                lines.add("- WEP is broken: switch the router to WPA2 or WPA3.");
                break;
            case WPA:
                lines.add("- WPA is outdated: upgrade the router to WPA2 (AES) or WPA3.");
                break;
            default:
        }
        if (caps.contains("TKIP")) {
            lines.add("- Use AES (CCMP) encryption instead of TKIP.");
        }
        if (caps.contains("WPS")) {
            lines.add("- Disable WPS on the router.");
        }
        if (network.evilTwinSuspected) {
            lines.add("- Another access point uses this name with weaker security: make sure you connect to the right one.");
        }
        // Strictly below -80: a signal of -80 dBm gets no line, while -81 does.
        if (network.signalStrength < WEAK_SIGNAL_DBM) {
            lines.add("- Weak signal: move closer to the access point.");
        }
        // The fallback appears only when no other line was added, so a WPA2/CCMP network at -50
        // dBm gets just this line.
        if (lines.isEmpty()) {
            lines.add("- No weaknesses found: keep the router's firmware up to date.");
        }
        return String.join("\n", lines);
    }
}
