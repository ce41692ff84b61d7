/*
 * Forwards SharedPreferences change callbacks to PreferencesLiveData, and refreshes it only when
 * the background location key changes.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PreferencesListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferencesService.PreferencesLiveData liveData;

    public PreferencesListener(PreferencesService.PreferencesLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferencesService.PreferencesLiveData preferencesLiveData = this.liveData;
        // All other keys are ignored. Objects.equals also accepts a null key without throwing.
        if (Objects.equals(key, "BACKGROUND_LOCATION")) {
            preferencesLiveData.setValue(preferencesLiveData.service.isBackgroundLocation());
        }
    }
}
