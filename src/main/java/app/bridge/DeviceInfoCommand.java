/*
 * Answers a bridge call with the device parameter map from DeviceInfo2, extended with two entries
 * taken from the request this command was built with. It runs synchronously and ignores both the
 * call parameters and the continuation.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.core2.ResourceRequest;
import app.identity3.DeviceInfo2;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoCommand implements BridgeCommand {

    public final String tag = DeviceInfoCommand.class.getSimpleName();

    public static final String commandName = StringDecoder.decode("geeefnoDcitIv");

    public final ResourceRequest source;

    public DeviceInfoCommand(final ResourceRequest source) {
        this.source = source;
    }

    @Override
    public final String name() {
        return commandName;
    }

    @Override
    public final Object execute(final Map<?, ?> params, final kotlin.coroutines.Continuation<? super Map<?, ?>> $completion) {
        Logger.DEFAULT.d(tag, "bf987" + params);

        final HashMap<String, String> deviceInfo = DeviceInfo2.INSTANCE.getParams();

        // These puts write into the very map that getParams returned, and that same map is then
        // handed back as the result.
        deviceInfo.put(StringDecoder.decode("gmIade"), source.resource.action);
        deviceInfo.put(StringDecoder.decode("roIodm"), source.resource.callbackId);

        return deviceInfo;
    }
}
