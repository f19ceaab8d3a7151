package app.jsbridge.command;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.bridge4.BridgeFunction;
import app.livecall.MiscUtils;
import app.session6.LogFacade;

import StringDecoder.StringDecoder;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class OpenThirdPageCommand implements BridgeFunction {
    public static final String NAME = "openThirdPage";
    public static final Companion Companion = new Companion();

    private final Context context;

    public OpenThirdPageCommand(Context context) {
        this.context = context;
    }

    @Override
    public final String name() {
        return StringDecoder.decode("odTpgaenriePh");
    }

    @Override
    public final Object call(Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("d0e79a9a5", data, business, "a4acbf8d85");
            String appLink = null;
            String webLink = null;

            Object appLinkVal = data != null ? data.get(StringDecoder.decode("appLink")) : null;
            if (appLinkVal != null) {
                appLink = appLinkVal.toString();
            }

            Object webLinkVal = data != null ? data.get(StringDecoder.decode("webLink")) : null;
            if (webLinkVal != null) {
                webLink = webLinkVal.toString();
            }

            if ((appLink == null || appLink.length() == 0) && (webLink == null || webLink.length() == 0)) {
                return bridge.json.ResponseBodies.withStatus(null, 20001, StringDecoder.decode("aonopkity ae cmwnL pkp r  Lbnenibet"));
            } else {
                boolean appOpened = false;
                if (appLink != null && appLink.length() != 0) {
                    Intent intent = new Intent(
                        StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"),
                        Uri.parse(appLink)
                    );

                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        appOpened = true;
                    } else {
                        // 沒安裝相應App
                        business.e("a4acbf8d85", "aa52330");
                        business.e("a4acbf8d85", "43067d59" + appLink + "37c251");
                        business.e("a4acbf8d85", "aa52330");
                    }
                }

                if (!appOpened && webLink != null && webLink.length() != 0) {
                    Intent intent = new Intent(
                        StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"),
                        Uri.parse(webLink)
                    );

                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        business.e("a4acbf8d85", "43067d59" + webLink + "37c251");
                    }
                }

                return bridge.json.ResponseBodies.success(null, null);
            }
    }

    public static final class Companion {
    }
}
