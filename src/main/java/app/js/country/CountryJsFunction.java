/*
 * Answers the bridge's country request by logging the call and returning a success body without
 * suspending. The payload is a JSON-like string built from the saved locale, the saved language
 * and the AppInfo session id.
 */
package app.js.country;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import app.analytics.AppInfo;

import app.bridge4.BridgeFunction;

import app.calltask.LanguageSettings;

import app.core4.Logger;

import app.dispatch4.FieldAppender;

import bridge.json.ResponseBodies;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import app.service.ServiceLocator;

/**
 * Xử lý lời gọi getCountry từ JS bridge, trả về kết quả dạng chuỗi JSON.
 */
public final class CountryJsFunction implements BridgeFunction {

    public static final Companion Companion = new Companion();
    private static final String FUNC_NAME = "getCountry";
    public static final int $stable = 0;

    @Override
    public Object call(Map<String, ? extends Object> params, Continuation<? super JsResponseBody> cont) {
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("JCsliclegaarBbdk");
        String msg = StringDecoder.decode("grtytuoenC");
        Logger.log(tag, msg);

        // Dựng chuỗi JSON trả về cho JS
        StringBuilder jsonBuilder = new StringBuilder();
        // The payload is stitched together from decoded literal fragments and raw values.
        // FieldAppender receives the saved locale and the next fragment before the language is
        // appended.
        jsonBuilder.append(StringDecoder.decode("{iu\"\"s:ortcen"));
        FieldAppender.appendField(jsonBuilder,
                LanguageSettings.savedLocale,
                ",ggalna:\"u\"e");
        jsonBuilder.append(LanguageSettings.savedLanguage);
        jsonBuilder.append(StringDecoder.decode(",\"o:\"c\"u"));
        // The session id comes from the AppInfo instance registered in ServiceLocator.
        jsonBuilder.append(((AppInfo) ServiceLocator.get(AppInfo.class)).getSessionId());
        jsonBuilder.append(StringDecoder.decode("\"}"));

        // The finished string becomes the success payload, with null as the second argument.
        return ResponseBodies.success(jsonBuilder.toString(), null);
    }

    @Override
    public String name() {
        // Returns the same decoded string that call logs as its message.
        return StringDecoder.decode("grtytuoenC");
    }

    public static final class Companion {
    }
}
