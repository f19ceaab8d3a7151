/*
 * When the view model is cleared, sends one analytics event whose parameter is one of two decoded
 * values picked by enabled. enabled starts false until it is set.
 */
package app.viewmodel;

import StringDecoder.StringDecoder;

import androidx.lifecycle.ViewModel;

import app.analytics4.EventBuilder;
import log.api.Analytics;

public final class SettingsViewModel extends ViewModel {
    public boolean enabled;

    @Override
    public final void onCleared() {
        // The value is read at clear time, so only the last setting of enabled is reported.
        String value = StringDecoder.decode(enabled ? "turn_on" : "tunforf_");
        EventBuilder builder = new EventBuilder(StringDecoder.decode("paceulkasoumca_a_yaeitglt"));
        builder.putParam(StringDecoder.decode("et_netcnoavi"), value);
        Analytics.EventDispatcher.sendEvent(builder, false, 3);
    }
}
