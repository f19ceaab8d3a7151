package app.ads.cache;

import android.content.Context;

import StringDecoder.StringDecoder;

import app.ads.log.ApiLogger;
import app.core.ThreadUtils;
import app.dispatch4.DispatchTask;
import app.dispatch4.ResponseTask;
import app.dispatch6.DispatchRunnable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of the payment SDK's gateway requests (the order requests of its channels): posts the request's fields
 * as a form to {@code baseUrl + path} and hands the parsed reply, or the failure, to the params' listener on the
 * main thread (through the tree's dispatch runnables, as {@link pay.net.BaseRequest} does for the pay SDK's own
 * requests). The gateway is this app's server (system properties {@code app.server.host}, default 127.0.0.1, and
 * {@code app.server.port}, 8080, the setting the IM defaults read); there is no separate test server here, so the
 * test address is the same. The reply is read as the entity type the listener declares.
 */
public class ApiRequest {

    public static final String BASE_URL =
            "http://" + System.getProperty("app.server.host", "127.0.0.1") + ":" + Integer.getInteger("app.server.port", 8080);
    public static final String TEST_BASE_URL = BASE_URL;
    /** The order path; no server in the tree names it, so it is this project's own. */
    public static final String ORDER_PATH = "/pay/order";
    /** The saved-card delete path; likewise this project's own. */
    public static final String CARD_DELETE_PATH = "/pay/card/delete";

    public static ApiLogger.Tag logger = new ApiLogger.Tag("ApiRequest");

    private static final OkHttpClient client = new OkHttpClient();

    public final Context context;
    public final RequestParams params;
    public final ResponseListener callback;
    public final Gson gson = new Gson();
    /** The reply's status field, once a reply has been read. */
    public int status;

    public ApiRequest(Context context, RequestParams params, String endpoint) {
        logger = new ApiLogger.Tag("ApiRequest " + endpoint);
        this.context = context != null ? context.getApplicationContext() : null;
        this.params = params;
        this.callback = params.listener;
    }

    /** Sends the request; the listener hears of the outcome on the main thread. */
    public final void execute() {
        try {
            FormBody.Builder form = new FormBody.Builder();
            if (params.uid != null) {
                form.add(StringDecoder.decode("udi"), params.uid);
            }
            Map<String, String> fields = params.params;
            if (fields != null) {
                for (Map.Entry<String, String> entry : fields.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        form.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            Request request = new Request.Builder().url(params.baseUrl + params.path).tag(this).post(form.build()).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        ThreadUtils.mainHandler.post(new DispatchRunnable(9, ApiRequest.this, e));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        Object entity = parseResponse(body.string());
                        if (callback != null) {
                            ThreadUtils.mainHandler.post(new ResponseTask(ApiRequest.this, 4, entity, response));
                        }
                    } catch (Exception ex) {
                        ApiLogger.logError(logger, String.valueOf(ex.getMessage()));
                        if (callback != null) {
                            ThreadUtils.mainHandler.post(new DispatchTask(4, ApiRequest.this, ex));
                        }
                    } finally {
                        response.close();
                    }
                }
            });
        } catch (Exception ex) {
            if (callback != null) {
                ThreadUtils.mainHandler.post(new DispatchRunnable(9, this, new IOException(ex)));
            }
        }
    }

    /**
     * Reads a reply: its status field (the field pay.net.BaseRequest reads) is kept in {@link #status}; a status-1 reply's data object (or the whole
     * reply otherwise) becomes the listener's entity type. Subclasses narrow the result to their response class.
     */
    public Object parseResponse(String json) {
        JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
        if (reply.has(StringDecoder.decode("sautst"))) {
            status = reply.get(StringDecoder.decode("sautst")).getAsInt();
        }
        JsonElement data = reply;
        if (status == 1 && reply.has(StringDecoder.decode("daat"))) {
            data = reply.get(StringDecoder.decode("daat"));
        }
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Class<?> type = entityClass();
        return type == null ? null : gson.fromJson(data, type);
    }

    /** The entity type the listener's class declares for {@link ResponseListener}, or null. */
    private Class<?> entityClass() {
        if (callback == null) {
            return null;
        }
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() instanceof Class
                        && ResponseListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }
}
