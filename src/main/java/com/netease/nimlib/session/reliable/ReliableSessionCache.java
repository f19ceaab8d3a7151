/*
 * Keeps, per conversation, time ranges (SessionInfo) of messages held locally, both in the
 * in-memory map sessionInfos and as rows written through MsgDBHelper, and uses them to decide
 * whether a dynamic message fetch must go to the server. Sent and received messages are buffered
 * per session and flushed 5000 ms later on the default handler thread, where each one extends the
 * cached range or opens a new one from the provider's last sync time. Server query results become
 * a range in resolveSessionInfo, are merged with overlapping stored rows in saveSessionInfo, and
 * local messages matching by uuid, range coverage or a zero server id are returned sorted through
 * an Invocation. SessionWatchers built by setProvider are started, stopped, paused or resumed by
 * dispatchMessages and handleRemoteUpdates, and report back through onSessionUpdate. Every public
 * method, flushPending and the anchor callback lock the singleton, which guards all the maps and
 * the provider.
 */
package com.netease.nimlib.session.reliable;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.util.Pair;

import app.call5.ListHelper;

import app.wire.render.ImMessageFilter;

import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.request.session.MessageQuery;
import com.netease.nimlib.biz.request.session.SessionQuery;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.update.SessionQueryResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.log.core.sdk.LogUtil;
import com.netease.nimlib.push.PushPrefs;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.PushCallback;
import com.netease.nimlib.session.SessionConfig;
import com.netease.nimlib.session.SessionIdResolver;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Cache manager for sessions
 */

public class ReliableSessionCache implements SessionWatcher.SessionEventListener {

    // 单例
    private static final ReliableSessionCache instance = new ReliableSessionCache();

    /**
     * Delay in milliseconds passed to Handler.postDelayed: the first buffered message schedules a
     * flush 5000 ms later, and messages arriving in that window only replace their session's entry
     * in pendingMessages.
     */
    private final static long MESSAGE_CACHE_THRESHOLD_TIME = 5 * 1000L;

    /**
     * Generic one-method callback; queryAnchorMessage uses it with a Void result and passes null
     * when the anchor cannot be confirmed.
     */
    public interface Callback2<T, S> {
        S onCallback(T t);
    }

    /**
     * Keys of sessions removed through removeSession or dropSession; isSaveable refuses to persist
     * any range whose key is here, until clearAllState empties the set.
     */
    private final Set<String> removedSessionKeys = new HashSet<>();
    /**
     * Latest known range per session key, read by needsRemoteFetch and getSessionInfo and written
     * through putSessionInfo.
     */
    private final Map<String, SessionInfo> sessionInfos = new HashMap<>();
    // 各会话的监视器
    private final Map<String, SessionWatcher> watchers = new HashMap<>();
    // 会话时间管理者
    private SessionProvider provider;
    // 存放实时消息，收到的和发送的
    private final Map<String, IMMessageImpl> pendingMessages = new HashMap<>();
    // 全局开关，一旦被关闭则永久关闭该行为
    private volatile boolean disabled = false;

    /**
     * flushPending runs on this handler's thread, not the caller's, which is why it takes the
     * monitor explicitly.
     */
    private final Handler handler = HandlerThreadManager.getInstance().getDefaultHandler();
    /**
     * True while a flush is posted and not yet started, so a burst of messages posts a single
     * delayed task; flushPending clears it before processing, and later messages then post a new
     * one.
     */
    private volatile boolean flushScheduled = false;

    private ReliableSessionCache() {
    }

    /**
     * Null-safe mapper used to build the set of uuids from a server batch.
     */
    private static String messageUuid(IMMessageImpl msg) {
        return msg == null ? null : msg.getUuid();
    }

    /**
     * Grouping key for collectSessionKeys; a null message maps to a null key.
     */
    private static String messageSessionKey(IMMessageImpl msg) {
        if (msg == null) {
            return null;
        }
        return SessionKeys.build(msg.getSessionType(), msg.getSessionId());
    }

    public static ReliableSessionCache getInstance() {
        return instance;
    }

    /**
     * 根据消息所属的会话启动或停止对应的监视器
     *
     * @param messages 消息列表
     */
    public synchronized void dispatchMessages(List<IMMessageImpl> messages,
                                              WatcherTrigger listener) {

        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:dssis%oeag=ccases  cs%sng rnes:veoomuS:n()eusS zMna,iteye")
                        , Integer.valueOf(CollectionUtils.size(messages)), listener));

        // Grouping by session key means each watcher gets one call however many messages of its
        // session arrive in the list.
        List<Pair<SessionTypeEnum, String>> typeSessionIdList = collectSessionKeys(messages);
        // With ONLINE the watchers are started, with OFFLINE stopped; sessions without a watcher
        // are skipped.
        enableWatchers(typeSessionIdList, listener);
    }

    /**
     * 移除会话的缓存和持久化的可靠信息
     *
     * @param sessionId   会话 ID
     * @param sessionType 会话类型
     */
    public synchronized void removeSession(String sessionId, SessionTypeEnum sessionType) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:egiso%olenspcoaIs  esesns yns%:CsnoeTa:ns)(udTi,sMosit re"),
                        sessionId, sessionType));

        // 清除缓存会话
        String sessionKey = SessionKeys.build(sessionType, sessionId);
        // Dropping the cached range and recording the key makes isSaveable reject later saves for
        // this session, and the stored rows are deleted as well.
        sessionInfos.remove(sessionKey);
        removedSessionKeys.add(sessionKey);
        // 清除持久化会话
        MsgDBHelper.removeSessionReliableInfo(sessionId, sessionType);
    }

    /**
     * 移除会话的缓存和持久化的可靠信息
     *
     * @param sessionId   会话 ID
     * @param sessionType 会话类型
     */
    public synchronized void dropSession(String sessionId, SessionTypeEnum sessionType){
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:egiso%olenspcoaIs  esesns yns%:CsnoeTa:ns)(udTi,sMosit re"),
                        sessionId, sessionType));

        // 清除缓存会话
        String sessionKey = SessionKeys.build(sessionType, sessionId);
        // Has the same effect as removeSession: cache entry dropped, key blocked for saving,
        // stored rows deleted.
        sessionInfos.remove(sessionKey);
        removedSessionKeys.add(sessionKey);
        // 清除持久化会话
        MsgDBHelper.removeSessionReliableInfo(sessionId, sessionType);
    }

    /**
     * 供调用者查询会话元数据
     *
     * @param sessionId   会话 ID
     * @param sessionType 会话类型
     * @return SessionInfo 返回会话管理，无则返回 null
     */
    public synchronized SessionInfo getSessionInfo(String sessionId, SessionTypeEnum sessionType) {
        LogUtil.w(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:ribsdepneSloIs:irnnns% elissto(segRsictf tsoyeeTn:uaneoi)suo,% CIen s"),
                        sessionId, sessionType));
        // Reads only the in-memory map, not the database, so null means nothing cached, not that
        // no range is stored.
        String key = SessionKeys.build(sessionType, sessionId);
        return sessionInfos.get(key);
    }

    /**
     * 根据锚点消息查询其所属的父会话片段
     *
     * @param param 过滤条件配置
     * @return SessionInfo 返回会话元数据，无则返回 null
     */
    public synchronized SessionInfo findSessionInfo(GetMessagesDynamicallyParam param) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:ef%orA)gnrnI(eOctunno onaPfhitcts"), param));

        // The param must carry a non-null IMMessageImpl anchor; its session id, type and time are
        // read directly.
        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        // Tries a point built from time, server id and uuid first; when SessionInfo.of gives null,
        // falls back to a time-only point, and gives up with null if that also fails.
        SessionInfo retInfo = SessionInfo.of(anchor.getSessionId(), anchor.getSessionType(),
                anchor.getTime(), anchor.getServerId(), anchor.getUuid());
        if (retInfo == null) {
            retInfo = SessionInfo.of(anchor.getSessionId(), anchor.getSessionType(), anchor.getTime());
            if (retInfo == null) {
                return null;
            }
        }

        // The result is the stored range that contains the anchor point, not the point itself.
        SessionInfo parentInfo = resolveParentSession(retInfo);
        return parentInfo;
    }

    /**
     * 根据收到的数据包暂停或恢复对应会话的监视器
     *
     * @param rawPackets 原始数据包
     * @param listener   触发源
     */
    public synchronized void handleRemoteUpdates(List<LoginPacket> rawPackets, WatcherTrigger listener) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("f:iMnnSg deRciecvtnoaeecysnoseu"));

        // Packets are reduced to distinct session pairs, so each affected watcher is touched once.
        List<Pair<SessionTypeEnum, String>> typeSessionIdList = sessionKeysFromPackets(rawPackets);
        // Here ONLINE pauses and OFFLINE resumes a watcher, unlike dispatchMessages, which starts
        // and stops them.
        disableWatchers(typeSessionIdList, listener);
    }

    /**
     * 设置会话管理服务
     *
     * @param provider 时间管理组件
     */
    public synchronized void setProvider(SessionProvider provider) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:RInna% isSeilcetlo ncnbonofyu"), provider));
        this.provider = provider;

        // Existing watchers are replaced wholesale, so passing a null provider leaves the cache
        // with no watchers at all.
        watchers.clear();

        if (this.provider == null) {
            LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("g iocltnesaecn illnny iuIllo leRreefnfy b baons"));
            return;
        }

        // A provider without config falls back to the default config, whose second value is stored
        // in PushPrefs.
        SessionConfig config = this.provider.getConfig();
        if (config == null) {
            config = SessionConfig.defaultConfig();
        }
        PushPrefs.saveSecondString(config.getSecondValue());

        Map<String, SessionEntry> entries = this.provider.getSessionEntries();
        if (entries == null) {
            LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("g sascltnRnyb Siolocb eln allnfinno uIil ensssieeeofyre"));
            return;
        }

        // One watcher is built per non-null entry and keyed by the same session key used for the
        // range maps.
        for (SessionEntry entry : entries.values()) {
            if (entry == null) {
                LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                        StringDecoder.decode("g sa  e cefc uslsbniIrfnbnoeoaSeiyonRloeninley lliltnS"));
                continue;
            }

            SessionTypeEnum sessionType = entry.getSessionType();
            String sessionId = entry.getSessionId();
            String sessionKey = SessionKeys.build(sessionType, sessionId);
            SessionWatcher watcher = new SessionWatcher(sessionId, sessionType, this);
            watchers.put(sessionKey, watcher);

            // Both flags are applied in order, so an entry that is both active and paused ends
            // with stop as the last call.
            if (entry.isActive()) {
                watcher.start();
            }

            if (entry.isPaused()) {
                watcher.stop();
            }
        }
    }

    /**
     * 由会话监视器触发，保存会话当前的可靠信息
     *
     * @param sessionId   会话 ID
     * @param sessionType 会话类型
     */
    @Override
    public synchronized void onSessionUpdate(String sessionId, SessionTypeEnum sessionType) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:ygsdepnneensetles,yinv:ouSd%: aIToa )s sssns%( eosMAniccoilsS"),
                        sessionId, sessionType));
        // The provider is read into a local and checked; clearAllState or setProvider can set the
        // field to null between calls.
        SessionProvider tmProvider = provider;
        if (tmProvider == null) {
            LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("a  ieiinetiols lrssu lgtfcdl eemotvmaahyb aswanoren"));
            return;
        }
        SessionEntry entry = tmProvider.getSessionEntry(sessionId, sessionType);
        if (entry == null) {
            LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    String.format(StringDecoder.decode("a  ieii%lsetetssgtam(ysunole o,mw  eoa)dfs oci%r lnrvsf  albanh"),
                            sessionId, sessionType));
            return;
        }
        // An invalid range is not saved; an entry still marked initial is logged at info level,
        // others as an error.
        SessionInfo info = entry.getSessionInfo();
        if (!info.isValid()) {
            if (entry.isInitial()) {
                LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                        String.format(StringDecoder.decode("a  i  )ma t nsoolswxsah(yd s %sy nllefeg%,cvenest"),
                                sessionId, sessionType));
            } else {
                LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                        String.format(StringDecoder.decode("a  ito  ygwam lsdsa%ssuf(nvro)e n  n%aistie ctmte,otorsasfhl"),
                                sessionId, sessionType));
            }
            return;
        }
        // Only ranges with both ends are saved, and the cache is updated only when the database
        // write succeeded.
        if (info.hasRange() && saveSessionInfo(info)) {
            putSessionInfo(sessionId, sessionType, info);
        }
    }

    /**
     * 缓存待处理的消息
     *
     * @param msg 消息
     */
    public synchronized void addPendingMessage(IMMessageImpl msg) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:Moauosm%nse)SD: e e(tgnacenesedngoisns"),
                        IMMessageImpl.toStringSimple(msg)));
        // Goes through the same per-session buffer as onMessageCached; the two differ only in
        // their log level.
        cachePendingMessage(msg);
    }

    /**
     * 缓存待处理的消息
     *
     * @param message 收发都有可能
     */
    public synchronized void onMessageCached(IMMessageImpl message) {
        LogUtil.v(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:iaauodm%nee)Rs: s e(tenMcenesveggoiscs"),
                        IMMessageImpl.toStringSimple(message)));
        cachePendingMessage(message);
    }

    /**
     * 按会话记录待处理的消息，并延迟批量处理
     *
     * @param message 消息
     */
    private void cachePendingMessage(IMMessageImpl message) {
        LogUtil.v(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:Oseecceogtrse)eesnnD%oeslmngiao(d sMnn:r aiu"),
                        IMMessageImpl.toStringSimple(message)));
        if (message == null) {
            return;
        }
        // Keyed by session, so only the last message passed in for a session survives until the
        // flush; e.g. three messages in one chat within the window leave only the third.
        String sessionKey = SessionKeys.build(message.getSessionType(), message.getSessionId());
        pendingMessages.put(sessionKey, message);
        // A flush is already posted; it will see this message because it copies the map when it
        // runs.
        if (flushScheduled) {
            return;
        }
        // The flag is set before posting so that a second call under the same lock cannot post
        // another task.
        flushScheduled = true;
        handler.postDelayed(this::flushPending, MESSAGE_CACHE_THRESHOLD_TIME);
    }

    /**
     * 计算查询条件，查询结果，最后，调用回调方法
     *
     * @param param      参数
     * @param invocation
     */
    public synchronized void queryRemoteMessages(GetMessagesDynamicallyParam param, Invocation invocation) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:lsmpsndgrmtoav  toaoMe)hF:Srue(neorG%seicuerasnS"), param));
        // 查询云端
        MessageQuery query = new MessageQuery(param.getSessionId()
                , param.getSessionType()
                , param.getFromTime()
                , param.getToTime()
                , param.getAnchorServerId()
                , param.getLimit()
                , GetMessageDirectionEnum.BACKWARD.equals(param.getDirection())
                , true
                , null
                , true
                , new ImMessageFilter()
                , false);
        // The request runs asynchronously; the response handler calls onRemoteQueryResult, which
        // takes the monitor again.
        SessionManager.getInstance().send(new ResponseCallback(query) {
            @Override
            public void onResponse(BaseResponse respPacket) {
                // A response of another type or one that is not HTTP OK ends here, without
                // reaching onRemoteQueryResult.
                if (!(respPacket instanceof SessionQueryResponse) || !respPacket.isHttpOk()) {
                    return;
                }

                List<LoginPacket> packets = ((SessionQueryResponse) respPacket).getPackets();
                // Raw packets are turned into messages before being matched against local data.
                List<IMMessageImpl> messages = MessageJsonParser.instance().parseMessageBatch(packets);
                onRemoteQueryResult(query, param, messages, invocation);

            }
        });
    }

    /**
     * 处理云端查询结果，保存会话片段，并回调符合条件的本地消息
     *
     * @param query
     * @param param
     * @param messages
     * @param invocation
     */
    public synchronized void onRemoteQueryResult(MessageQuery query, GetMessagesDynamicallyParam param,
                                                 List<IMMessageImpl> messages, Invocation invocation) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("f:dsvoeFrosensrneceuMng SrvaamitoSe"));

        if (query == null) {
            LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("casreeu eo, ne riessuamethseceqn ngsa mlrr lf llvds"));
            return;
        }

        // Missing response data is treated as a failed query: no range is saved and the invocation
        // is not completed.
        if (query.getResponseData() == null) {
            // 查询错误
            LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("casreenhanhsm httongeu tidsramc  rorca,asl  (ls tesnmt)oc teafaqreneenevas"));
            return;
        }

        // 指定了消息类型的查询不处理
        MsgTypeEnum[] types = query.getMessageTypes();
        // A query restricted to message types returns here before any range is saved or any result
        // is posted.
        if (types != null && types.length > 0) {
            LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("casreltucesru u s hosnerenh  caevnngoi ,tmdymnfoolsle bodesl a"));
            return;
        }

        // The range derived from the param and the server messages is persisted; saveSessionInfo
        // also caches it when it becomes the newest stored row.
        SessionInfo tmpInfo = resolveSessionInfo(param, messages);

        if (tmpInfo != null) {
            saveSessionInfo(tmpInfo);
        }

        // Without an invocation or param only the save above takes effect.
        if (invocation == null || param == null) {
            return;
        }

        // Uuids from the server batch, used to pick out local copies of the same messages.
        Set<String> filtedUuids = CollectionUtils.filterToSet(messages, true, ReliableSessionCache::messageUuid);
        // Local candidates are read with the same param, so their direction and limit match the
        // server query.
        List<IMMessage> matchedMessages = queryLocalMessages(param);
        List<IMMessage> matchedQualifiedMessages = new ArrayList<>(CollectionUtils.size(matchedMessages));
        // Three passes fill one list: local messages the server also returned, messages inside a
        // known range, and messages without a server id; each helper returns TRUE when it
        // collected the message or skipped a null.
        if (!CollectionUtils.isEmpty(matchedMessages)) {
            // 收集云端也返回了的本地消息
            CollectionUtils.forEachMatch(matchedMessages,
                    message -> matchUuidAndCollect(filtedUuids, matchedQualifiedMessages, message));
            // 收集会话片段覆盖的消息
            if (!CollectionUtils.isEmpty(matchedMessages)) {
                // The stored parent range around the anchor and the cached latest range for the
                // session are the two sources collectOverlapping checks coverage against.
                SessionInfo anchorDeterminedParentInfo = findSessionInfo(param);
                SessionInfo anchorCheckInfo = getSessionInfo(param.getSessionId(), param.getSessionType());
                if (anchorDeterminedParentInfo != null || anchorCheckInfo != null) {
                    CollectionUtils.forEachMatch(matchedMessages, message -> collectOverlapping(
                            anchorDeterminedParentInfo, anchorCheckInfo, matchedQualifiedMessages, message));
                }
                // 收集本地空 serverId 的消息
                if (!CollectionUtils.isEmpty(matchedMessages)) {
                    CollectionUtils.forEachMatch(matchedMessages,
                            message -> collectNoServer(matchedQualifiedMessages, message));
                }
            }
        }
        // BACKWARD results come out oldest first, all other directions newest first; see
        // compareByDirection.
        CollectionUtils.sort(matchedQualifiedMessages, (o1, o2) -> compareByDirection(param, o1, o2));
        // The result is posted as a success carrying the collected list, which may be empty.
        invocation.setSuccess(new PushCallback(true, matchedQualifiedMessages)).post();

    }

    /**
     * A null message counts as handled without being added; a message whose uuid is in the set is
     * added.
     */
    private static Boolean matchUuidAndCollect(Set<String> uuids, List<IMMessage> collected, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        if (uuids.contains(message.getUuid())) {
            collected.add(message);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Decides whether a local message lies inside known ranges: when there is no cached range or
     * the message is no later than the cached start, it needs the parent range to cover it;
     * otherwise it is taken as is. E.g. cached start 1000 and message at 1500 is collected; a
     * message at 800 is collected only if the parent range covers it.
     */
    private static Boolean collectOverlapping(SessionInfo parentInfo, SessionInfo cachedInfo,
                                              List<IMMessage> collected, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        // A null point from SessionInfo.of counts as handled without being collected.
        SessionInfo messageInfo = SessionInfo.of(message.getSessionId(), message.getSessionType(),
                message.getTime(), message.getServerId(), message.getUuid());
        if (messageInfo == null) {
            return Boolean.TRUE;
        }
        boolean matched = true;
        boolean covered = parentInfo != null && parentInfo.covers(messageInfo);
        // 晚于缓存片段起点的消息直接收集
        if (cachedInfo == null || messageInfo.getStartTime() <= cachedInfo.getStartTime()) {
            matched = covered;
        }
        if (matched) {
            collected.add(message);
        }
        return matched;
    }

    /**
     * Collects messages whose server id is zero; a null message counts as handled.
     */
    private static Boolean collectNoServer(List<IMMessage> collected, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        if (message.getServerId() == 0L) {
            collected.add(message);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * E.g. times 100 and 200 give -1 from Long.compare; BACKWARD keeps that ascending order, any
     * other direction negates it so newer messages come first.
     */
    private static int compareByDirection(GetMessagesDynamicallyParam param, IMMessage message, IMMessage other) {
        int compare = Long.compare(message.getTime(), other.getTime());
        return param.getDirection() != GetMessageDirectionEnum.BACKWARD ? -compare : compare;
    }

    /**
     * query messages from local database by param
     *
     * @param param
     * @return
     */
    public synchronized ArrayList<IMMessage> queryLocalMessages(GetMessagesDynamicallyParam param) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:sme ieo(s eb:nssuMt%tangrepgaa)aFotsDmarca"), param));

        // A null param yields an empty list instead of a database query.
        if (param == null) {
            return new ArrayList<>();
        }

        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        // BACKWARD reads messages newer than the anchor, any other direction reads older ones.
        QueryDirectionEnum direction = param.getDirection() == GetMessageDirectionEnum.BACKWARD ?
                QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
        // For QUERY_OLD with an anchor that has no local message id, the anchor's own time is
        // moved back 1 ms; this changes the caller's anchor object, and calling again moves it
        // back once more.
        if (direction == QueryDirectionEnum.QUERY_OLD && anchor.getMessageId() <= 0) {
            anchor.setTime(anchor.getTime() - 1);
        }

        long time;
        // BACKWARD bound is toTime clamped at 0, minus 1 for an anchor without local id, e.g.
        // toTime 5000 gives 4999 and toTime 0 gives 0; other directions use fromTime unchanged.
        if (param.getDirection() == GetMessageDirectionEnum.BACKWARD) {
            time = Math.max(0, param.getToTime());
            if (anchor.getMessageId() <= 0) {
                time = Math.max(0, time - 1);
            }
        } else {
            time = param.getFromTime();
        }

        // The last argument is true only for QUERY_NEW.
        return MsgDBHelper.queryMessageListEx(null, anchor, time, direction, param.getLimit(),
                direction == QueryDirectionEnum.QUERY_NEW);
    }

    /**
     * 判断查询动态消息时是否需要走远程查询
     *
     * @param param
     * @return
     */
    public synchronized boolean needsRemoteFetch(GetMessagesDynamicallyParam param) {

        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:ese iCa(s Hs:nagude%esnkrepnac)MsothtmaLca"), param));

        // A missing or invalid param never triggers a server fetch.
        if (param == null || !param.isValid()) {
            return false;
        }
        String sessionId = param.getSessionId();
        SessionTypeEnum sessionType = param.getSessionType();
        GetMessageDirectionEnum direction = param.getDirection();

        String sessionQueryKey = SessionKeys.build(sessionType, sessionId);
        SessionInfo sessionInfo = sessionInfos.get(sessionQueryKey);

        // No cached range for the session means nothing is known to be complete, so the server is
        // asked.
        if (sessionInfo == null) {
            return true;
        }

        // A BACKWARD query is answered locally whenever a cached range exists.
        if (direction == GetMessageDirectionEnum.BACKWARD) {
            return false;
        }

        // E.g. cached start 1000: toTime 900 stays local, while toTime 0 or 1200 goes to the
        // server.
        if (param.getToTime() != 0 && param.getToTime() <= sessionInfo.getStartTime()) {
            return false;
        }

        return true;
    }

    /**
     * 在会话片段的范围内查询本地消息
     *
     * @param param
     * @return
     */
    public synchronized ArrayList<IMMessage> queryLocalRange(
            GetMessagesDynamicallyParam param, SessionInfo sessionInfo) {

        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:isme ehuglsbmrocRsarariaF( coeD:fnbts:eeantop)a%sgn s%a an,eeAOtMapltr"),
                        param, sessionInfo));

        // Either argument null yields an empty list.
        if (param == null || sessionInfo == null) {
            return new ArrayList<>();
        }

        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        QueryDirectionEnum direction = param.getDirection() == GetMessageDirectionEnum.BACKWARD ?
                QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
        long time;
        if (param.getDirection() == GetMessageDirectionEnum.BACKWARD) {
            // BACKWARD bound is the earlier of toTime and the range end; when that is not
            // positive, the larger is used, e.g. toTime 0 and end 5000 give 5000. Other directions
            // take the later of fromTime and the range start, e.g. fromTime 0 and start 1000 give
            // 1000.
            time = Math.min(param.getToTime(), sessionInfo.getEndTime());
            if (time <= 0) {
                time = Math.max(param.getToTime(), sessionInfo.getEndTime());
            }
        } else {
            time = Math.max(param.getFromTime(), sessionInfo.getStartTime());
        }

        // For an anchor without local message id, QUERY_OLD moves the anchor's time back 1 ms and
        // QUERY_NEW moves the bound back 1 ms, both clamped at 0.
        if (direction == QueryDirectionEnum.QUERY_OLD && anchor.getMessageId() <= 0) {
            anchor.setTime(Math.max(0, anchor.getTime() - 1));
        } else if (direction == QueryDirectionEnum.QUERY_NEW && anchor.getMessageId() <= 0) {
            time = Math.max(0, time - 1);
        }
        return MsgDBHelper.queryMessageListEx(null, anchor, time, direction, param.getLimit()
                , direction == QueryDirectionEnum.QUERY_NEW);
    }

    /**
     * 异步查询 anchor 消息
     * @param sessionId
     * @param sessionType
     * @param callback
     */
    public synchronized void queryAnchorMessage(String sessionId, SessionTypeEnum sessionType, Callback2<IMMessage, Void> callback) {

        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:t(Isy kctao pa%nes,eluLs%TbtMnicns:::ein ss, dsgece%s ga ososlise)sa"),
                        sessionId, sessionType, callback));

        // Asks the server about this single session to learn its anchor message.
        SessionQuery sessionQuery = new SessionQuery(CollectionUtils.listOf(new Pair<>(sessionType, sessionId)));
        SessionManager.getInstance().send(new ResponseCallback(sessionQuery) {
            @Override
            public void onResponse(BaseResponse response) {

                // Any failed or foreign response reports null to the callback.
                if (!(response instanceof SessionQueryResponse) || !response.isHttpOk()) {
                    if (callback != null) {
                        callback.onCallback(null);
                    }
                    return;
                }

                List<LoginPacket> sessionQueryResult = ((SessionQueryResponse) response).getPackets();
                if (CollectionUtils.isEmpty(sessionQueryResult)) {
                    if (callback != null) {
                        callback.onCallback(null);
                    }
                    return;
                }

                // Only the first packet is used; its fields 3, 4 and 5 are read as the anchor's
                // server id, uuid and time.
                LoginPacket packet = sessionQueryResult.get(0);

                long anchorMessageServerId = packet.getLongValue(3);
                String anchorMessageUuid = packet.getStringValue(4);
                long anchorMessageTime = packet.getLongValue(5);

                // The anchor is accepted only if a local message with that uuid exists and both
                // its server id and time match the server's values.
                IMMessage anchor = MsgDBHelper.queryMessageByUuid(anchorMessageUuid);
                boolean anchorValid =
                        anchor != null &&
                                anchor.getServerId() == anchorMessageServerId &&
                                anchor.getTime() == anchorMessageTime;

                if (anchorValid) {
                    // The response arrives in a callback outside the enclosing synchronized
                    // method, so the monitor is taken here before touching sessionInfos.
                    synchronized (ReliableSessionCache.this) {
                        SessionInfo sessionInfo = sessionInfos.get(
                                SessionKeys.build(sessionType, sessionId));
                        // A range is seeded only when none is cached; it gets just a start point
                        // at the anchor and is kept in memory, not written to the database.
                        if (sessionInfo == null) {
                            sessionInfo = new SessionInfo(sessionId, sessionType);
                            sessionInfo.setStart(anchorMessageTime, anchorMessageServerId, anchorMessageUuid);
                            putSessionInfo(sessionId, sessionType, sessionInfo);
                        }
                    }
                }

                if (callback != null) {
                    // The callback receives the local anchor only when it was confirmed, else
                    // null.
                    callback.onCallback(anchorValid ? anchor : null);
                }
            }
        });
    }

    /**
     * 重置所有状态
     */
    public synchronized void reset() {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"), StringDecoder.decode("f:LtanCclnnonolioig u"));
        // Same effect as onLogout: provider, ranges, watchers, removed keys and pending messages
        // are all dropped.
        clearAllState();
    }

    /**
     * 重置所有状态
     */
    public synchronized void onLogout() {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"), StringDecoder.decode("f:LcCtounnlntoguolaio "));
        clearAllState();
    }

    /**
     * 关闭会话管理，清空内存和持久化的会话实例。操作是不可逆的
     */
    public synchronized void disableAndClear() {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("f:esuoAeoagnl)oansT(rineMstlCcl "));
        // Only the cached ranges and the stored rows are cleared; watchers, provider and pending
        // messages stay.
        sessionInfos.clear();

        // Nothing in this class sets the flag back to false, so isSaveable rejects every later
        // save, even after reset or logout.
        disabled = true;
        MsgDBHelper.removeAllSessionReliableInfo();
    }

    /**
     * Leaves the disabled flag as it is, so a disabled cache stays disabled.
     */
    private synchronized void clearAllState() {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"), StringDecoder.decode("f:neocteuir tsn"));
        provider = null;
        sessionInfos.clear();
        watchers.clear();
        removedSessionKeys.clear();
        pendingMessages.clear();
    }

    /**
     * Runs on the handler thread; the singleton is the same object as this, so this takes the same
     * monitor as the public methods.
     */
    private void flushPending() {
        try {
            ReliableSessionCache cache = ReliableSessionCache.getInstance();
            synchronized (cache) {
                // Nothing buffered: the flag is cleared so the next message can schedule a flush
                // again.
                if (pendingMessages.isEmpty()) {
                    LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                            StringDecoder.decode("o  smusenetewmigtin watoh er"));
                    flushScheduled = false;
                    return;
                }
                // The buffer is copied and cleared before processing, so messages added during the
                // flush go into a new round.
                Map<String, IMMessageImpl> messagesMap = new HashMap<>(pendingMessages);
                pendingMessages.clear();
                // Cleared here so that an exception in flushMessages cannot leave the flag stuck
                // at true.
                flushScheduled = false;

                flushMessages(messagesMap);
            }
        } catch (Throwable e) {
            LogUtil.exception(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    StringDecoder.decode("rlaotoMnece onDpOoneednr niese igcxs.e") + e);
        }
    }

    private synchronized void flushMessages(Map<String, IMMessageImpl> messagesMap) {

        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:Ngrs) wr( oeoeunarsdFaismtsgaecmnShsel%:nMeveee"),
                        CollectionUtils.join(messagesMap.values(), StringDecoder.decode(", "),
                                IMMessageImpl::toStringSimple)));

        SessionProvider tmProvider = this.provider;

        // Without a provider the snapshot is dropped; the buffer was already cleared by
        // flushPending.
        if (messagesMap.isEmpty() || tmProvider == null) {
            return;
        }

        for (IMMessageImpl message : messagesMap.values()) {
            if (message == null) {
                continue;
            }
            // 生成会话元数据
            String sessionId = message.getSessionId();
            SessionTypeEnum sessionType = message.getSessionType();

            if (CommonUtils.isEmpty(sessionId) || sessionType == null) {
                return;
            }

            String sessionKey = SessionKeys.build(sessionType, sessionId);
            SessionInfo savedSessionInfo = sessionInfos.get(sessionKey);

            // The provider's last sync time is the start used for a session that has no cached
            // range yet.
            long lastKeepAliveTime = tmProvider.getLastSyncTime();
            // 已有缓存的会话，更新结束点后保存
            if (savedSessionInfo != null) {
                savedSessionInfo.setEnd(message.getTime(), message.getServerId(), message.getUuid());
                boolean saved = saveSessionInfo(savedSessionInfo);
                if (saved) {
                    putSessionInfo(sessionId, sessionType, savedSessionInfo);
                }
                continue;
            }
            // 生成会话
            if (lastKeepAliveTime > 0) {
                SessionInfo newSessionInfo = new SessionInfo(sessionId, sessionType);
                newSessionInfo.setStart(lastKeepAliveTime, 0, null);
                newSessionInfo.setEnd(message.getTime(), message.getServerId(), message.getUuid());
                boolean saved = saveSessionInfo(newSessionInfo);
                if (saved) {
                    putSessionInfo(sessionId, sessionType, newSessionInfo);
                }
            }
        }
    }

    /**
     * 根据查询参数和云端返回的消息计算会话片段
     *
     * @param param    参数
     * @param messages 消息，可能为空
     * @return 计算出的会话片段，无则返回 null
     */
    private SessionInfo resolveSessionInfo(
            GetMessagesDynamicallyParam param, List<IMMessageImpl> messages) {

        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:iovgme iefes%gntnrp % erasulmemcbM::Re )IaeassFansteorlasSo(seg,rs"),
                        param, describeMessages(messages)));

        // Null when neither a valid param nor any messages are given.
        if (!(param != null && param.isValid()) && CollectionUtils.isEmpty(messages)) {
            return null;
        }

        String sessionId;
        SessionTypeEnum sessionType;
        // Session id and type come from a valid param, else from the first non-null message.
        if (param != null && param.isValid()) {
            sessionId = param.getSessionId();
            sessionType = param.getSessionType();
        } else {
            if (!CollectionUtils.isNotEmpty(messages)) {
                return null;
            }
            IMMessage message = CollectionUtils.findFirst(messages, ReliableSessionCache::isNonNullMessage);
            if (message == null) {
                return null;
            }

            sessionId = message.getSessionId();
            sessionType = message.getSessionType();
        }


        // Empty range for the session, filled below only on the BACKWARD and FORWARD paths.
        SessionInfo portalInfo = new SessionInfo(sessionId, sessionType);

        // messagesInfo spans the server messages, queryInfo spans the param's time bounds; either
        // can be null.
        SessionInfo messagesInfo = SessionInfo.fromPackets(messages, true);
        SessionInfo queryInfo = SessionInfo.fromParam(param);

        // Without a query range, or for an anchored query, the messages' own span is used as it
        // is, which may be null.
        if (queryInfo == null || param.getAnchorServerId() > 0 || CommonUtils.isNotEmpty(param.getAnchorClientId())) {
            return messagesInfo;
        }

        if (!CollectionUtils.isEmpty(messages) && messagesInfo != null) {

            GetMessageDirectionEnum direction = param.getDirection();

            // When fewer messages came back than the limit, the queried range is merged with the
            // messages' span and used; e.g. limit 100, 40 messages, query 1000 to 5000.
            if (queryInfo.isValid() && queryInfo.hasRange() &&
                    param.getLimit() > 0 &&
                    CollectionUtils.size(messages) < param.getLimit()) {
                queryInfo.mergeWith(messagesInfo);
                return queryInfo;
            }

            // BACKWARD with a from time: start is the earlier of query start and first message,
            // end is the last message; e.g. query from 1000 and messages 1500 to 3000 give 1000 to
            // 3000.
            if (direction == GetMessageDirectionEnum.BACKWARD && param.getFromTime() > 0) {
                if (queryInfo.getStartTime() < messagesInfo.getStartTime()) {
                    portalInfo.setStart(queryInfo.getStartTime(),
                            queryInfo.getStartServerId(),
                            queryInfo.getStartUuid());
                } else {
                    portalInfo.setStart(messagesInfo.getStartTime(),
                            messagesInfo.getStartServerId(),
                            messagesInfo.getStartUuid());
                }
                portalInfo.setEnd(messagesInfo.getEndTime(),
                        messagesInfo.getEndServerId(),
                        messagesInfo.getEndUuid());
                return portalInfo;
            }

            // FORWARD with a to time: start is the first message, end the later of query end and
            // last message.
            if (direction == GetMessageDirectionEnum.FORWARD && param.getToTime() > 0) {
                portalInfo.setStart(messagesInfo.getStartTime(),
                        messagesInfo.getStartServerId(),
                        messagesInfo.getStartUuid());
                // 取两者中较晚的结束点
                if (queryInfo.getEndTime() > messagesInfo.getEndTime()) {
                    portalInfo.setEnd(queryInfo.getEndTime(),
                            queryInfo.getEndServerId(),
                            queryInfo.getEndUuid());
                } else {
                    portalInfo.setEnd(messagesInfo.getEndTime(),
                            messagesInfo.getEndServerId(),
                            messagesInfo.getEndUuid());
                }
                return portalInfo;
            }

            return messagesInfo;
        }

        // 没有消息，以参数的时间范围为准
        if (param.getFromTime() > 0 && param.getToTime() > 0) {
            return queryInfo;
        }
        return null;
    }


    /**
     * 删除与之重叠并已合并的会话片段后持久化；若为最新片段则同时更新缓存
     *
     * @param newInfo 会话片段
     */
    private synchronized boolean saveSessionInfo(SessionInfo newInfo) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:elf ieeos ie:nonugb%rlnsne(mis)anotSiofRcI"), newInfo));

        // Disabled cache, invalid or open-ended ranges and removed sessions are refused before any
        // database work.
        if (!isSaveable(newInfo)) {
            return false;
        }

        // Stored rows that may overlap are merged into newInfo one by one; each row whose merge
        // reports true is deleted, so the combined range replaces them.
        List<SessionInfo> overlapNodes = MsgDBHelper.queryMayOverLappedInfos(newInfo);
        if (CollectionUtils.isNotEmpty(overlapNodes)) {
            final List<Long> removedRowIds = new ArrayList<>();
            CollectionUtils.forEach(overlapNodes, info -> collectRemovedIdsHelper(newInfo, removedRowIds, info));
            MsgDBHelper.removeSessionReliableInfo(removedRowIds);
        }

        // A row id of 0 or less means the insert failed and nothing is cached.
        long newSessionInfoId = MsgDBHelper.saveSessionReliableInfo(newInfo);

        if (newSessionInfoId <= 0) {
            return false;
        }

        newInfo.setRowId(newSessionInfoId);

        // The cache is updated only when the new row is the session's latest stored row, so an
        // older backfilled range does not replace the newer one in memory.
        SessionInfo latestInfo = MsgDBHelper.queryLastSessionReliableInfo(newInfo.getSessionId(), newInfo.getSessionType());
        if (Objects.equals(latestInfo.getRowId(), newInfo.getRowId())) {
            putSessionInfo(newInfo.getSessionId(), newInfo.getSessionType(), newInfo);
        }
        return true;
    }

    /**
     * 更新会话管理服务的时间
     *
     * @param timestamp 时间
     */
    public synchronized void notifyProviderTime(long timestamp) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:De%ocs)o(:ne nmcnuoni ptnytmitaSs"), timestamp));
        // With no provider set the timestamp is dropped.
        if (provider != null) {
            provider.setLatestTime(timestamp);
        }
    }

    /**
     * Not synchronized itself; each caller already holds the singleton's monitor.
     */
    private void putSessionInfo(String sessionId, SessionTypeEnum sessionType, SessionInfo info) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:ribsdepi) nRno ynntsls,eoieles: psf T%CeiifuiI cesntn% tn,SsuIsa%es:roos:u(onso"),
                        sessionId, sessionType, info));
        String sessionKey = SessionKeys.build(sessionType, sessionId);
        sessionInfos.put(sessionKey, info);
    }

    /**
     * 查询包含该片段的父会话片段，存在多个时先合并保存再重新查询
     *
     * @param info 会话片段
     * @return 父会话片段，无则返回 null
     */
    private SessionInfo resolveParentSession(SessionInfo info) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:ei) totancr:nfnIunofPgs%it(oe n"), info));
        // Stored ranges that contain this one; none means no parent.
        List<SessionInfo> parents = MsgDBHelper.queryParentInfos(info);
        if (CollectionUtils.isEmpty(parents)) {
            return null;
        }
        int count = CollectionUtils.size(parents);
        SessionInfo first = parents.get(0);
        // Several parents are folded into the first and saved, which deletes the merged rows, then
        // the query is repeated to get the combined row.
        if (count > 1) {
            LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    String.format(StringDecoder.decode("g ero%e(nw  a mn  aehnit)t%isethosfstp rno"),
                            Integer.valueOf(count), info));
            for (SessionInfo parent : parents) {
                first.mergeWith(parent);
            }
            saveSessionInfo(first);
            parents = MsgDBHelper.queryParentInfos(info);
        }
        if (CollectionUtils.isEmpty(parents)) {
            return null;
        }
        // Still more than one after merging: logged, and the first is returned anyway.
        if (CollectionUtils.size(parents) > 1) {
            LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                    String.format(StringDecoder.decode("frs%txxtisniIeicasstnsu z p)eolnlfp(de iee 'd e"),
                            Integer.valueOf(count)));
        }
        return parents.get(0);
    }

    /**
     * 启动或停止对应会话的监视器
     *
     * @param sessionPacketWrappers 会话类型与会话 ID
     * @param listener              触发源
     */
    private void enableWatchers(List<Pair<SessionTypeEnum, String>> sessionPacketWrappers
            , WatcherTrigger listener) {

        LogUtil.w(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:vee rumSgno)anss nys nSa%sa(uos,isckotscirsMe%: c:sdee")
                        , CollectionUtils.describe(sessionPacketWrappers), listener));
        // Sessions without a watcher come back as null and are skipped below.
        List<SessionWatcher> concerningWatchers = watchersFor(sessionPacketWrappers);

        if (CollectionUtils.isEmpty(concerningWatchers)) {
            return;
        }

        for (SessionWatcher watcher : concerningWatchers) {
            if (watcher == null) {
                continue;
            }
            switch (listener) {
                case ONLINE:
                    watcher.start();
                    break;
                case OFFLINE:
                    watcher.stop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 判断会话片段能否存入：功能未关闭、片段有效且有范围、会话未被移除
     *
     * @param info 会话实例
     * @return 是否能存入的标识，返回 false 则不能，true 则可以
     */
    private boolean isSaveable(SessionInfo info) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:glnucef%nRo)nb: a MntinlcIao(erefoiies"), info));

        // Any one of these makes the range unsaveable: cache disabled, null, invalid, or missing
        // an end.
        if (disabled || info == null || !info.isValid() || !info.hasRange()) {
            return false;
        }

        // The range's own key is checked against sessions removed since the last clearAllState.
        String infoKey = info.getSessionKey();
        return !removedSessionKeys.contains(infoKey);
    }

    /**
     * 暂停或恢复对应会话的监视器
     *
     * @param sessionPacketWrappers 会话类型与会话 ID
     * @param listener              触发源
     */
    private void disableWatchers(List<Pair<SessionTypeEnum, String>> sessionPacketWrappers
            , WatcherTrigger listener) {

        LogUtil.w(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                String.format(StringDecoder.decode("f:cnens%oecs cckyes  eg%saMirnSo:Raomsuesns)eusr sdv(,it:ie")
                        , CollectionUtils.describe(sessionPacketWrappers), listener));
        // Same lookup as enableWatchers; only the calls made on each watcher differ.
        List<SessionWatcher> concerningWatchers = watchersFor(sessionPacketWrappers);
        if (CollectionUtils.isEmpty(concerningWatchers)) {
            return;
        }

        for (SessionWatcher watcher : concerningWatchers) {
            if (watcher == null) {
                continue;
            }
            switch (listener) {
                case ONLINE:
                    watcher.pause();
                    break;
                case OFFLINE:
                    watcher.resume();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 从包解析出 sessionKey
     *
     * @param packet 数据包
     * @return sessionKey 格式化方法返回值
     */
    private static String packetSessionKey(LoginPacket packet) {
        if (packet == null) {
            return null;
        }

        // Session type comes from integer field 0 of the packet, the id from SessionIdResolver.
        SessionTypeEnum sessionType = SessionTypeEnum.typeOfValue(packet.getIntValue(0));
        String sessionId = SessionIdResolver.resolveSessionId(packet);
        return SessionKeys.build(sessionType, sessionId);
    }

    private static Pair<SessionTypeEnum, String> parseSessionPairSafely(String sessionKey) {
        // An empty or null key gives a null pair instead of parsing.
        return CommonUtils.isEmpty(sessionKey) ? null : SessionKeys.parse(sessionKey);
    }

    private static Pair<SessionTypeEnum, String> parseSessionPair(String sessionKey) {
        // Same rule as parseSessionPairSafely: an empty or null key gives null.
        return CommonUtils.isEmpty(sessionKey) ? null : SessionKeys.parse(sessionKey);
    }

    private List<Pair<SessionTypeEnum, String>> sessionKeysFromPackets(List<LoginPacket> packets) {
        LogUtil.w(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("f:sFartSsstoimocsMe iPiLrgosnioerneeettgnusep"));
        if (CollectionUtils.isEmpty(packets)) {
            return new ArrayList<>(0);
        }

        // Only the map's keys are used, as the set of distinct sessions in the packets.
        Map<String, List<LoginPacket>> sessionKeyLgPktsMap =
                CollectionUtils.groupBy(packets, true, ReliableSessionCache::packetSessionKey);
        Set<String> sessionKeys = sessionKeyLgPktsMap.keySet();
        List<Pair<SessionTypeEnum, String>> typeSessionIdList =
                CollectionUtils.transform(sessionKeys, true, ReliableSessionCache::parseSessionPairSafely);

        return typeSessionIdList;
    }

    private List<Pair<SessionTypeEnum, String>> collectSessionKeys(List<IMMessageImpl> messages) {
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("f:sFaietgnoMcsmtnseo rgsinesieuStsLo"));
        if (CollectionUtils.isEmpty(messages)) {
            return new ArrayList<>(0);
        }

        // Grouping is used only to get the distinct session keys of the messages.
        Map<String, List<IMMessageImpl>> messagesMap =
                CollectionUtils.groupBy(messages, true, ReliableSessionCache::messageSessionKey);
        Set<String> sessionKeys = messagesMap.keySet();
        List<Pair<SessionTypeEnum, String>> typeSessionIdList =
                CollectionUtils.transform(sessionKeys, true, ReliableSessionCache::parseSessionPair);

        return typeSessionIdList;
    }

    /**
     * 得到对应的会话部件
     *
     * @param sessionKeys
     * @return
     */
    private List<SessionWatcher> watchersFor(List<Pair<SessionTypeEnum, String>> sessionKeys) {
        LogUtil.w(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("f:esu  SgoivannntcditcitSgeetynsseauaS:Mo") + CollectionUtils.describe(sessionKeys));

        if (CollectionUtils.isEmpty(sessionKeys)) {
            return new ArrayList<>(0);
        }

        // Each pair maps to its watcher or to null; callers skip the nulls.
        List<SessionWatcher> concerningSessions = CollectionUtils.transform(sessionKeys, true, this::findWatcher);
        return concerningSessions;
    }

    private SessionWatcher findWatcher(Pair<SessionTypeEnum, String> pair) {
        // A pair needs a type and a non-empty id; otherwise, or when no watcher is registered, the
        // result is null.
        if (pair != null && pair.first != null && !CommonUtils.isEmpty(pair.second)) {
            String sessionKey = SessionKeys.build(pair.first, pair.second);
            SessionWatcher watcher = watchers.get(sessionKey);
            if (watcher == null) {
                LogUtil.e(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                        String.format(StringDecoder.decode("s% sgsngtiox a ss) nveuonh sisiica  eeseg (eyetsseas ddeswnintmotottn"),
                                sessionKey));
                return null;
            }
            return watcher;
        }
        LogUtil.i(StringDecoder.decode("SeeilsbsHRrlaieenople"),
                StringDecoder.decode("g  tv  olttdsu ee aienasneintlgctnssl iwytgsnesmem eeguneha"));
        return null;
    }

    /**
     * Predicate for findFirst, picking the first non-null message.
     */
    private static Boolean isNonNullMessage(IMMessageImpl m) {
        return m != null;
    }

    /**
     * Always returns true; rows without a row id are never marked for deletion, and a row is
     * marked only when newInfo.mergeWith accepted it.
     */
    private static Boolean collectRemovedIdsHelper(SessionInfo newInfo, List<Long> removedRowIds, SessionInfo o) {
        if (o == null) {
            return true;
        }

        Long rowId = o.getRowId();
        if (rowId != null && newInfo.mergeWith(o)) {
            removedRowIds.add(rowId);
        }
        return true;
    }

    /**
     * Log text built from the first element and the one ListHelper.getFromEnd returns for offset
     * 1; null and empty lists get fixed strings.
     */
    public String describeMessages(List<IMMessageImpl> messages) {
        if (messages == null) {
            return StringDecoder.decode("null");
        }

        if (messages.isEmpty()) {
            return StringDecoder.decode("[]");
        }

        IMMessageImpl first = messages.get(0);
        IMMessageImpl last = (IMMessageImpl) ListHelper.getFromEnd(messages, 1);

        String firstFormatted = IMMessageImpl.toStringSimple(first);
        String lastFormatted = IMMessageImpl.toStringSimple(last);
        return String.format(StringDecoder.decode("ft r% sm soo%"), firstFormatted, lastFormatted);
    }
}
