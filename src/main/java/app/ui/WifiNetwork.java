/*
 * Plain holder, filled field by field in WifiScanner.analyze and read by the list rows and the
 * analysis. displayName shows a fixed label in place of an empty name.
 */
package app.ui;

/**
 * One scanned network as scanner.WifiScanner rates it.
 */
public final class WifiNetwork {

    /**
     * How clients authenticate, read from the scan's capabilities.
     */
    public enum Authentication {
        OPEN("Open"),
        WEP("WEP"),
        WPA("WPA-Personal"),
        WPA2("WPA2-Personal"),
        WPA3("WPA3-Personal"),
        ENTERPRISE("Enterprise (802.1X)");

        /**
         * Copied into securityType by WifiScanner, so WPA2, for example, is shown as
         * WPA2-Personal.
         */
        public final String label;

        Authentication(String label) {
            this.label = label;
        }
    }

    /**
     * Never null after analyze: a null scan SSID becomes empty.
     */
    public String ssid;
    public String bssid;
    /** The SSID is empty: the access point does not broadcast its name. */
    public boolean hidden;
    public String securityType;
    public Authentication authentication;
    /** A security.SecurityLevels value. */
    public int securityLevel;
    /** 0 to 100. */
    public int securityScore;
    /** dBm. */
    public int signalStrength;
    /** MHz. */
    public int frequency;
    /** dB. */
    public int signalToNoise;
    /** Other access points on an overlapping channel of the same band. */
    public int interferenceCount;
    /** The same SSID comes from another BSSID with weaker security. */
    public boolean evilTwinSuspected;
    /**
     * Newline-joined lines, each starting with "- ". After analyze it is never empty, because a
     * fallback line is added when nothing else applies.
     */
    public String recommendations;

    public String displayName() {
        return hidden ? "<Hidden Network>" : ssid;
    }
}
