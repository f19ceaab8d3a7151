/*
 * Static helpers for HttpURLConnection: building a query string, opening and configuring
 * connections, checking TLS host names against a list, writing request bodies and reading
 * responses, and resolving or classifying hosts. openConnection fixes the request method.
 * applyRequestSettings and setStreamingLength read that method back, so they must follow it. All
 * settings and headers must be in place before writeRequestBody, because HttpURLConnection refuses
 * them once the output stream has been obtained. The close helpers swallow IOException so that
 * they can run in finally blocks.
 */
package com.netease.nimlib.net.util;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.config.ServerLinks;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpUtils {

    /**
     * Appends a separator, then each key and value in map iteration order, each pair followed by a
     * joining character. It then cuts off the last character, which drops the final joiner. Keys
     * and values are not encoded. A null or empty map returns requestUrl unchanged. A null
     * requestUrl makes the StringBuilder throw, and null is returned.
     */
    public static String appendQueryParams(String requestUrl, Map<String, String> query) {
        if (query != null && !query.isEmpty()) {
            try {
                StringBuilder sb = new StringBuilder(requestUrl);
                sb.append(StringDecoder.decode("?"));
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append(StringDecoder.decode("="));
                    sb.append(entry.getValue());
                    sb.append(StringDecoder.decode("&"));
                }
                requestUrl = sb.toString();
                requestUrl = requestUrl.substring(0, requestUrl.length() - 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return requestUrl;
    }

    public static void closeStream(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text of the first IPv6 address as soon as it is seen. Otherwise it returns the
     * first other address. Example: for [v4 A, v6 B] it returns B, and for [v4 A, v4 C] it returns
     * A. An unknown host gives null.
     */
    public static String resolveHostAddress(String host) {
        try {
            InetAddress[] inetAddressArray = InetAddress.getAllByName(host);
            if (inetAddressArray == null || inetAddressArray.length == 0) {
                return null;
            }
            String hostAddress = null;
            for (InetAddress address : inetAddressArray) {
                if (address instanceof Inet6Address) {
                    return ((Inet6Address) address).getHostAddress();
                }
                if (CommonUtils.isEmpty(hostAddress)) {
                    // 优先取第一个
                    hostAddress = address.getHostAddress();
                }
            }
            return hostAddress;
        } catch (UnknownHostException e) {
            TaggedLogger.d(StringDecoder.decode("HstpittlU"), StringDecoder.decode("foevtDaeo sdTr6vsel lpIoin"));
            return null;
        }
    }

    /**
     * 返回是否为https连接
     */
    public static boolean isHttpsConnection(HttpURLConnection connect) {
        return connect != null && (connect instanceof HttpsURLConnection);
    }

    /**
     * 创建HTTP连接
     */
    public static HttpURLConnection openConnection(String url, String method) throws IOException {
        // Opening does not connect yet. A URL whose scheme does not give an HttpURLConnection
        // fails the cast with ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    /**
     * 配置指定的主机为可信域名
     */
    public static void setAllowedHost(HttpURLConnection connection, final String trustHost) {
        // An empty host leaves the connection's default verifier in place.
        if (TextUtils.isEmpty(trustHost)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>(1);
        list.add(trustHost);
        setAllowedHosts(connection, list);
    }

    /**
     * 配置指定的一组主机为可信域名
     */
    public static void setAllowedHosts(HttpURLConnection connection, final List<String> hosts) {
        // The cast throws for a plain HTTP connection, and the outer catch only logs that case.
        try {
            if (hosts != null && !hosts.isEmpty()) {
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        boolean result = false;
                        try {
                            for (String item : hosts) {
                                result = HttpsURLConnection.getDefaultHostnameVerifier().verify(item, sslSession);
                                if (result) {
                                    break;
                                }
                            }
                            if (result) {
                                TaggedLogger.logVerbose(StringDecoder.decode("HstpittlU"), StringDecoder.decode("HSeo steoaytr vcSneeVsfIsiptciriefuhssmn p rs L"));
                            } else {
                                TaggedLogger.e(StringDecoder.decode("HstpittlU"), StringDecoder.decode("HSeo fIfhviLna Soeti arnt ieeVrrltspsisyf pm"));
                            }
                        } catch (Throwable e) {
                        }
                        return result;
                    }
                });
            }
            TaggedLogger.logVerbose(StringDecoder.decode("HstpittlU"), StringDecoder.decode("sIirprlpeHeeVtisurLSf tt,S=") + connection.getURL() + StringDecoder.decode(",Hsd=samtetoaw nne") + hosts);
        } catch (Throwable e) {
            TaggedLogger.logTrace(StringDecoder.decode("HstpittlU"), StringDecoder.decode("sIirtVeHeosetfeiprLp :tS rSrr") + e.getMessage());
        }
    }

    public static void configureConnection(HttpURLConnection connection, int connectTimeout, int socketReadTimeout, String method) {
        applyRequestSettings(connection, connectTimeout, socketReadTimeout, method, StringDecoder.decode(""));
    }

    /**
     * Sets the user agent from the device info, adds the host header only when host is non-empty,
     * sets both timeouts and turns caching off. For the one method compared below, it also enables
     * output and input, so that the request can carry a body.
     */
    public static void applyRequestSettings(HttpURLConnection connection, int connectTimeout, int socketReadTimeout, String method, String host) {
        String agent = CommonUtils.getDeviceInfo();
        connection.setRequestProperty(StringDecoder.decode("UneteA-sgr"), agent);
        if (!TextUtils.isEmpty(host)) {
            connection.setRequestProperty(StringDecoder.decode("Hots"), host);
        }
        connection.setReadTimeout(socketReadTimeout);
        connection.setConnectTimeout(connectTimeout);
        connection.setUseCaches(false);
        if (StringDecoder.decode("POTS").equals(connection.getRequestMethod())) {
            connection.setDoOutput(true);
            connection.setDoInput(true);
        }
    }

    /**
     * @param connection 连接对象
     * @param length     请求内容长度
     */
    public static void setStreamingLength(HttpURLConnection connection, int length) {
        // Only the method compared here is affected. A length of zero or less selects chunked
        // mode, where 0 asks for the default chunk size. Any positive length fixes the body size,
        // and the body written must then match it exactly.
        if (StringDecoder.decode("POTS").equals(connection.getRequestMethod())) {
            if (length <= 0) {
                connection.setChunkedStreamingMode(0);
            } else {
                connection.setFixedLengthStreamingMode(length);
            }
        }
    }

    /**
     * 添加HTTP头协议
     */
    public static void addHeader(HttpURLConnection connection, String name, String value) {
        // A header with an empty name or value is skipped without error. addRequestProperty adds a
        // further value rather than replacing an existing one.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        connection.addRequestProperty(name, value);
    }

    /**
     * 批量添加HTTP头协议
     */
    public static void addHeaders(HttpURLConnection connection, Map<String, String> param) {
        // Each entry goes through addHeader, so entries with an empty key or value are skipped
        // too.
        if (param != null && !param.isEmpty()) {
            Set<String> set = param.keySet();
            for (String key : set) {
                addHeader(connection, key, param.get(key));
            }
        }
    }

    /**
     * HTTP协议中主动发送新的数据块（写数据）
     */
    public static void writeRequestBody(HttpURLConnection connection, byte[] buffer) throws IOException {
        OutputStream os = connection.getOutputStream();
        // Chooses gzip compression when the request property read here equals the compared
        // literal. Otherwise it writes the bytes unchanged. Closing the wrapper also closes the
        // connection stream, and for gzip it writes the stream trailer.
        OutputStream output = StringDecoder.decode("gzpi").equals(connection.getRequestProperty(StringDecoder.decode("CEoceno-tnitndng"))) ? new GZIPOutputStream(new BufferedOutputStream(os)) : new DataOutputStream(os);
        try {
            output.write(buffer);
            output.flush();
        } finally {
            closeOutputStream(output);
        }
    }

    /**
     * 读取HTTP响应内容
     */
    public static String readStreamAsString(InputStream is) throws IOException {
        // Reads the whole response into memory in 1024-byte chunks and decodes it with the named
        // charset. The input stream is closed even when reading or decoding fails.
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            return new String(baos.toByteArray(), StringDecoder.decode("U-F8T"));
        } finally {
            closeStream(is);
            closeOutputStream(baos);
        }
    }

    public static void closeOutputStream(OutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * host是否为一个ip地址
     */
    public static boolean isIpAddressUrl(final String url) {
        URL u = null;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }
        final String host = u.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        InetAddress address = null;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return false;
        }
        if (address == null) {
            return false;
        }
        String ip = address.getHostAddress();
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        return host.equals(ip) || (host.charAt(0) == '[' && address instanceof Inet6Address);
    }

    /**
     * 从SDK配置中解析出上传主机
     */
    public static List<String> getHostsFromConfig() {
        ArrayList<String> hosts = new ArrayList<>();
        try {
            // Splits the configured string and keeps the host of each URL. A null config or a
            // malformed entry ends parsing early, and the hosts gathered so far are returned.
            String config = ServerLinks.getNosUploadLbs();
            String[] urlArray = config.split(StringDecoder.decode(";"));
            for (String url : urlArray) {
                URL item = new URL(url);
                hosts.add(item.getHost());
            }
        } catch (Throwable e) {
        }
        return hosts;
    }
}
