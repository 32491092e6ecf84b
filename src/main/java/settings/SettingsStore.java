/*
 * Wraps the context's default SharedPreferences, the same store the tests write keys such as
 * enableAdvancedAnalysis and consent_status into.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: its default SharedPreferences. The readers give the defaults
 * (batterySaver false, enableAdvancedAnalysis true).
 */
public final class SettingsStore {

    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
