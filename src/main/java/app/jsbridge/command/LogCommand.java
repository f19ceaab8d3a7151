/*
 * Lets JavaScript write a line to the app log: the call supplies a level, an optional tag and a
 * message, and the level picks which LogFacade method receives the message. Each argument is read
 * as a string, and missing or non-string values are treated as empty. Validation runs in a fixed
 * order, level first and message second, so a call missing both reports only the level. A
 * successful write answers with an empty success body. Every failure, including an unknown level
 * or an exception, answers with status 20001.
 */
package app.jsbridge.command;

import app.bridge4.BridgeFunction;
import app.livecall.MiscUtils;
import app.session6.LogFacade;

import StringDecoder.StringDecoder;

import config.ConfigStore;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class LogCommand implements BridgeFunction {
    public static final Companion Companion = new Companion();

    /**
     * Used only as the tag for logging the incoming argument map.
     */
    private final String TAG = LogCommand.class.getSimpleName();

    private static final String NAME = "log";

    @Override
    public final String name() {
        return StringDecoder.decode("lgo");
    }

    @Override
    public final Object call(Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("bf987", data, business, this.TAG);

        try {
            // A value that is present but not a String, such as a number, is discarded here and
            // later counts as missing.
            Object levelValue = data != null ? data.get(StringDecoder.decode("levle")) : null;
            String level = levelValue instanceof String ? (String) levelValue : null;

            if (level == null) {
                level = StringDecoder.decode("");
            }

            Object tagValue = data != null ? data.get(StringDecoder.decode("tga")) : null;
            String tag = tagValue instanceof String ? (String) tagValue : null;

            if (tag == null) {
                tag = StringDecoder.decode("");
            }

            Object messageValue = data != null ? data.get(StringDecoder.decode("mgs")) : null;
            String message = messageValue instanceof String ? (String) messageValue : null;

            if (message == null) {
                message = StringDecoder.decode("");
            }

            // An empty tag yields one decoded prefix on its own. A non-empty tag is appended to a
            // second decoded prefix, so every log tag carries a fixed prefix plus whatever tag the
            // page sent.
            String logTag = tag.length() == 0
                    ? StringDecoder.decode("JS")
                    : StringDecoder.decode("J-S") + tag;

            // Because of the fallbacks above, these length checks are the only missing-argument
            // tests.
            if (level.length() == 0) {
                return bridge.json.ResponseBodies.withStatus(null, 20001, ConfigStore.missingParam(StringDecoder.decode("levle")));
            } else if (message.length() == 0) {
                return bridge.json.ResponseBodies.withStatus(null, 20001, ConfigStore.missingParam(StringDecoder.decode("mgs")));
            } else {
                // Dispatch is on the level's hashCode, and each case then confirms the exact
                // string with equals. A different string that happens to share a hash therefore
                // falls into the else branch and gets the same error as the default case. Cases
                // come in pairs that call the same method: 100 and 95458899 go to d, 101 and
                // 96784904 to e, 105 and 3237038 to i, 118 and 351107458 to v, and 119 and
                // 1124446108 to w. Two distinct strings are thus accepted for each of the five
                // levels.
                switch (level.hashCode()) {
                    case 100:
                        if (level.equals(StringDecoder.decode("d"))) {
                            business.d(logTag, message);
                        } else {
                            // Every rejecting branch returns the same decoded message.
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 101:
                        if (level.equals(StringDecoder.decode("e"))) {
                            business.e(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 105:
                        if (level.equals(StringDecoder.decode("i"))) {
                            business.i(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 118:
                        if (level.equals(StringDecoder.decode("v"))) {
                            business.v(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 119:
                        if (level.equals(StringDecoder.decode("w"))) {
                            business.w(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 3237038:
                        if (level.equals(StringDecoder.decode("inof"))) {
                            business.i(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 95458899:
                        if (level.equals(StringDecoder.decode("dubge"))) {
                            business.d(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 96784904:
                        if (level.equals(StringDecoder.decode("eorrr"))) {
                            business.e(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 351107458:
                        if (level.equals(StringDecoder.decode("verbose"))) {
                            business.v(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    case 1124446108:
                        if (level.equals(StringDecoder.decode("warning"))) {
                            business.w(logTag, message);
                        } else {
                            return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                        }
                        break;
                    // Matching is case-sensitive, because both hashCode and equals are.
                    default:
                        return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("\"mov \"v f\"wee\"\"\"t\",end\"b\"eei  l,\"\"    o,,su\" l"));
                }

                // Reached only after one of the cases has logged the message. The response carries
                // no data.
                return bridge.json.ResponseBodies.success(null, null);
            }
        } catch (Exception e) {
            // Unlike the other commands, this catch returns the exception message without writing
            // it to the log.
            return bridge.json.ResponseBodies.withStatus(null, 20001, e.getMessage());
        }
    }

    public static final class Companion {
    }
}
