/*
 * Builds, signs and sends a form request for the pay SDK, then turns the reply into an entity of
 * the subclass's type argument. execute calls buildSignedParams, which adds app and device fields
 * to the caller's field map, encrypts that map into one parameter, adds plain device parameters
 * and appends a hash of the sorted pairs. The result is posted as form fields through the shared
 * OkHttp client. Replies are read by parseResponse and parseBody on OkHttp's callback thread.
 * Outcomes are posted to the main-thread handler as dispatch tasks carrying a numeric code, all
 * but the non-success HTTP case only when a listener is set. The static log tag and logger are
 * shared by every instance and reset by each constructor.
 */
package pay.net;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import app.game.AppUtils;
import app.core.DeviceInfo2;
import app.core.Logger;
import app.core.ThreadUtils;
import app.crypto.CryptoUtils;
import app.dispatch6.DispatchRunnable;
import app.dispatch2.DispatchRunnable2;
import app.lifecycle.PayRouter;
import app.lifecycle.Flags;
import pay.net.MediaUtils;
import app.dispatch4.DispatchTask;
import app.dispatch4.ResponseTask;
import StringDecoder.StringDecoder;

import unnamed.ReflectionUtils;

import com.base.paysdk.pay.util.UrlBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 网络请求的基类
 *
 * @param <T> 接口返回的数据实体类
 */
public class BaseRequest<T>
{

    /**
     * Key and type constants, read once at class initialisation from fields of
     * MediaUtils.mainHelper; of these, only KEY_LOCAL_TYPE is used in this class, where it is
     * compared against the request path.
     */
    public static final String KEY_TOKEN = MediaUtils.mainHelper.sdkUrl;
    public static final String KEY_SECRET = MediaUtils.mainHelper.tradeUrl;
    public static final String KEY_APP_ID = MediaUtils.mainHelper.payUrl;

    public static final String KEY_CHANNEL = MediaUtils.mainHelper.queryUrl;
    public static final String KEY_MERCHANT = MediaUtils.mainHelper.appId;
    public static final String KEY_STORE = MediaUtils.mainHelper.refundUrl;
    public static final String KEY_LOG_TAG = MediaUtils.mainHelper.token;
    public static final String KEY_ENV = MediaUtils.mainHelper.sign;
    public static final String KEY_VERSION = MediaUtils.mainHelper.notifyUrl;
    public static final String KEY_PLATFORM = MediaUtils.mainHelper.returnUrl;

    public static final String KEY_ORDER_PREFIX = MediaUtils.mainHelper.cancelUrl;
    public static final String KEY_PAY_PREFIX = MediaUtils.mainHelper.logUrl;
    public static final String KEY_USER_PREFIX = MediaUtils.mainHelper.wxUrl;
    public static final String KEY_LOCAL_TYPE = MediaUtils.mainHelper.reportUrl;

    /**
     * 日志
     */
    public static String logTag;
    /**
     * Both are static, so all BaseRequest instances share one tag and logger, and each constructor
     * overwrites them; logs from an earlier request still in flight carry the newest request's
     * tag.
     */
    public static Logger.LogTag logger;

    /**
     * 网络请求的上下文
     */
    public final Context context;
    /**
     * Holds the URL parts, the user id and the caller's field map, which buildSignedParams mutates
     * in place.
     */
    public final RequestParams<T> params;

    /**
     * Taken from the params at construction; a null listener suppresses the failure, success and
     * exception dispatches, but not the non-success HTTP one.
     */
    public final Callback2<T> listener;

    public final Gson gson;
    /**
     * Set by parseBody from the reply's first decoded key and kept between parses on the same
     * instance; it stays 0 until a reply carries that key.
     */
    public int status;

    public BaseRequest(Context context, RequestParams<T> request, String tag)
    {
        // The tag combines a fixed prefix with the caller's tag, and a logger is made for it; both
        // replace those of any earlier instance.
        logTag = util.tag.TagFormatter.appendPair("hpt_t", new StringBuilder(), tag);
        logger = new Logger.LogTag(logTag);

        params = request;
        gson = new Gson();

        listener = request.listener;

        // Keeps only the application context, so the request holds no reference to a short-lived
        // Activity; a null context stays null, which skips every device- and app-derived field in
        // buildSignedParams.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /**
     * 加密请求体
     *
     * @param plain 明文请求体
     */
    public String encrypt(String plain)
    {
        // Returns null when the input is null or empty, or when CryptoUtils.encrypt throws, so
        // callers must treat null as "no body".
        String encrypted = null;
        if (!TextUtils.isEmpty(plain))
        {
            try
            {
                encrypted = CryptoUtils.encrypt(plain);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return encrypted;
    }

    /**
     * 构建加密的请求体
     *
     * @param data 明文请求体
     */
    public final String buildEncryptedBody(Map<String, String> data)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            // Entries with an empty key or value are dropped, so such a field is not sent at all;
            // a null map throws inside the try and yields null.
            for (Map.Entry<String, String> entry : data.entrySet())
            {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                    jsonObject.put(key, value);
            }
            // Any JSON or encryption failure returns null rather than throwing, and
            // buildSignedParams then omits the encrypted parameter.
            return encrypt(jsonObject.toString());
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Builds the final key-sorted parameter set: body fields go into the caller's map and are sent
     * encrypted as one value, device fields are sent in plain, and a hash over all of them is
     * added last. A null field map throws out of this method, and execute reports that as a
     * failure.
     */
    public final TreeMap buildSignedParams()
    {
        RequestParams<T> request = this.params;
        // This is the caller's own map, not a copy, so the fields added below stay in
        // RequestParams after the call and are put again on a repeat call.
        Map<String, String> encryptData = request.fields;
        TreeMap params = new TreeMap();                    // 请求的总参数集合
        TreeMap signParams = new TreeMap();                // 签名参数集合
        Context mContext = this.context;

        {
            boolean isLocalRequest;
            if (!TextUtils.isEmpty(request.path))
            {
                // A request whose path equals KEY_LOCAL_TYPE gets only the user id in its
                // encrypted body; every other request gets the SDK and host-app descriptors
                // instead.
                isLocalRequest = request.path.equals(KEY_LOCAL_TYPE);
            }
            else
            {
                isLocalRequest = false;
            }

            if (isLocalRequest)
            {
                if (!TextUtils.isEmpty(request.userId))
                    encryptData.put(StringDecoder.decode("udi"), request.userId);
            }
            else
            {
                encryptData.put(
                    StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"));
                encryptData.put(
                    StringDecoder.decode("pvarsm__kea_ynde"), StringDecoder.decode("4.31."));
                // The third descriptor is AppUtils.formatVersion applied to the same input as the
                // one before it.
                encryptData.put(
                    StringDecoder.decode("pvarsd__keo_ycde"), AppUtils.formatVersion(StringDecoder.decode("4.31.")));

                // Host-app name, package, version name and version code are added only when a
                // context exists, and each is checked for emptiness first.
                if (mContext != null)
                {
                    String appName = DeviceInfo2.getAppName(mContext);
                    if (!TextUtils.isEmpty(appName))
                        encryptData.put(StringDecoder.decode("geaeanmm_"), appName);
                    String packName = DeviceInfo2.getPackageName(mContext);
                    if (!TextUtils.isEmpty(packName))
                        encryptData.put(StringDecoder.decode("gaekpmg_"), packName);
                    String versionName = DeviceInfo2.getVersionName(mContext);
                    if (!TextUtils.isEmpty(versionName))
                        encryptData.put(StringDecoder.decode("g__amaeeremnv"), versionName);
                    String versionCode = String.valueOf(DeviceInfo2.getVersionCode(mContext));
                    if (!TextUtils.isEmpty(versionCode))
                        encryptData.put(StringDecoder.decode("g__adoeeremcv"), versionCode);
                }
            }
        }
        // Plain device parameters, all skipped when there is no context; they go into params, not
        // into the encrypted map.
        if (mContext != null)
        {
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(sdkVersion))
            {
                params.put(StringDecoder.decode("oevrs"), sdkVersion);
            }
            String lang;
            // If reading the configuration throws, the lookup falls back to a fixed decoded value;
            // an empty result that was read successfully is kept as it is.
            try
            {
                lang = mContext.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(lang))
                {
                    lang = lang.toLowerCase();
                }
            }
            catch (Exception e)
            {
                lang = StringDecoder.decode("unknown");
            }

            params.put(StringDecoder.decode("pelnauagg"), lang);
            String netType = DeviceInfo2.getNetworkType(mContext);
            params.put(StringDecoder.decode("ntrwto_epkey"), netType);
            String country;
            try
            {
                country = mContext.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(country))
                {
                    country = country.toLowerCase();
                }
            }
            catch (Exception e)
            {
                country = StringDecoder.decode("unknown");
            }

            params.put(StringDecoder.decode("country"), country);
            String mobilemodel = Build.MODEL;
            params.put(StringDecoder.decode("mdo"), mobilemodel);
            String brand = Build.BRAND;
            params.put(StringDecoder.decode("bdr"), brand);
            if (!TextUtils.isEmpty(request.userId))
            {
                // The user id is sent in plain here, and on the local path also inside the
                // encrypted body.
                params.put(StringDecoder.decode("cleitidn"), request.userId);
            }
            String appId = DeviceInfo2.appId;
            if (!TextUtils.isEmpty(appId))
            {
                params.put(StringDecoder.decode("gadi"), appId);
            }
            String sdi = DeviceInfo2.getInstallId();
            if (!TextUtils.isEmpty(sdi))
            {
                params.put(StringDecoder.decode("sdi"), sdi);
                // Derives a bucket from 0 to 99 out of the install id. Taking the modulo first
                // keeps the sign, so abs comes after; for example, a hash of -1234 gives -34 and
                // then 34. This order also avoids Math.abs on Integer.MIN_VALUE.
                int sdiValue = Math.abs(sdi.hashCode() % 100);
                params.put(StringDecoder.decode("bceutk"), String.valueOf(sdiValue));
            }
        }
        // Added after the branches above, so this field is in the encrypted body on every path,
        // the local one included.
        encryptData.put(StringDecoder.decode("ieseoc_dn"), StringDecoder.decode("1"));

        // When the encrypted body comes back null or empty, the parameter is left out rather than
        // sent empty.
        if (!TextUtils.isEmpty(this.buildEncryptedBody(encryptData)))
            params.put(StringDecoder.decode("rdsuqe_attea"), this.buildEncryptedBody(encryptData));

        //sign
        if (Flags.ENABLED)
        {
            // One extra signed entry, whose value depends on Flags.ENABLED, joins the parameters;
            // the TreeMap then orders all of them by key.
            signParams.put(StringDecoder.decode("amn"), StringDecoder.decode("vmaeg"));
        }
        else
        {
            signParams.put(StringDecoder.decode("amn"), StringDecoder.decode("icm"));
        }
        signParams.putAll(params);
        StringBuilder signStr = new StringBuilder();
        JSONObject data = new JSONObject();
        // Joins the sorted pairs that have a non-null key and value as key, separator, value and
        // joiner, giving a string like a=1&b=2& before the last character is cut.
        for (Object param : signParams.entrySet())
        {
            Map.Entry entry = (Map.Entry) param;
            if (entry.getKey() != null && entry.getValue() != null)
            {
                signStr.append(entry.getKey());                        // 参数名获取
                signStr.append(StringDecoder.decode("="));                        // "="
                signStr.append(entry.getValue());                    // 参数值获取
                signStr.append(StringDecoder.decode("&"));                        // "&"
            }
        }

        // Drops the trailing joiner; Math.max keeps the length at 0 when no pair was appended.
        int end = signStr.length() - 1;
        signStr.setLength(Math.max(end, 0));
        String str = signStr.toString();
        String signKey = StringDecoder.decode("sing");
        // A fixed suffix is appended to the joined string, and the bytes, taken in the platform
        // default charset, are hashed with the algorithm named by the decoded string.
        byte[] inputBytes = ReflectionUtils.newBuilder(str).append(StringDecoder.decode("&EfRM2k96iPiyfGyc")).toString().getBytes();
        String hex = null;
        if (inputBytes != null)
        {
            try
            {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("M5D"));
                digest.update(inputBytes);
                byte[] outputBytes = digest.digest();
                StringBuilder hexBuilder = new StringBuilder();
                int length = outputBytes.length;
                for (int index = 0; index < length; ++index)
                {
                    // Each byte is masked to 0..255 and written as two lowercase hex digits,
                    // padded with a leading 0 when needed; for example, byte 0x0A gives "0a" and
                    // byte -1 gives "ff".
                    String currentVal = Integer.toHexString(outputBytes[index] & 255);
                    if (currentVal.length() == 1)
                    {
                        hexBuilder.append('0');
                    }
                    hexBuilder.append(currentVal);
                }

                hex = hexBuilder.toString();
            }
            catch (NoSuchAlgorithmException ignored)
            {
            }
        }

        // The signature is stored after hashing, so it never feeds its own input. It stays null if
        // the algorithm is unavailable, and execute skips entries with null values.
        signParams.put(signKey, hex);

        // The URL and the full parameter list are logged only when PayRouter's toast flag is on.
        if (PayRouter.INSTANCE.toastEnabled)
        {
            Log.w(logTag, request.baseUrl + request.path);
            Log.w(logTag, StringDecoder.decode("paa- r>m") + Arrays.toString(signParams.entrySet().toArray()));
        }
        return signParams;

    }

    /**
     * Reads the whole body into memory, takes the charset from the decoded header's value when it
     * parses as a media type naming one, logs the text and passes it to parseBody. Returns null
     * for a null response or body. Only Error is caught here, so exceptions such as IO failures
     * from bytes() propagate to the caller.
     */
    public final T parseResponse(Response response) throws Exception
    {
        if (response == null)
            return null;

        ResponseBody body = response.body();
        if (body == null)
            return null;

        byte[] bytes = body.bytes();
        if (bytes == null)
            return null;

        T result = null;

        try
        {
            String charSetName = StringDecoder.decode("U-F8T");
            String headerName = StringDecoder.decode("CTntne-eptoy");
            String contentType = response.headers().get(headerName);

            if (contentType != null && !TextUtils.isEmpty(contentType))
            {
                try
                {
                    MediaType mediaType = MediaType.parse(contentType);
                    if (mediaType != null)
                    {
                        Charset charset = mediaType.charset();
                        if (charset != null)
                        {
                            charSetName = charset.name();
                        }
                    }
                }
                catch (Exception e)
                {
                    // An unparsable header value is printed, and the default charset name is kept.
                    e.printStackTrace();
                }
            }

            // Creating a String from a charset name throws UnsupportedEncodingException for an
            // unknown name, and this propagates because only Error is caught.
            String bodyStr = new String(bytes, charSetName);

            Logger.logDebug(logger, bodyStr);

            result = this.parseBody(bodyStr);
        }
        catch (Error e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads T from the runtime class's generic superclass, so it works only in a subclass that
     * names a concrete class, such as one declared as extending BaseRequest<SomeEntity>. A plain
     * BaseRequest instance has Object as its superclass, which is not a ParameterizedType, so the
     * cast throws ClassCastException.
     */
    public final Class<T> getEntityClass()
    {
        Type mySuperclass = this.getClass().getGenericSuperclass();
        Class entityClass = null;
        if (mySuperclass != null)
        {
            Type type = ((ParameterizedType) mySuperclass).getActualTypeArguments()[0];
            entityClass = (Class) type;
        }

        return entityClass;
    }

    /**
     * 执行网络请求
     */
    public final void execute()
    {
        RequestParams<T> request = this.params;

        // 未开启调试时，检测到调试器即结束进程
        if (!PayRouter.INSTANCE.toastEnabled && Debug.isDebuggerConnected())
        {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        try
        {
            // 使用TreeMap让key有序
            TreeMap<String, String> finalParams = buildSignedParams();

            // Any exception while building the parameters or the request, such as a null field
            // map, reaches the outer catch.
            Request.Builder builder = new Request.Builder();
            builder.url(request.baseUrl + request.path);
            builder.tag(this);
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Non-null entries of the signed map become form fields, and the request is sent as
            // POST; the other branch would put them into the URL instead.
            if (!StringDecoder.decode("GTE").equals(null))
            {
                for (Map.Entry entry : finalParams.entrySet())
                {
                    if (entry.getValue() != null && entry.getKey() != null)
                    {
                        formBuilder.add((String) entry.getKey(),
                            String.valueOf(entry.getValue()));
                    }
                }

                builder.post(formBuilder.build());
            }
            else
            {
                builder.url(UrlBuilder.buildUrl(request.baseUrl, request.path, finalParams));
            }

            // FORCE_NETWORK makes OkHttp skip any cached response.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
            Request httpRequest = builder.build();

            //  okhttpclient,是网络请求的管理的核心
            OkHttpClient client = HttpClientHolder.INSTANCE.getSharedHttpClient();

            //  将request封装适配为调用体
            Call call = client.newCall(httpRequest);

            // These callbacks run on an OkHttp worker thread, so results are posted to
            // ThreadUtils.mainHandler rather than handled here.
            call.enqueue(new Callback()
            {
                @Override
                public void onFailure(Call call, IOException e)
                {
                    if (listener != null)
                    {
                        // Network failure posts code 5 with the IOException, only when a listener
                        // is set.
                        ThreadUtils.mainHandler.post(new DispatchRunnable(5, BaseRequest.this, e));
                    }

                }

                @Override
                public void onResponse(Call call, Response response)
                {
                    BaseRequest<T> owner = BaseRequest.this;
                    Callback2<T> onResultListener = owner.listener;
                    ResponseBody body = null;
                    try
                    {
                        // Parsing runs on the worker thread. A 2xx reply posts code 1 with the
                        // entity, which may be null, and the response, only when a listener is
                        // set.
                        if (response.isSuccessful())
                        {
                            T entity = owner.parseResponse(response);
                            if (onResultListener != null)
                            {
                                ResponseTask responseTask = new ResponseTask(owner, 1, entity, response);
                                ThreadUtils.mainHandler.post(responseTask);
                            }
                        }
                        else
                        {
                            // A non-2xx reply posts code 7 whether or not a listener is set, and
                            // its body is not parsed.
                            ThreadUtils.mainHandler.post(new DispatchRunnable2(owner, 7));
                        }
                    }
                    catch (Exception ex)
                    {
                        // Exceptions from parsing are logged and posted as code 3 with the
                        // exception.
                        Logger.logError(logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + ex.getMessage());

                        if (onResultListener != null)
                        {
                            ThreadUtils.mainHandler.post(new DispatchTask(3, owner, ex));
                        }
                    }
                    finally
                    {
                        // The body is closed on every path, including after a ResponseTask has
                        // been posted with this same response.
                        if (response != null)
                        {
                            body = response.body();
                            if (body != null)
                            {
                                body.close();
                            }
                        }
                    }
                }

            });

        }
        catch (Exception ex)
        {
            // Setup failures post code 5 with a null exception, unlike network failures, which
            // carry the IOException.
            if (listener != null)
                ThreadUtils.mainHandler.post(new DispatchRunnable(5, this, null));
        }
    }

    /**
     * 解析响应体，转换为entityClass类型的实体类
     *
     * @param body response body
     * @return 实体类
     */
    public T parseBody(String body)
    {
        // Expects the reply to be a JSON object. With the first decoded key present and not equal
        // to 1, the whole body maps to the entity. With a value of 1, the element under the second
        // decoded key is used: it is mapped directly when it is an object, and otherwise its JSON
        // text is decrypted and the plaintext mapped. Any failure, including a body that is not an
        // object, returns null.
        JsonElement dataElement = null;
        try
        {
            JsonObject templatePage = JsonParser.parseString(body).getAsJsonObject();
            dataElement = templatePage;
            boolean existStatusCode = templatePage.has(StringDecoder.decode("sautst"));
            Gson gson = this.gson;

            if (existStatusCode)
            {
                // getAsInt throws on a non-numeric value, and the outer catch turns that into
                // null.
                status = templatePage.get(StringDecoder.decode("sautst")).getAsInt();

                if (status != 1)
                    return gson.fromJson(body, this.getEntityClass());
            }

            // If the reply had no status key, the status left by an earlier parse on this instance
            // decides; a fresh instance still has 0 and returns null.
            if (status == 1)
            {
                // Without the nested key, dataElement stays the whole object and is mapped as a
                // whole.
                if (templatePage.has(StringDecoder.decode("daat")))
                    dataElement = templatePage.get(StringDecoder.decode("daat"));

                if (dataElement == null || dataElement.isJsonNull())
                    return null;

                if (dataElement.isJsonObject())
                    return gson.fromJson(dataElement, this.getEntityClass());

                String decrypted = null;
                // toString gives the element's JSON text, and that text is what
                // CryptoUtils.decrypt receives.
                String elementStr = dataElement.toString();

                if (!TextUtils.isEmpty(elementStr))
                {
                    try { decrypted = CryptoUtils.decrypt(elementStr); }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

                // A failed or empty decryption falls through to null.
                if (!TextUtils.isEmpty(decrypted))
                    return gson.fromJson(decrypted, this.getEntityClass());

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

}
