/*
 * Bridge that sends its callbacks to the web view as posted runnables. ready posts a
 * DispatchRunnable. The message callback puts msg in a Gson-built JSON object after a fixed script
 * prefix. The listener callback passes the GemType on. The status callback builds a JSON object
 * from the status code and the payload parsed as JSON. Posting keeps all view work on the view's
 * thread.
 */
package app.game;

import StringDecoder.StringDecoder;

import android.view.View;

import app.dispatch2.DispatchRunnable;
import app.dispatch4.ArgTaskRunnable;
import app.dispatch4.MultiTask;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.google.gson.Gson;

import java.util.HashMap;

import ComposeTypes.Result;

import org.json.JSONObject;

public final class ReportBridge extends BaseBridge {
    public final long timestamp;
    public final String bridgeName;

    public ReportBridge(BaseWebView baseWebView, long j) {
        super(baseWebView);
        this.timestamp = j;
        String lookup = StringDecoder.decode("BGMSEA");
        this.bridgeName = lookup;
    }

    @Override public final String getName(){return bridgeName;}

    @Override public final void onReady() {
        View view = webView;
        if (view != null) {
            view.post(new DispatchRunnable(this, 10));
        }
    }

    @Override public final void dispatchMessage(int type, String msg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode("ueIsdr"), msg);
        StringBuilder origin = new StringBuilder();
        // The script is the prefix, then the JSON, then ")". With msg "abc" the JSON is a
        // one-entry object whose value is "abc".
        origin.append(StringDecoder.decode("jpta:dcealspt(alaUeirtwv"));
        Gson gson = new Gson();
        origin.append(gson.toJson(hashMap));
        origin.append(")");
        String str = origin.toString();
        View view = webView;
        if (view != null) {
            // type is not included; only the built script string goes to the runnable with code 4.
            view.post(new app.dispatch6.DispatchRunnable(4, this, str));
        }
    }

    @Override public final void setListener(GemType listener) {
        View view = webView;
        if (view != null) {
            // The GemType is handed to the runnable with code 7.
            view.post(new MultiTask(7, this, listener));
        }
    }

    @Override public final void onStatus(int status, String payload){
        Object result;
        // Any exception while building the object becomes a Result.Failure instead of propagating.
        // For example, a payload of "[1]" fails because JSONObject needs an object.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("tyep"), status);
            jSONObject.put(StringDecoder.decode("prmasa"), new JSONObject(payload));
            result = jSONObject.toString();
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // A failure maps to null and nothing is posted, so a malformed payload is dropped without
        // logging.
        String str = (String) (result instanceof Result.Failure ? null : result);
        if (str != null) {
            View view = webView;
            if (view != null) {
                view.post(new ArgTaskRunnable(6, this, str));
            }
        }
    }
}
