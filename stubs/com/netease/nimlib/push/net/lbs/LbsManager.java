/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.net.lbs;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.callback.Callback2;
import com.netease.nimlib.config.DefaultServerLinks;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's address service (LBS) client. The SDK asks it through the high-availability library,
 * which is not here, so this stand-in asks the address service itself: it fetches the LBS address
 * (DefaultServerLinks, this machine unless set otherwise) over HTTP, hands the code and the reply
 * text to the response callbacks, and hands the link address to the address callbacks. With no
 * address service running the reply is a failure code (-1 when nothing answered), which the
 * callers ignore.
 */
public final class LbsManager {

    private static final LbsManager INSTANCE = new LbsManager();

    private static final int TIMEOUT_MS = 5000;

    private final List<NativeHighAvailableGetLbsResponseCallback> responseCallbacks = new CopyOnWriteArrayList<>();

    private final List<Callback2<Object>> addressCallbacks = new CopyOnWriteArrayList<>();

    private volatile boolean expired = true;

    private volatile LbsAddress lastSucceeded;

    private LbsManager() {
    }

    public static LbsManager getInstance() {
        return INSTANCE;
    }

    /** Adds a callback for the address service's replies (once). */
    public void registerCallback(NativeHighAvailableGetLbsResponseCallback callback) {
        if (callback != null && !responseCallbacks.contains(callback)) {
            responseCallbacks.add(callback);
        }
    }

    /** The same as {@link #registerCallback}. */
    public void registerLbsResponseCallback(NativeHighAvailableGetLbsResponseCallback callback) {
        registerCallback(callback);
    }

    /** The same as {@link #registerCallback}. */
    public void addCallback(NativeHighAvailableGetLbsResponseCallback callback) {
        registerCallback(callback);
    }

    /** Adds a callback that receives each link address to connect to (an {@link LbsAddress}). */
    @SuppressWarnings("unchecked")
    public void addCallback(Callback2 callback) {
        if (callback != null && !addressCallbacks.contains(callback)) {
            addressCallbacks.add((Callback2<Object>) callback);
        }
    }

    public void removeCallback(Object callback) {
        responseCallbacks.remove(callback);
        addressCallbacks.remove(callback);
    }

    /** Asks the address service on a background thread; the callbacks are called on that thread. */
    public void requestLbs() {
        Thread thread = new Thread(this::fetch, "nim-lbs");
        thread.setDaemon(true);
        thread.start();
    }

    /** Asks again when the addresses are out of date (never fetched, or dropped since). */
    public void refreshIfExpired() {
        if (expired) {
            requestLbs();
        }
    }

    public void clearCache() {
        expired = true;
    }

    /** Another network may reach other addresses: the next refresh asks again. */
    public void onNetworkChanged() {
        expired = true;
    }

    /** A link address did not work: the next refresh asks again. */
    public void reportFailure() {
        expired = true;
    }

    public void onAddressSucceeded(LbsAddress address) {
        lastSucceeded = address;
    }

    /** The link addresses to try when nothing else is known: the default link and its backups. */
    public String[] getServerAddresses() {
        List<String> addresses = new ArrayList<>();
        addresses.add(DefaultServerLinks.instance.getDefaultLink());
        addresses.addAll(DefaultServerLinks.instance.getDefaultLinkBackups());
        return addresses.toArray(new String[0]);
    }

    private void fetch() {
        int code = -1;
        String body = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(DefaultServerLinks.instance.getLbs()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                body = readAll(connection.getInputStream());
                expired = false;
            }
        } catch (Exception e) {
            code = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        for (NativeHighAvailableGetLbsResponseCallback callback : responseCallbacks) {
            callback.onGetLbsResponse(code, body);
        }
        LbsAddress address = lastSucceeded != null ? lastSucceeded : new LbsAddress(DefaultServerLinks.instance.getDefaultLink());
        for (Callback2<Object> callback : addressCallbacks) {
            callback.onCallback(address);
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
