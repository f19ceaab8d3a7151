/*
 * Bridge command that copies a string from the call's argument map to the system clipboard as
 * plain text. It answers with a success body, or with status 20001 when the argument is missing,
 * is not a string, or the copy throws.
 */
package app.jsbridge.command;

import StringDecoder.StringDecoder;

import config.ConfigStore;
import kotlin.coroutines.Continuation;
import app.livecall.MiscUtils;
import app.bridge4.BridgeFunction;
import app.session6.LogFacade;
import bridge.json.ResponseBodies;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

public final class ClipboardSetter implements BridgeFunction {
    private final Context context;
    public static final ClipboardCompanion Companion = new ClipboardCompanion();
    public static final String NAME = "setClipboard";

    public static final class ClipboardCompanion {
    }

    public ClipboardSetter(Context context) {
        this.context = context;
    }

    @Override
    public final String name() {
        // The name reported to the bridge is decoded on each call; it is not read from the NAME
        // constant.
        return StringDecoder.decode("soiCtlbdrpea");
    }

    @Override
    public final Object call(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        String str;
        MiscUtils.logMap("c859615f", map, LogFacade.instance, "1a2a3464f");
        try {
            // A null map is treated like a missing key instead of throwing, and a non-string value
            // is treated the same way through the instanceof check.
            Object obj = map != null ? map.get(StringDecoder.decode("tetx")) : null;
            if (obj instanceof String) {
                str = (String) obj;
            } else {
                str = null;
            }
            if (str == null) {
                return ResponseBodies.withStatus(null, 20001, ConfigStore.missingParamMessage(StringDecoder.decode("tetx")));
            }
            // The decoded service name has to resolve to a ClipboardManager; any other object
            // makes the cast throw, and the catch below turns that into status 20001.
            Object systemService = this.context.getSystemService(StringDecoder.decode("cdlpaoirb"));
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            ClipData newPlainText = ClipData.newPlainText(StringDecoder.decode("Ce dTtipxeo"), str);
            clipboardManager.setPrimaryClip(newPlainText);
            return ResponseBodies.success(null, null);
        } catch (Exception e) {
            // Any failure is logged and answered with the same 20001 status used for a missing
            // argument, carrying the exception's message instead of the missing-parameter text.
            LogFacade.instance.e("1a2a3464f", "0351423" + e);
            return ResponseBodies.withStatus(null, 20001, e.getMessage());
        }
    }
}
