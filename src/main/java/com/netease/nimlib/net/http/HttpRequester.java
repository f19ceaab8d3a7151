/*
 * Static helpers that run a single blocking HTTP exchange over HttpURLConnection and return the
 * outcome in an HttpResponse instead of throwing. There are two paths: executeWithTimeout for
 * requests without a body and executeWithBody for requests with one. Each path logs the masked URL
 * and derives a report tag with filterUrl. It then reports the server address, opens a connection
 * through openPlainConnection or openBodyConnection, and reads the status code. The body is read
 * only on status 200, and success, failure or exception is reported to ReportSender under that
 * same tag. Both connection builders share applyTimeout and applyHeaders, and the connection is
 * disconnected in finally on every path.
 */
package com.netease.nimlib.net.http;

import static StringDecoder.StringDecoder.decode;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmConfigManager;
import com.netease.nimlib.apm.event.ApmEventHelper;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.log.util.LogUtils;
import com.netease.nimlib.net.util.HttpUtils;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportStatus;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.util.CommonUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP 请求器
 */
public class HttpRequester {

    /**
     * 发起不带请求体的请求(使用默认超时时间)
     * 
     * @param url 请求地址
     * @param headerMap 请求头信息
     * @return HttpResponse<String> HTTP响应对象
     */
    public static HttpResponse<String> request(String url, Map<String, String> headerMap, Object obj) {
        // A null timeout makes applyTimeout fall back to 30000.
        return executeWithTimeout(url, headerMap, null, obj);
    }

    /**
     * 发起带请求体的请求
     *
     * @param url 请求地址
     * @param headerMap 请求头信息
     * @param body 请求体内容
     * @return HttpResponse<String> HTTP响应对象
     */
    public static <T> HttpResponse<String> requestWithBody(String url, Map<String, String> headerMap, T body) {
        // Passes a null obj, so toReportEvent yields ReportEvent2.DEFAULT.
        return executeWithBody(url, headerMap, body, null);
    }

    /**
     * 构建并返回写入了请求体的连接。
     * 
     * 该方法用于创建连接实例, 进行一些基础设置并写入请求体。
     * 
     * @param url 请求地址。
     * @param headerMap 请求头信息。
     * @param body 请求体(支持String/byte[]/JSONObject/JSONArray)。
     * @return HttpURLConnection HTTP连接实例。
     */
    private static <T> HttpURLConnection openBodyConnection(String url, Map<String, String> headerMap, T body)
            throws IOException {
        // Settings are applied in a set order: timeout, headers, then the JSON header, with the
        // body written last. HttpURLConnection rejects new request properties once the connection
        // is in use, so writing the body first would break the later setters.
        HttpURLConnection connection = HttpUtils.openConnection(url, decode("POTS"));
        // A null timeout selects the 30000 default in applyTimeout.
        applyTimeout(connection, (Integer) null);
        applyHeaders(connection, headerMap);
        applyJsonHeader(connection, body);
        // Any other body type, including null, leaves bytes null when it reaches writeRequestBody.
        byte[] bytes = null;
        if (body instanceof String) {
            bytes = ((String) body).getBytes(decode("U-F8T"));
        } else if (body instanceof byte[]) {
            bytes = (byte[]) body;
        } else if (body instanceof JSONObject || body instanceof JSONArray) {
            // JSONObject and JSONArray are serialized through their toString output before
            // encoding.
            bytes = body.toString().getBytes(decode("U-F8T"));
        }
        HttpUtils.writeRequestBody(connection, bytes);
        return connection;
    }

    /**
     * 发起不带请求体的请求并读取响应。
     * 
     * @param url 请求地址。
     * @param headerMap 请求头信息。
     * @param connectTimeout 超时时间, 为空时使用默认值。
     * @return HttpResponse<String> HTTP响应对象。
     */
    public static HttpResponse<String> executeWithTimeout(String url, Map<String, String> headerMap,
                                                          Integer connectTimeout, Object obj) {
        LogDesensitizationConfig logDesensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
        TaggedLogger.logVerbose(decode("ni_ttmph"), decode("h  tlr=ptetug")
                + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
        HttpResponse<String> result = new HttpResponse<>();
        // The tag is computed before connecting, so the success, failure and exception reports all
        // share it.
        String tagUrl = filterUrl(url);
        ReportSender.reportServerAddress(tagUrl, toReportEvent(obj));
        String requestHeaderStr = null;
        HttpURLConnection connection = null;
        try {
            connection = openPlainConnection(url, headerMap, connectTimeout);
            // The header snapshot sits in its own try, so a failure only loses the report string
            // and does not abort the request. It also runs before getResponseCode, because
            // HttpURLConnection refuses getRequestProperties once connected.
            try {
                Map<String, List<String>> requestPropertyMap = connection.getRequestProperties();
                if (requestPropertyMap != null) {
                    JSONObject requestHeaderJsonObject = new JSONObject();
                    Set<String> requestKeys = requestPropertyMap.keySet();
                    for (String key : requestKeys) {
                        // getRequestProperty returns a single value per key, so a header with
                        // several values is recorded only once.
                        String value = connection.getRequestProperty(key);
                        // A null key is replaced with a decoded constant, because JSONObject.put
                        // rejects a null name.
                        if (key == null) {
                            key = decode("");
                        }
                        requestHeaderJsonObject.put(key, value);
                    }
                    requestHeaderStr = requestHeaderJsonObject.toString();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Calling getResponseCode connects and sends the request, so I/O failures surface here
            // and go to the outer catch.
            int statusCode = connection.getResponseCode();
            result.statusCode = statusCode;
            // Only 200 counts as success. A 204, for example, takes the else branch and leaves
            // body null while statusCode holds 204.
            if (statusCode == 200) {
                String contentEncoding = connection.getContentEncoding();
                // The stream is wrapped in GZIPInputStream only when the content encoding matches
                // a decoded constant. TextUtils.equals tolerates a null encoding, so a missing
                // header falls through to the raw stream.
                result.body = HttpUtils.readStreamAsString(TextUtils.equals(decode("gzpi"), contentEncoding)
                        ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream());
                ReportSender.reportWithTag(tagUrl);
                TaggedLogger.logVerbose(decode("ni_ttmph"), decode("h ,pc=ulctst ruteseg s")
                        + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
            } else {
                // Reports the non-200 status together with the header snapshot, which may be null
                // if the snapshot failed.
                ReportSender.reportPacketDetails(tagUrl, ReportStatus.PLAIN_REQUEST, url, statusCode, requestHeaderStr,
                        null,
                        decode("Hnrilpai#drft WeeCttelppatge"));
                TaggedLogger.logTrace(decode("ni_ttmph"), decode("h  pl=aeit,t dotedegcf")
                        + statusCode
                        + decode(",ul =r")
                        + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
            }
        } catch (Throwable t) {
            // statusCode keeps whatever was already set. A failure while reading a 200 body leaves
            // 200 alongside the error, while a failure before getResponseCode leaves the default
            // 0.
            result.error = t;
            TaggedLogger.logTrace(decode("ni_ttmph"), decode("h et=rp,regertto  ") + t.getMessage()
                    + decode(",ul =r")
                    + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
            // The report always records 0 as the status here, even when the response already
            // carried a code.
            ReportSender.reportPacketDetails(tagUrl, ReportStatus.PLAIN_REQUEST, url, 0, requestHeaderStr, null,
                    decode("Hnrc=e#ptae rxpeoWttipt gilpt neCe") + t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 生成上报标识: 匹配指定前缀的地址返回空串, 其余地址返回随机标识
     */
    private static String filterUrl(String url) {
        // The URL is checked against several prefixes: the APM report URL, the APM server URL, the
        // SDK server URL and two decoded constants. Any exception from these lookups is caught and
        // yields the same constant as a match.
        try {
            if (url != null
                    && (url.startsWith(ApmEventHelper.getInstance().getReportUrl())
                    || (ApmConfigManager.getInstance().getServerUrl() != null
                    && url.startsWith(ApmConfigManager.getInstance().getServerUrl()))
                    || (SdkContext.getServerUrl() != null && url.startsWith(SdkContext.getServerUrl()))
                    || url.startsWith(decode("hsc2piett.sina6t.ttv.//sitel:1"))
                    || url.startsWith(decode("hscanttenmarisiyttu:v.sfiwop.st/-soce/x")))) {
                return decode("");
            } else {
                // Any other URL gets a fresh random compact UUID, so each request is reported
                // under its own tag.
                return CommonUtils.randomCompactUuid();
            }
        } catch (Exception e) {
            TaggedLogger.logTrace(decode("ni_ttmph"), decode("gurtrteHoU=, drept ie") + e.getMessage());
            return decode("");
        }
    }

    /**
     * 发起带请求体的请求并读取响应。
     * 
     * @param url 请求地址
     * @param headerMap 请求头信息
     * @param body 请求体(支持String/byte[]/JSONObject/JSONArray)
     * @return HttpResponse<String> HTTP响应对象
     */
    public static <T> HttpResponse<String> executeWithBody(String url, Map<String, String> headerMap, T body,
                                                           Object obj) {
        LogDesensitizationConfig logDesensitizationConfig = SdkContext.getOptions().logDesensitizationConfig;
        TaggedLogger.logVerbose(decode("ni_ttmph"), decode("htpl opsrttu =")
                + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
        HttpResponse<String> result = new HttpResponse<>();
        String tagUrl = filterUrl(url);
        ReportSender.reportServerAddress(tagUrl, toReportEvent(obj));
        String requestParamStr = null;
        HttpURLConnection connection = null;
        try {
            connection = openBodyConnection(url, headerMap, body);
            // Only the header map is recorded for reporting; the request body is not included.
            if (headerMap != null) {
                try {
                    JSONObject requestParamJsonObject = new JSONObject(headerMap);
                    requestParamStr = requestParamJsonObject.toString();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            int statusCode = connection.getResponseCode();
            result.statusCode = statusCode;
            // One response header is captured for every status, including non-200 responses.
            result.headerValue = connection.getHeaderField(decode("Daet"));
            if (statusCode == 200) {
                String contentEncoding = connection.getContentEncoding();
                result.body = HttpUtils.readStreamAsString(TextUtils.equals(decode("gzpi"), contentEncoding)
                        ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream());
                TaggedLogger.logVerbose(decode("ni_ttmph"), decode("htsturs oustscp  e=lcp,")
                        + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
                ReportSender.reportWithTag(tagUrl);
            } else {
                TaggedLogger.logTrace(decode("ni_ttmph"), decode("ht,tadscooftdip  e=elp ")
                        + statusCode
                        + decode(",ul =r")
                        + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
                // Uses BODY_REQUEST, so reports from this path can be told apart from plain ones.
                ReportSender.reportPacketDetails(tagUrl, ReportStatus.BODY_REQUEST, url, statusCode, requestParamStr, null,
                        decode("HnraCp ppieot#tpifatdelrtsWle"));
            }
        } catch (Throwable t) {
            // As on the plain path, a throw after the status is read keeps that status in the
            // result while the report records 0.
            result.error = t;
            TaggedLogger.logTrace(decode("ni_ttmph"), decode("ht o,s=r troepe trp") + t.getMessage()
                    + decode(",ul =r")
                    + LogUtils.maskDownloadUrl(url, logDesensitizationConfig));
            ReportSender.reportPacketDetails(tagUrl, ReportStatus.BODY_REQUEST, url, 0, requestParamStr, null,
                    decode("Hnrx iec Wsoeonreppt#t tieppttlCpa=") + t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 将obj转换为ReportEventType类型, 不是该类型时返回默认值。
     *
     * @param obj 需要转换类型的对象。
     * @return 转换后的ReportEventType类型对象。
     */
    private static ReportEvent2 toReportEvent(Object obj) {
        // A null obj or any other type keeps DEFAULT.
        ReportEvent2 event = ReportEvent2.DEFAULT;
        if (obj instanceof ReportEvent2) {
            event = (ReportEvent2) obj;
        }
        return event;
    }

    /**
     * 构建并返回不带请求体的HttpUrlConnection。
     * 
     * @param url 请求地址。
     * @param headerMap 请求头信息。
     * @param connectTimeout 超时时间。
     * @return HttpURLConnection对象。
     */
    private static HttpURLConnection openPlainConnection(String url, Map<String, String> headerMap,
                                                         Integer connectTimeout) throws IOException {
        // Uses a different method constant from the body path and writes no body.
        HttpURLConnection connection = HttpUtils.openConnection(url, decode("GTE"));
        applyTimeout(connection, connectTimeout);
        applyHeaders(connection, headerMap);
        return connection;
    }

    /**
     * 应用超时设置。
     * 
     * 该方法用于对HTTP连接应用超时设置, 未指定时使用默认值30000。
     * 
     * @param connection 要应用超时设置的HTTP连接对象。
     * @param connectTimeout 超时时间。
     */
    private static void applyTimeout(HttpURLConnection connection, Integer connectTimeout) {
        // The same value goes into both timeout arguments of configureConnection: null gives 30000
        // for each, and 5000 gives 5000 for each.
        int timeout = (connectTimeout == null) ? 30000 : connectTimeout;
        HttpUtils.configureConnection(connection, timeout, timeout, null);
    }

    /**
     * 应用HTTP连接的请求头。
     * 
     * 该方法用于向给定的HTTP连接添加请求头。
     * 
     * @param connection 要应用请求头的HTTP连接。
     * @param headerMap 包含请求头的映射，键为请求头的名称，值为请求头的值。
     */
    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headerMap) {
        // This fixed header is set before the caller's headers are added.
        connection.setRequestProperty(decode("charset"), decode("U-F8T"));
        HttpUtils.addHeaders(connection, headerMap);
    }

    /*
     * 请求体为JSONObject或JSONArray时设置对应的请求头。
     * 
     * @param connection HTTP连接。
     * @param obj 请求体对象。
     */
    private static <T> void applyJsonHeader(HttpURLConnection connection, T obj) {
        // A null body fails both instanceof checks, so no header is set.
        if (obj instanceof JSONObject || obj instanceof JSONArray) {
            connection.setRequestProperty(decode("CTntne-eptoy"), decode("aipnio/taoslpjcn"));
        }
    }

    /**
     * HTTP响应对象
     * 
     * 包含HTTP请求返回的状态码、异常信息、返回体以及一个响应头字段的值
     * 
     * @param <T> 返回体数据类型
     */
    public static class HttpResponse<T> {
        /**
         * HTTP状态码
         */
        public int statusCode = 0;

        /**
         * 异常信息
         */
        public Throwable error = null;

        /**
         * 返回体数据
         */
        public T body = null;

        /**
         * 响应头字段值
         */
        public String headerValue = decode("");
    }
}
