/*
 * Passes only networks whose hidden flag is set.
 */
package app.ui;

import java.util.function.Predicate;

public final class HiddenNetworkPredicate implements Predicate<WifiNetwork> {

    @Override
    public boolean test(WifiNetwork wifiNetwork) {
        return wifiNetwork.hidden;
    }
}
