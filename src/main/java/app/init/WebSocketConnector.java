/*
 * Sets up a websocket transport, but only when device info is registered. It builds a request
 * configuration from the device's credentials and user agent, a handler list and a sampling
 * config, initialises the transport with the application context, and registers a dispatcher on a
 * websocket URI. Each event the dispatcher receives is logged, paired with its user record, and
 * emitted on the default shared event bus by a coroutine launched in the app scope.
 */
package app.init;

import app.service.ServiceLocator;

import StringDecoder.CoroutineLauncher;
import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;

import session.SessionStore;

import android.app.Application;
import android.content.Context;

import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lite.vibe.app.repository.network.WebSocketUri;

import java.util.List;

import app.context5.AppContextHolder2;

import app.core4.Logger;
import app.api2.Dispatcher2;
import app.api2.UserRecord;
import app.api2.Event;
import app.api2.SuspendAction;
import app.request2.HttpRequestConfig;
import app.report4.SampleConfig;
import codec.hook.Deserializer;
import app.events9.EventBusHolder;
import app.events9.SharedEventBus;
import app.flow.AppScope;
import app.events9.EmitCoroutine;
import app.events9.TypedValueReader;

import device.DeviceInfo;

import transport.api.Transport;

import uri.UriRegistry;

public final class WebSocketConnector {
    /**
     * With no DeviceInfo in the AppJoint registry nothing happens: the session avatar tag is left
     * unset and the transport is never initialised or registered.
     */
    public static void connect(Context context, boolean debug) {
        DeviceInfo config = (DeviceInfo) AppJoint.Registry.get(DeviceInfo.class);
        if (config != null) {
            SessionStore.avatarTag = new AvatarTag(context);
            Transport websocket = (Transport) ServiceLocator.get(Transport.class);
            String credentials = config.getCredentials();
            String userAgent = config.getUserAgent();
            AfterCallAction empty = AfterCallAction.instance;
            // Handlers are passed in this order: the shared MessageHandler instance first, then a
            // new Deserializer.
            List listOf = AppUtils.listOf(new SuspendAction[]{MessageHandler.instance, new Deserializer()});
            SampleConfig sampleConfig = new SampleConfig();
            sampleConfig.setThreshold(1);
            HttpRequestConfig requestConfig = new HttpRequestConfig(empty, debug, listOf, userAgent, credentials, sampleConfig);
            Context appContext = AppContextHolder2.context;
            // The cast throws ClassCastException unless AppContextHolder2.context already holds an
            // Application, so that holder must be filled before connect runs.
            websocket.init((Application) appContext, requestConfig);
            // Only the first websocket URI from the registry gets a dispatcher.
            websocket.register(((WebSocketUri) UriRegistry.instance().websocket().first).toString(), new Dispatcher2() {
                @Override
                public final void dispatch(UserRecord userRecord, Event event) {
                    Logger.logger.d(StringDecoder.decode("nawenkrMgteaor"), StringDecoder.decode("stt= a e") + event.name());
                    TypedValueReader stateChange = new TypedValueReader(userRecord, event);
                    SharedEventBus bus = EventBusHolder.DEFAULT_BUS;
                    // Publish the connection state change on the event bus
                    CoroutineLauncher.launch(AppScope.scope, null, null, new EmitCoroutine(bus, stateChange, null), 3);
                }
            });
        }
    }
}
