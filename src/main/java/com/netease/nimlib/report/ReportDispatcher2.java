/*
 * Static entry points that route connection-record calls to one of two recorders. ReportSession is
 * used when AuthState.isSessionEnabled() is true at the time of the call, and EventReporter2
 * otherwise. The choice is made on each call, so a start and its finish reach different recorders
 * if the flag changes between them. Every method catches Throwable and logs it.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.util.NetworkUtils;

import java.util.Locale;

/**
 * 处理上报模块的总出入口
 */
public class ReportDispatcher2 {
    
    /**
     * 开始记录事件
     */
    public static void reportStatus() {
        try {
            // Starts a new connection record on the chosen recorder.
            if (AuthState.isSessionEnabled()) {
                ReportSession.getInstance().startEvent();
            } else {
                EventReporter2.getInstance().sendCreateEvent();
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("StyaEenneMgcnavr"), StringDecoder.decode("sc1ir5okxrttnaeatcev pTteEn"), t);
        }
    }

    /**
     * 结束当前连接记录
     */
    public static void reportState(boolean isSuccess, int index) {
        try {
            if (AuthState.isSessionEnabled()) {
                // isSuccess and index are passed through unchanged to whichever recorder is
                // chosen.
                ReportSession.getInstance().finishWithStatus(isSuccess, index);
            } else {
                EventReporter2.getInstance().completeEvent(isSuccess, index);
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("StyaEenneMgcnavr"), StringDecoder.decode("sk octvci cxs nisEtst Tpoep,eeSe1ncaru5=") + isSuccess + StringDecoder.decode(",  o ec=d") + index, t);
        }
    }

    /**
     * 结束当前连接记录
     */
    public static void reportMessage(boolean isSuccess, String message) {
        try {
            if (AuthState.isSessionEnabled()) {
                ReportSession.getInstance().finishEvent(isSuccess, message);
            } else {
                EventReporter2.getInstance().completeEventWithMessage(isSuccess, message);
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("StyaEenneMgcnavr"), StringDecoder.decode("sk octvci cxs nisEtst Tpoep,eeSe1ncaru5=") + isSuccess + StringDecoder.decode(",p is=oirt ednc ") + message, t);
        }
    }

    /**
     * 登出、未登录或断网时以失败结束当前记录
     */
    public static boolean reportStatusCode(StatusCode code) {
        // Before the SDK is ready nothing is recorded, and false tells the caller the code was not
        // handled.
        if (!SdkContext.isSdkReady()) {
            return false;
        }
        try {
            // Only these three codes end the record; any other code returns false.
            if (code == StatusCode.LOGOUT || code == StatusCode.UNLOGIN || code == StatusCode.NET_BROKEN) {
                String message;
                if (code == StatusCode.LOGOUT) {
                    // Logout gets a fixed message with no network details.
                    message = StringDecoder.decode("uone yg ostsidl urcnurg");
                } else {
                    Context context = SdkContext.getContext();
                    if (context != null) {
                        // Locale.ENGLISH keeps the message format independent of the device
                        // locale. The message records the status code, network availability and
                        // connection state.
                        message = String.format(Locale.ENGLISH, StringDecoder.decode("cbunuii%wesri %A:tcnesseeoecrtslr:oysae nstitkaakn NNe,bnnvng o otC:%ldts d  , sc"),
                                code, NetworkUtils.isNetworkAvailable(context), NetworkState.isConnected(context));
                    } else {
                        // Without a context only the status code is appended.
                        message = StringDecoder.decode("cbunxlsc yt, ogtloe,surs =dnakotriecn n ntn nes tui ") + code;
                    }
                }
                // reportMessage logs its own failures, so true is returned even if the recorder
                // threw.
                reportMessage(false, message);
                return true;
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("StyaEenneMgcnavr"), StringDecoder.decode("ba oueettnt, Ei=v kc esxonkTatrcpersn") + code, t);
        }
        return false;
    }
    
    /**
     * 记录连接过程中发送接收过的 Packet
     */
    public static void reportPacket(Packet packet, int status) {
        try {
            // Packets are recorded only in session mode; otherwise they are dropped.
            if (AuthState.isSessionEnabled()) {
                ReportSession.getInstance().addPacketRecord(packet, status);
            }
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("StyaEenneMgcnavr"), StringDecoder.decode("aEmiceovxTtdIdektctn pareen"), t);
        }
    }
}
