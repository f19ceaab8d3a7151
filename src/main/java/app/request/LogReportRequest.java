package app.request;

import android.content.Context;

import app.ads.cache.ApiRequest;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;
import app.logreport.NameValue;
import app.logreport.ParamList;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

import java.util.TreeMap;

/**
 * Uploads one payment-SDK log report (LogReporter): the report's header list is posted as the form's fields,
 * under the event name as the request's label; its parsed reply is a LogReportResponse (the gateway requests'
 * pattern, as DeleteCardRequest). The debug flag picks the host as the card-delete request does.
 */
public final class LogReportRequest extends ApiRequest {
    /** The log upload path; no server in the tree names it, so it is this project's own. */
    public static final String LOG_REPORT_PATH = "/pay/log/report";

    public LogReportRequest(Context context, RequestParams params, String endpoint) {
        super(context, params, endpoint);
    }

    public static LogReportRequest create(Context context, ParamList header, String eventName, boolean debug,
                                          ResponseListener<LogReportResponse> listener) {
        RequestParams<LogReportResponse> params = new RequestParams();
        params.baseUrl = debug ? ApiRequest.BASE_URL : ApiRequest.TEST_BASE_URL;
        params.path = LOG_REPORT_PATH;
        params.listener = listener;
        TreeMap<String, String> fields = new TreeMap();
        if (header != null) {
            for (NameValue entry : header) {
                if (entry.name != null && entry.value != null) {
                    fields.put(entry.name, entry.value);
                }
            }
        }
        params.params = fields;
        return new LogReportRequest(context, params, eventName);
    }

    @Override
    public final Object parseResponse(String json) {
        LogReportResponse response;
        try {
            response = (LogReportResponse) super.parseResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
