/*
 * View model that watches network availability through a ConnectivityManager callback, registered
 * in the constructor and unregistered in onCleared. On loss, it posts false to connectedState,
 * sends a sticky AuthError with code 16385 and false, clears the static connected flag and logs an
 * analytics event. On availability, it always sets connected to true. Only callbacks after the
 * first one post true, send the sticky event and log analytics, so the initial availability report
 * is not treated as a reconnect. Exceptions while registering or unregistering are logged and not
 * rethrown.
 */
package app.banner3;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import androidx.lifecycle.ViewModel;
import app.analytics4.EventBuilder;
import app.callbacks2.BooleanHolder;
import app.context5.AppContextHolder2;
import app.core4.Logger;
import app.event2.EventBus;
import app.model.data.AuthError;
import errors.ErrorDispatcher;
import log.api.Analytics;

public final class NetworkMonitor extends ViewModel {
    public final ConnectivityManager.NetworkCallback callback;
    public final BooleanHolder connectedState;
    /**
     * True until the first onAvailable call, then false for the life of this instance.
     */
    public boolean firstCallback;

    /**
     * Static, so it is shared by every instance and holds whatever the latest callback from any of
     * them wrote.
     */
    public static boolean connected = true;

    public NetworkMonitor() {
        this.connectedState = new BooleanHolder(null);
        this.firstCallback = true;
        this.callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(Network network) {
                // The first callback only reports the initial state; later ones are reconnects.
                if (!NetworkMonitor.this.firstCallback) {
                    NetworkMonitor.this.connectedState.postValue(Boolean.TRUE);
                    EventBus.INSTANCE.getClass();
                    EventBus.postSticky(new AuthError(16385, Boolean.TRUE));

                    EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("ncelocl_kaawtbrk"));
                    eventBuilder.putParam(StringDecoder.StringDecoder.decode("icet_nosnc"), StringDecoder.StringDecoder.decode("treu"));
                    Analytics.EventDispatcher.logEvent(eventBuilder, false, 3);
                }
                // Cleared after the check, so the next onAvailable, for example after an onLost,
                // counts as a reconnect.
                NetworkMonitor.this.firstCallback = false;
                Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("NhwwelnegteCodoekiVrMa"), StringDecoder.StringDecoder.decode("renlsewaslNvFerbftaakielqiu o=iAoettsr s"));
                NetworkMonitor.connected = true;
            }

            @Override
            public final void onLost(Network network) {
                Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("NhwwelnegteCodoekiVrMa"), StringDecoder.StringDecoder.decode("renekqruoNtLow stsote"));

                // postValue is used because network callbacks can arrive off the main thread.
                NetworkMonitor.this.connectedState.postValue(Boolean.FALSE);
                EventBus.INSTANCE.getClass();
                EventBus.postSticky(new AuthError(16385, Boolean.FALSE));

                NetworkMonitor.connected = false;

                EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("ncelocl_kaawtbrk"));
                eventBuilder.putParam(StringDecoder.StringDecoder.decode("icet_nosnc"), StringDecoder.StringDecoder.decode("fslea"));
                Analytics.EventDispatcher.logEvent(eventBuilder, false, 3);
            }
        };
        // Runs after callback is assigned, because the registration passes that field.
        this.setListening(true);
    }

    public final void setListening(boolean listening) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder2.appContext.getSystemService(StringDecoder.StringDecoder.decode("cvcnneiyttoi"));
            if (listening) {
                // The callback stays registered until unregisterNetworkCallback is called with the
                // same instance.
                connectivityManager.requestNetwork(
                        new NetworkRequest.Builder()
                                .addCapability(12)
                                .addTransportType(1)
                                .addTransportType(0)
                                .build(),
                        this.callback
                );
            } else {
                // Throws if the callback is not registered, and that exception is caught below.
                connectivityManager.unregisterNetworkCallback(this.callback);
            }
        } catch (Exception e) {
            ErrorDispatcher.logError("rerur w:oqeNeroet ksrt", new StringBuilder(), e, Logger.ErrorLogger, StringDecoder.StringDecoder.decode("NhwwelnegteCodoekiVrMa"));
        }
    }

    @Override
    public final void onCleared() {
        // Unregistering when the view model is cleared stops callbacks into a discarded instance.
        this.setListening(false);
    }
}
