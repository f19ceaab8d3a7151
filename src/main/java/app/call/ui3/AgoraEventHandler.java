/*
 * Receives engine callbacks and forwards most of them to the object in target by reflection,
 * finding a public method whose marker annotation carries the matching number. Generic events go
 * through dispatchEvent, which picks the annotation by mode. Network-type, connection-state and
 * local-audio events instead look up a descriptor in their own table and match the descriptor's
 * code. Each route caches the found Method under a string key built from the target's toString and
 * the code, then launches the call as a coroutine on the main dispatcher. No handler is invoked
 * while target is null.
 */
package app.call.ui3;

import kotlin.collections.ArraysKt;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.analytics4.EventBuilder;
import app.calltask.DiagnosticsManager;
import app.calltask.StreamType;
import dispatch.GameLobbyList;
import app.dispatch9.LookupTable;
import app.dispatch9.ReflectInvokerTask;
import app.dispatch9.TextTable;
import app.text.LogChain;
import app.util.layout.LayoutMeasureHelper;
import app.core4.Logger;
import app.markers.MethodCode;
import app.markers.MethodId;
import app.markers.MethodOrder;
import app.markers.MethodRank;
import app.markers.MethodTag;
import app.media.units.MediaHelper;
import app.live.rtc.RtcEventCallback;
import app.live.rtc.RtcManager;
import app.stats3.StatsReporter;
import log.api.Analytics;

import android.content.Context;
import android.util.ArrayMap;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.lang.reflect.Method;

public class AgoraEventHandler implements RtcEventCallback {
    /** Channel joins made in this process (shared by every screen); from the second on each is reported. */
    public static int joinCount;
    /**
     * Reported in the rejoin analytics event and as the stream name in onRtcStats, where a null
     * value becomes a decoded default.
     */
    public String channelName;
    public String token;
    /**
     * Sent as the first argument to network-type and connection-state handlers.
     */
    public int localUid;
    public RtcEngine engine;
    public StatsReporter.NamedStatsTimer listener;
    public StatsReporter.StatsTimer statsListener;
    public Context context;
    /**
     * Receiver of all reflective dispatch. Its public methods, inherited ones included, are
     * scanned. Its toString forms part of each cache key, so two targets with equal strings share
     * cache entries.
     */
    public Object target;
    /**
     * Selects which annotation dispatchEvent matches: 1 uses MethodId, 2 uses MethodCode, and any
     * other value matches no method. The mode is part of the cache key, so changing it does not
     * reuse methods found under the old mode.
     */
    public int mode = 1;
    public static int defaultRole;
    public boolean active;
    /**
     * Uid whose remote audio and video onJoinChannelSuccess unmutes once the join succeeds.
     */
    public int remoteUid;

    /**
     * networkHandlers serves onNetworkTypeChanged, connectionHandlers serves
     * onConnectionStateChanged and uidHandlers serves onLocalAudioStateChanged. Each maps an
     * engine code to a descriptor holding text and a handler code, and keeps its own Method cache
     * apart from methodCache.
     */
    public final GameLobbyList networkHandlers = new GameLobbyList();
    public final TextTable connectionHandlers = new TextTable();
    public final LookupTable uidHandlers = new LookupTable();

    /**
     * Cache for dispatchEvent only, keyed by target, mode and event id.
     */
    public final ArrayMap<String, Method> methodCache = new ArrayMap<>();

    // Looks up the target's method annotated with the event id for the current mode,
    // caches it and invokes it in a coroutine.
    public final void dispatchEvent(int id, Object[] args) {
        ArrayMap<String, Method> methodCache = this.methodCache;

        Object target = this.target;
        if (target != null) {
            try {
                // Example: mode 1 and id 2 give the target's string, a fixed separator, 1, another
                // separator and 2. A miss costs one scan of getMethods.
                String cacheKey = target + StringDecoder.decode(":dVieuvdtieaEonuVoleA") + mode + StringDecoder.decode(":pyet") + id;
                Method cached = methodCache.get(cacheKey);

                GlobalScope scope = GlobalScope.INSTANCE;

                // A cached hit runs through InvokeHandlerTask, which logs handler failures. The
                // first, uncached call runs through InvokeHandlerTaskUnchecked, which rethrows
                // them inside the coroutine.
                if (cached != null) {
                    InvokeHandlerTask task = new InvokeHandlerTask(cached, target, args, null);
                    app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, task, 2);
                    return;
                }

                java.lang.reflect.Method[] methods = target.getClass().getMethods();
                for (java.lang.reflect.Method m : methods) {
                    final MethodId methodId = m.getAnnotation(MethodId.class);
                    final MethodCode methodCode = m.getAnnotation(MethodCode.class);

                    // Mode 1 wants @MethodId(id) and mode 2 wants @MethodCode(id). With two
                    // matching methods, the first one returned by getMethods wins, and Java does
                    // not fix that order.
                    boolean matches =
                            (methodId != null && methodId.value() == id && mode == 1) ||
                                    (methodCode != null && methodCode.value() == id && mode == 2);
                    if (!matches) continue;

                    // A method is cached only on a match, so an id with no handler repeats the
                    // full scan on every event.
                    methodCache.put(cacheKey, m);
                    InvokeHandlerTaskUnchecked task = new InvokeHandlerTaskUnchecked(m, target, args, null);
                    app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, task, 2);
                    return;
                }
            } catch (Exception e) {
                // Reflection or launch failures are printed and dropped, never reaching the engine
                // callback.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Handlers receive a decoded default instead of null, but currentRoomId below keeps the
        // raw value, which may be null.
        String safeChannel;
        if (channel != null) {
            safeChannel = channel;
        } else {
            safeChannel = StringDecoder.decode("");
        }
        dispatchEvent(2, new Object[]{safeChannel, uid, elapsed});

        RtcManager.currentRoomId = channel;

        RtcEngine engine = this.engine;
        if (engine != null) {
            // Unmutes both streams of remoteUid; only the video call's return code is logged.
            engine.muteRemoteAudioStream(this.remoteUid, false);
            int ret = engine.muteRemoteVideoStream(this.remoteUid, false);

            String tag = StringDecoder.decode("dBnaesAgeroan-qEgi");
            StringBuilder sb = new StringBuilder();
            LogChain.append("oaceua nsmSdCeornltooSemnmtiu eAotJene ueihsidcvR", sb, ret,
                    ",UTrea=dmgesrIt");
            LogChain.appendAndLog(sb, this.remoteUid, tag);
        }
    }

    @Override
    public final void onRejoinStart() {
        // Tracks an analytics event with the channel name and logs it, then dispatches id 39 with
        // no arguments, so a matching handler must take no parameters.
        EventBuilder event = new EventBuilder(StringDecoder.decode("ocseticlonnt__nnoo"));
        event.put(StringDecoder.decode("channel"), channelName);
        Analytics.Companion.track(event, false, 3);
        String tag = StringDecoder.decode("dBnaesAgeroan-qEgi");
        LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("ot iCLeotsnnnonoc")), channelName, tag);
        dispatchEvent(39, new Object[0]);
    }

    /**
     * This and the other empty overrides accept the callback and do nothing; no handler on target
     * is reached for them.
     */
    @Override
    public final void onLeaveChannel() {
    }

    @Override
    public final void onAudioDeviceReady() {
    }

    @Override
    public final void onAudioRouteChanged(int oldRoute, int newRoute) {
    }

    @Override
    public final void onFacePositionChanged(int faceCount, int faceIndex, IRtcEngineEventHandler.AgoraFacePositionInfo[] faces) {
        // Only the number of face entries is forwarded, 0 for a null array, so handlers never see
        // the face data itself.
        int safeCount = faces != null ? faces.length : 0;
        dispatchEvent(36, new Integer[]{faceCount, faceIndex, safeCount});
    }

    @Override
    public final void onRtmpStreamingStatus(int i, int j, int k, int l) {
        dispatchEvent(37, new Integer[]{i, j, k, l});
    }

    @Override
    public final void onLastmileQuality(int rating) {
        Logger.log(StringDecoder.decode("dBnaesAgeroan-qEgi"), StringDecoder.decode("ofiuneedosIEd Fdcnt:hiAos dniu f") + rating + " ");
        dispatchEvent(34, new Integer[]{rating});
    }

    @Override
    public final void onAudioQualityChanged(int value1, int value2, int value3, int value4) {
        dispatchEvent(35, new Integer[]{value1, value2, value3, value4});
    }

    @Override
    public final void onAudioMixingStateChanged(int state, int reason) {
        dispatchEvent(999, new Integer[]{state, reason});
    }

    @Override
    public final void onRemoteAudioStopped() {
    }

    @Override
    public final void onStreamMessageError(String s, int num, int code) {
    }

    @Override
    public final void onContentInspectResult(int x) {
    }

    @Override
    public final void onNetworkTypeChanged(int type) {
        int uid = this.localUid;
        GameLobbyList networkHandlers = this.networkHandlers;
        ArrayMap<Integer, GameLobbyList.Descriptor> descriptors = networkHandlers.descriptors;

        // An unknown type is still logged with a decoded default text, but nothing is dispatched
        // because of the containsKey check below.
        GameLobbyList.Descriptor entry = descriptors.get(type);
        String detail = (entry != null) ? entry.text : null;
        if (detail == null) detail = StringDecoder.decode("");

        Object[] args = new Object[]{uid, detail};

        Logger.log(StringDecoder.decode("dBnaesAgeroan-qEgi"),
                LogChain.format("oknewhpog pyTty:atn d eCeNer", new StringBuilder(), type, " :  eosrna", detail));

        Object target = this.target;
        ArrayMap<String, Method> methodCache = networkHandlers.methods;

        // Unlike dispatchEvent, the key and the match use the descriptor's code, not the raw type.
        // For example, a type mapped to code 7 looks for @MethodRank(7) and caches under the
        // target string plus 7.
        if (descriptors.containsKey(type) && target != null) {
            try {
                String cacheKey = target + StringDecoder.decode(":Etenyk:rteNatowvtepSte")
                        + ((descriptors.get(type) != null) ? descriptors.get(type).code : null);

                Method cached = methodCache.get(cacheKey);

                GlobalScope scope = GlobalScope.INSTANCE;

                // Cached calls go through InvokeHandlerTask, the first call through
                // ReflectInvokerTask.
                if (cached != null) {
                    InvokeHandlerTask suspendTask = new InvokeHandlerTask(cached, target, args, null);
                    app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, suspendTask, 2);
                    return;
                }

                java.lang.reflect.Method[] methods = target.getClass().getMethods();
                for (java.lang.reflect.Method m : methods) {
                    MethodRank methodRank = m.getAnnotation(MethodRank.class);
                    if (methodRank == null) continue;

                    Integer code = (descriptors.get(type) != null) ? descriptors.get(type).code : null;
                    if (code == null || methodRank.value() != code)
                        continue;

                    methodCache.put(cacheKey, m);
                    ReflectInvokerTask task = new ReflectInvokerTask(m, target, args, null);
                    app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, task, 2);
                    // break has the same effect as return here, since nothing follows the loop
                    // inside the try.
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        StringBuilder oBuilder = new StringBuilder();
        Logger.log(StringDecoder.decode("dBnaesAgeroan-qEgi"), LayoutMeasureHelper.buildKeyValueString("ote  ihanasottcgCannetto: nSdeneC", oBuilder, state, " :  eosrna", reason));

        // Id 1 is dispatched for every change, before the reason-specific handling below.
        dispatchEvent(1, new Integer[]{state, reason});

        GlobalScope scope = GlobalScope.INSTANCE;

        // Reason 3 tears the call down. This object must be a CallFragment, or the cast throws
        // ClassCastException out of the callback. ResetVideoTask then clears both canvases and
        // leaves the channel.
        if (reason == 3) {
            CallFragment target2 = (CallFragment) this;
            ResetVideoTask task = new ResetVideoTask(target2, null);
            app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, task, 2);

            dispatchEvent(10, new Integer[]{state, reason});

            StringBuilder logBuilder = new StringBuilder();
            MediaHelper.appendLabeled("ote  ihanasottcgCannetto: nSdeneC", logBuilder, state, " :  eosrna", reason);
            Logger.log(StringDecoder.decode("dBnaesAgeroan-qEgi"), logBuilder.append(StringDecoder.decode(" _eevd\uff09_n(reraybbsn")).toString());

        } else {
            // Any other reason goes to connectionHandlers, keyed by reason. Handlers get localUid
            // and the descriptor text, and must carry a @MethodTag equal to the descriptor's code.
            int uid2 = this.localUid;
            int code = reason;

            TextTable textTable = this.connectionHandlers;

            TextTable.Descriptor d = textTable.descriptors.get(code);
            String reasonText = (d != null) ? d.text : null;
            if (reasonText == null) reasonText = StringDecoder.decode("");

            Object[] args = new Object[]{uid2, reasonText};

            StringBuilder debugBuilder = new StringBuilder();
            String LOG_TAG = StringDecoder.decode("dBnaesAgeroan-qEgi");
            MediaHelper.appendLabeled("ote  ihanasottcgCannetto: nSdeneC", debugBuilder, state, " :  eosrna", code);
            Logger.log(LOG_TAG, debugBuilder
                    .append(StringDecoder.decode(" (")).append(reasonText).append("）").toString());

            Object target = this.target;
            ArrayMap<String, Method> methods = textTable.methods;

            // The log above is written even when no descriptor exists; only the dispatch is
            // skipped.
            if (!textTable.descriptors.containsKey(code) || target == null) {
                return;
            }

            try {
                String cacheKey = target + StringDecoder.decode(":ee:CnttEtnSenNtneocepoiattyv")
                        + ((textTable.descriptors.get(code) != null) ? textTable.descriptors.get(code).code : null);

                Method cached = methods.get(cacheKey);

                if (cached != null) {
                    InvokeHandlerTask suspendTask = new InvokeHandlerTask(cached, target, args, null);
                    app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, suspendTask, 2);
                    return;
                }

                java.lang.reflect.Method[] methodList = target.getClass().getMethods();
                for (java.lang.reflect.Method mm : methodList) {
                    final MethodTag methodTag = mm.getAnnotation(MethodTag.class);
                    if (methodTag == null) continue;

                    Integer descriptorCode = (textTable.descriptors.get(code) != null) ? textTable.descriptors.get(code).code : null;
                    if (descriptorCode != null && methodTag.value() == descriptorCode) {
                        methods.put(cacheKey, mm);
                        InvokeHandlerTaskUnchecked stateTask = new InvokeHandlerTaskUnchecked(mm, target, args, null);
                        app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, stateTask, 2);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onUserMuteAudio(int value1, boolean value2) {
    }

    @Override
    public final void onUserMuteVideo(int value1, boolean value2) {
    }

    @Override
    public final void onVideoPublishStateChanged(Constants.VideoSourceType value1, String value2, int value3, int value4, int value5) {
    }

    @Override
    public final void onVideoStopped() {
    }

    @Override
    public final void onFirstFrameSent() {
    }

    @Override
    public final void onRemoteVideoSubscribed(int value1, int value2) {
    }

    @Override
    public final void onRemoteSubscribed(int value1, int uid) {
    }

    @Override
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfos, int speakerCount) {
    }

    @Override
    public final void onAudioPublishStateChanged(String value1, int value2, int value3, int value4) {
    }

    @Override
    public final void onChannelMediaRelayStateChanged(final int state, final int code) {
    }

    @Override
    public final void onLocalAudioStateChanged(int value1, int value2, int value3) {
        // value2 picks the descriptor and must be in the table, even when the watched-key redirect
        // below would replace it.
        Integer[] states = new Integer[]{value1, value2, value3};

        LookupTable lookupTable = this.uidHandlers;
        Object target = this.target;

        ArrayMap<String, Method> methodCache = lookupTable.methods;
        // fallbackCode is used when value1 is nonzero and errorCode when it is zero, both only
        // after a watched key shows up.
        int successCode = lookupTable.fallbackCode;
        int errorCode = lookupTable.errorCode;

        Integer[] watchedKeys = lookupTable.keys;
        Integer key = value2;
        ArrayMap<Integer, LookupTable.Descriptor> descriptors = lookupTable.descriptors;

        if (!descriptors.containsKey(key) || target == null) return;

        try {
            int a1 = states[0];
            int a2 = states[1];
            int a3 = states[2];

            String stateText = lookupTable.textFor(value2);

            // A watched value redirects the event to the error or fallback entry
            if (ArraysKt.contains(watchedKeys, a2) || ArraysKt.contains(watchedKeys, a3)) {
                // Example: values (0, k, w) with w watched send key errorCode and its text, while
                // (1, k, w) send fallbackCode.
                if (a1 == 0) {
                    key = errorCode;
                    stateText = lookupTable.textFor(key);
                } else {
                    key = successCode;
                    stateText = lookupTable.textFor(key);
                }

                // Only the redirect path replaces a null text with a default; an unredirected
                // value2 passes on whatever textFor returned.
                if (stateText == null) stateText = StringDecoder.decode("");
            }

            // Handlers receive value1 and the text; value2 and value3 only steer the lookup.
            Object[] args = new Object[]{a1, stateText};

            // If the redirected key has no descriptor, the key ends in null and the scan below
            // finds no match, so nothing runs.
            String cacheKey = target + StringDecoder.decode(":QvetitNlawEya:utyeSekrttepnot")
                    + ((descriptors.get(key) != null) ? descriptors.get(key).code : null);

            Method cached = methodCache.get(cacheKey);

            GlobalScope scope = GlobalScope.INSTANCE;
            if (cached != null) {
                InvokeHandlerTask immediateTask = new InvokeHandlerTask(cached, target, args, null);
                app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, immediateTask, 2);
                return;
            }

            java.lang.reflect.Method[] scanMethods = target.getClass().getMethods();
            for (java.lang.reflect.Method m2 : scanMethods) {
                final MethodOrder methodOrderAnn = m2.getAnnotation(MethodOrder.class);
                if (methodOrderAnn == null) continue;

                Integer descriptorCode = (descriptors.get(key) != null) ? descriptors.get(key).code : null;
                if (descriptorCode == null || methodOrderAnn.value() != descriptorCode)
                    continue;

                methodCache.put(cacheKey, m2);
                InvokeHandlerTaskUnchecked fallbackTask = new InvokeHandlerTaskUnchecked(m2, target, args, null);
                app.core.CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, null, fallbackTask, 2);
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (stats != null) {
            // Reports sent and received byte counts under the channel name as a video-call stream;
            // a null stats object is ignored.
            DiagnosticsManager.INSTANCE.reportStream(channelName != null ? channelName : StringDecoder.decode(""), stats.txBytes, stats.rxBytes, StreamType.VIDEO_CALL);
        }
    }

    @Override
    public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("oAtvttae=dereraiie,nsReutdtSciomBoe"));
        // Logs null when stats is null. The bitrate is only logged, never dispatched.
        sb.append(stats != null ? Integer.valueOf(stats.receivedBitrate) : null);

        String result = sb.toString();

        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("dBnaesAgeroan-qEgi");
        logger.d(tag, result);
    }

    @Override
    public final void onStreamClosed() {
    }

    @Override
    public final void onEngineWarning() {
    }

    @Override
    public final void onPlayerReady() {
    }
}
