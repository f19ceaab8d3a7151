/*
 * Tracks whether the device has an available network and of which type, and turns system
 * broadcasts into CONNECTED, DISCONNECTED or TYPE_CHANGED events for one NetworkListener. register
 * takes a snapshot of the active network into the cached connected and typeName fields, then
 * registers the receiver. Each matching broadcast is compared against that cache, and the cache is
 * updated before the event is dispatched. unregister removes the receiver, and isAvailable
 * combines the cached flag with a fresh query.
 */
package com.netease.nimlib.push.network;

import StringDecoder.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.network.NetworkConstants.NetworkEvent;
import com.netease.nimlib.util.NetworkUtils;

/**
 * 网络监视器
 */
public class NetworkMonitor {

    private Context context;

    private NetworkListener listener;

    /**
     * Mirrors NetworkInfo.isAvailable of the active network at the last snapshot or broadcast, not
     * isConnected; stays false until register runs.
     */
    private boolean connected;

    /**
     * Type name of the active network while connected is true, otherwise null; lets the receiver
     * spot a type switch when availability has not changed.
     */
    private String typeName;

    public NetworkMonitor(Context context, NetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Always queries NetworkUtils directly and ignores the cached state.
     */
    public boolean queryAvailable() {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public void register() {

        // This system service only gates the initial snapshot; if it is null the cache keeps its
        // defaults of false and null.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));

        if (cm != null) {
            final NetworkInfo info = NetworkUtils.getActiveNetworkInfo2(context);
            // Taking the snapshot before registering means the first broadcast is compared against
            // the real current state, so a broadcast that reports no change dispatches nothing.
            connected = info != null && info.isAvailable();
            typeName = connected ? info.getTypeName() : null;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("an.IAinTN.OYrnToNH.IeVtCCdGCE_nocENd"));

        // Failures are caught and logged, not thrown; on Android, unregistering a receiver that
        // was never registered throws IllegalArgumentException, which the catch in unregister
        // absorbs.
        try {
            context.registerReceiver(receiver, filter);
            TaggedLogger.logInfo(StringDecoder.decode("CvhtciryeotaentinWc"), StringDecoder.decode("rRecseereevigitr"));
        } catch (Throwable e) {
            TaggedLogger.logException(StringDecoder.decode("CvhtciryeotaentinWc"), StringDecoder.decode("rR iircoegrrsrreeevtee"), e);
        }
    }

    public void unregister() {
        try {
            context.unregisterReceiver(receiver);
            TaggedLogger.logInfo(StringDecoder.decode("CvhtciryeotaentinWc"), StringDecoder.decode("ueetrReiesirerncgv"));
        } catch (Throwable e) {
            TaggedLogger.logException(StringDecoder.decode("CvhtciryeotaentinWc"), StringDecoder.decode("ueenReiveig rrrecrotsrer"), e);
        }
    }

    public boolean isAvailable() {
        // A true cached flag returns true without a fresh query; only a false cache falls through
        // to NetworkUtils.
        return this.connected || NetworkUtils.isNetworkAvailable(context);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isConnected = false;
            String action = intent.getAction();
            if (StringDecoder.decode("an.IAinTN.OYrnToNH.IeVtCCdGCE_nocENd").equals(action)) {
                NetworkInfo info = NetworkUtils.getActiveNetworkInfo2(context);
                final boolean isAvailable = info != null && info.isAvailable();
                final String netType = isAvailable ? info.getTypeName() : null;
                // isConnected is only logged; every decision below uses isAvailable.
                if (info != null && info.isConnected()) {
                    isConnected = true;
                }
                TaggedLogger.logInfo(StringDecoder.decode("CvhtciryeotaentinWc"),
                        StringDecoder.decode("rCVIn= INceCTeiIi NOdEsc_eTtYe,Nvno OCAeCT") + isConnected + StringDecoder.decode(",lia=  abavel") + isAvailable + StringDecoder.decode(",eNpyem =at ") + netType);
                // An availability flip updates the cache and dispatches CONNECTED or DISCONNECTED;
                // TYPE_CHANGED is sent only when availability stayed true and the type name
                // differs. The cache is written before dispatch, so listeners that call
                // isAvailable already see the new state.
                if (connected != isAvailable) {
                    connected = isAvailable;
                    typeName = netType;
                    dispatchNetworkChange(connected);
                } else if (connected && !netType.equals(typeName)) {
                    typeName = netType;
                    dispatchEvent(NetworkEvent.TYPE_CHANGED);
                }
            }
        }
    };

    private void dispatchNetworkChange(boolean connected) {
        if (connected) {
            dispatchEvent(NetworkEvent.CONNECTED);
        } else {
            dispatchEvent(NetworkEvent.DISCONNECTED);
        }
    }

    private void dispatchEvent(NetworkEvent event) {
        // The listener is copied to a local before the null check; a null listener just drops the
        // event, and the log after it runs either way.
        NetworkListener listener = this.listener;
        if (listener != null) {
            listener.onNetworkEvent(event);
        }

        if (connected) {
            TaggedLogger.logError(StringDecoder.decode("ntn yewc:eo tg ot ekahrdp") + typeName);
        }
    }

    /**
     * 网络状态监听器
     */
    public interface NetworkListener {
        void onNetworkEvent(NetworkEvent event);
    }

}
