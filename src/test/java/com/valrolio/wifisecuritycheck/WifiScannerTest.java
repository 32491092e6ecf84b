/*
 * Feeds hand-made scan results straight to WifiScanner.analyze() and checks the WifiNetwork it
 * makes for each one: authentication, score and level, interference counts, evil-twin flags and
 * recommendations, and which networks HiddenNetworkPredicate keeps. analyze() is expected to
 * return one network per result, in input order, and the index-based asserts rely on that.
 */
package com.valrolio.wifisecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valrolio.wifisecuritycheck.Phone.network;

import android.net.wifi.ScanResult;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.HiddenNetworkPredicate;
import app.ui.WifiNetwork;
import app.ui.WifiNetwork.Authentication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scanner.WifiScanner;

import security.SecurityLevels;

/** The rating rules that the scan results rest on. */
@RunWith(RobolectricTestRunner.class)
public class WifiScannerTest {

    private static List<WifiNetwork> analyze(ScanResult... results) {
        // All three constructor arguments are null, so analyze() must get by without them.
        return new WifiScanner(null, null, null).analyze(Arrays.asList(results));
    }

    private static void assertRated(WifiNetwork network, Authentication authentication, int score, int level) {
        assertEquals(authentication, network.authentication);
        assertEquals(score, network.securityScore);
        assertEquals(level, network.securityLevel);
    }

    @Test
    public void ratesEachKindOfSecurityFromTheCapabilities() {
        List<WifiNetwork> networks = analyze(
                network("a", "1", "[ESS]", -50, 2412),
                network("b", "2", "[WEP][ESS]", -50, 2462),
                network("c", "3", "[WPA-PSK-TKIP][ESS]", -50, 5180),
                network("d", "4", "[WPA2-PSK-CCMP][ESS][WPS]", -50, 5240),
                network("e", "5", "[RSN-SAE-CCMP][ESS]", -50, 5500),
                network("f", "6", "[WPA2-EAP-CCMP][ESS]", -50, 5600));
        assertRated(networks.get(0), Authentication.OPEN, 0, SecurityLevels.POOR);
        assertRated(networks.get(1), Authentication.WEP, 10, SecurityLevels.POOR);
        assertRated(networks.get(2), Authentication.WPA, 25, SecurityLevels.POOR);
        assertRated(networks.get(3), Authentication.WPA2, 65, SecurityLevels.MODERATE);
        // SAE marks WPA3 even under the RSN tag.
        assertRated(networks.get(4), Authentication.WPA3, 95, SecurityLevels.EXCELLENT);
        // EAP makes the network ENTERPRISE even though the tag says WPA2.
        assertRated(networks.get(5), Authentication.ENTERPRISE, 90, SecurityLevels.EXCELLENT);
        assertEquals("WPA2-Personal", networks.get(3).securityType);
        assertEquals(45, networks.get(0).signalToNoise);
    }

    @Test
    public void countsOverlappingChannelsInTheSameBandOnly() {
        // The expected counts follow from the frequencies in MHz. In 2.4 GHz, 2412 and 2432 are 20
        // apart and count each other, while 2412 and 2437 are 25 apart and do not, so 2432 counts
        // two. In 5 GHz only the equal 5180 pair counts, and 5200, 20 away, counts none. No 2.4
        // GHz network counts a 5 GHz one.
        List<WifiNetwork> networks = analyze(
                network("a", "1", "[ESS]", -50, 2412),
                network("b", "2", "[ESS]", -50, 2432),
                network("c", "3", "[ESS]", -50, 2437),
                network("d", "4", "[ESS]", -50, 5180),
                network("e", "5", "[ESS]", -50, 5180),
                network("f", "6", "[ESS]", -50, 5200));
        int[] expected = {1, 2, 1, 1, 1, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("network " + i, expected[i], networks.get(i).interferenceCount);
        }
    }

    @Test
    public void sameNameWithWeakerSecurityIsASuspectedEvilTwin() {
        List<WifiNetwork> networks = analyze(
                network("Cafe", "1", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                network("Cafe", "2", "[ESS]", -85, 5180),
                network("", "3", "[ESS]", -50, 5500),
                network("", "4", "[WPA2-PSK-CCMP][ESS]", -50, 5600));
        assertTrue(networks.get(0).evilTwinSuspected);
        assertTrue(networks.get(0).recommendations.contains("Another access point uses this name"));
        assertFalse(networks.get(1).evilTwinSuspected);
        assertTrue(networks.get(1).recommendations.contains("Open network"));
        assertTrue(networks.get(1).recommendations.contains("Weak signal"));
        assertTrue(networks.get(2).hidden);
        assertFalse(networks.get(3).evilTwinSuspected);
        // A strong WPA2 network gets only the no-weaknesses line, so being hidden is not listed as
        // a weakness.
        assertEquals("- No weaknesses found: keep the router's firmware up to date.", networks.get(3).recommendations);
    }

    @Test
    public void hiddenNetworkPredicateKeepsTheHiddenOnes() {
        // Only the empty-SSID network passes the predicate.
        List<WifiNetwork> hidden = analyze(network("a", "1", "[ESS]", -50, 2412), network("", "2", "[ESS]", -50, 5180),
                network("b", "3", "[ESS]", -50, 5500)).stream().filter(new HiddenNetworkPredicate()).collect(Collectors.toList());
        assertEquals(1, hidden.size());
        assertEquals("2", hidden.get(0).bssid);
    }
}
