package app.dispatch5;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseJsImp;
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper;

import app.report3.ReportResult;

import okhttp3.OkHttpClient;

public final class WebLoadTask implements Runnable {
    public final int opcode;
    public final int code;
    public final Object subject;
    public final Object data;

    /**
     * Opcode 1 sends run() to the default branch, which needs a ReportResult and a ComInfoJsImp.
     */
    public WebLoadTask(int code, ReportResult subject, ComInfoJsImp imp) {
        this.opcode = 1;
        this.code = code;
        this.subject = subject;
        this.data = imp;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            default:
                ReportResult result = (ReportResult) this.subject;
                BaseJsImp imp = (ComInfoJsImp) this.data;
                OkHttpClient httpClient = JsHelper.httpClient;
                // The result's value is passed to the bridge as a string, together with the
                // request code.
                String script = JsHelper.buildJsonPayload(this.code, StringDecoder.decode("seubiIaeFdkmbctd"), String.valueOf(result.getValue()));
                // The generated script is placed inside a call, closed by the trailing ")", and
                // loaded into the page's web view.
                imp.getWeb().loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + script + ")");
                return;
        }
    }
}
