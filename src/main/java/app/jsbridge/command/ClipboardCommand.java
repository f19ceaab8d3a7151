/*
 * Answers a JS bridge call by reading the first item of the system clipboard's primary clip and
 * returning its text as the single entry of a response map. The Context given to the constructor
 * is used on each call to look up the clipboard service. Any exception during the read becomes an
 * error response with status 20001 instead of propagating.
 */
package app.jsbridge.command;

import kotlin.collections.MapsKt;

import app.bridge4.BridgeFunction;
import app.livecall.MiscUtils;
import app.session6.LogFacade;

import kotlin.Pair;

import StringDecoder.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class ClipboardCommand implements BridgeFunction {
    public static final String NAME = "getClipboard";
    public static final Companion Companion = new Companion();

    private final Context context;

    public ClipboardCommand(Context context) {
        this.context = context;
    }

    @Override
    public final String name() {
        return StringDecoder.decode("goiCtlbdrpea");
    }

    @Override
    public final Object call(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("a2bcd", map, business, "d8a59f9b59");

        try {
            String str = StringDecoder.decode("tetx");
            // The service name is a decoded literal. If the lookup returns null, the
            // getPrimaryClip call throws and the catch below turns that into a 20001 response.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode("cdlpaoirb"));
            String value;
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // getText returns null for items that hold no text, such as a URI. toString then
                // throws, which also ends in the 20001 branch.
                CharSequence text = clipData.getItemAt(0).getText();
                value = text.toString();
            } else {
                value = StringDecoder.decode("");
            }

            Map<String, String> responseData = MapsKt.mapOf(
                new Pair<>(str, value)
            );

            return bridge.json.ResponseBodies.success(responseData, null);
        } catch (Exception e) {
            business.e("d8a59f9b59", "a5a2b0e" + e);
            return bridge.json.ResponseBodies.withStatus(null, 20001, e.getMessage());
        }
    }

    public static final class Companion {
    }
}
