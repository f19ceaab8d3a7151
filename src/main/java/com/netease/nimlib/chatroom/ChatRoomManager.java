/*
 * Drives each chat room through its connect and enter states and reacts to the outcomes. enterRoom
 * records the room in ChatRoomRepository and asks the connector to connect, setting the status to
 * CONNECTING. reEnterRoom sends the enter request (LOGINING) and arms a per-room timeout posted on
 * a handler. onEnterResponse, onConnectFailed and onNetworkLost then set the status, report an
 * EnterChatRoomResultData through ChatRoomManager2, and either leave the room or schedule its
 * reconnect task. The choice between leaving and retrying follows the repository's first-enter
 * mark, which enterRoom sets and the first successful enter clears.
 */
package com.netease.nimlib.chatroom;

import strings.StringAppender;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.biz.response.BaseResponse.Frame;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.chatroom.cache.CdnPoller;
import com.netease.nimlib.chatroom.cache.ChatRoomCdnManager;
import com.netease.nimlib.chatroom.request.ChatRoomTypedRequest;
import com.netease.nimlib.chatroom.request.ExitChatRoomRequest;
import com.netease.nimlib.chatroom.response.EnterChatRoomResponse;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.trace.TraceRecorder;
import com.netease.nimlib.push.PushLoginManager.HeartbeatTask;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天室管理类
 */
class ChatRoomManager {
    private ChatRoomLinkManager2 connector;
    /**
     * Holds at most one pending enter timeout per room id; scheduleTimeout replaces any earlier
     * one.
     */
    private Map<String, EnterTimeoutTask> timeoutTasks = new ConcurrentHashMap<>();
    private Context context;
    private Handler handler;

    public ChatRoomManager() {
    }

    /**
     * Created lazily from the context given to init, so init must run before anything that needs
     * the handler.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = HandlerThreadManager.newMainHandler(context);
        }

        return handler;
    }


    /**
     * Removes the task from the handler as well as from the map, so a removed task can no longer
     * fire; returns null if none was pending.
     */
    public EnterTimeoutTask removeTimeoutTask(String roomId) {
        EnterTimeoutTask task = timeoutTasks.get(roomId);
        if (task != null) {
            getHandler().removeCallbacks(task);
            timeoutTasks.remove(roomId);
        }

        return task;
    }

    public void init(Context context, ChatRoomLinkManager2 connector) {
        this.context = context;
        this.connector = connector;
    }

    /**
     * After this, connect only logs and returns until init runs again, and the next getHandler
     * call creates a new handler.
     */
    public void release() {
        connector = null;
        handler = null;
    }


    /**
     * Order matters: the room is reset before its handler, first-enter mark and enter data are
     * stored, and connect runs last so connection callbacks find them. The room id is passed as
     * the address.
     */
    public void enterRoom(EnterChatRoomData data) {
        Logger.log(StringDecoder.decode("ean rmrhctoeto  ") + data.getRoomId());
        ChatRoomRepository.getInstance().resetRoom(data.getRoomId());
        ChatRoomRepository.getInstance().setHandler(data.getRoomId(), getHandler());

        ChatRoomRepository.getInstance().markFirstEnter(data.getRoomId());

        ChatRoomRepository.getInstance().saveEnterData(data.getRoomId(), data);

        connect(data.getRoomId(), data.isIndependentMode(), data.getAppKey());
    }

    public void exitRoom(String roomId) {
        // 退出聊天室，停止轮询聊天室地址
        CdnPoller chatroomPoll = ChatRoomCdnManager.getInstance().get2(roomId);
        if (chatroomPoll != null) {
            chatroomPoll.stopScheduler();
        }

        BaseRequest req = new ExitChatRoomRequest();
        req.getPacket().setEncryptPolicy(ChatRoomEncrypt.getPolicy());

        ChatRoomManager2.getInstance().sendRequest(req, roomId);
    }


    /**
     * With no connector it only logs. Otherwise the status becomes CONNECTING before connecting,
     * which onConnectFailed later requires.
     */
    public void connect(String roomAddr, boolean isIndependentMode, String appKey) {
        if (connector == null) {
            TaggedLogger.d(StringDecoder.decode("CAgoamrhRhnaettuaMo"), StringDecoder.decode("satrccu osft ournlcloahep dtben le"));
            return;
        }

        changeStatus(roomAddr, StatusCode.CONNECTING);

        connector.connect(roomAddr, isIndependentMode, appKey);
    }

    /**
     * Returns false and notifies no one when the status is unchanged, so repeated calls produce no
     * duplicate status events.
     */
    private boolean changeStatus(String roomAddr, StatusCode newStatus) {
        StatusCode lastStatus = ChatRoomRepository.getInstance().getStatus(roomAddr);
        if (lastStatus != null && lastStatus == newStatus) {
            return false;
        }

        Logger.log(StringDecoder.decode("cmo ar hot") + roomAddr + StringDecoder.decode(" cts   ntsdeoaahtgu") + newStatus);

        ChatRoomRepository.getInstance().setStatus(roomAddr, newStatus);
        ChatRoomManager2.getInstance().onRoomStatusChanged(lastStatus, newStatus, roomAddr);

        return true;
    }

    public void onConnectFailed(String roomId, int code) {
        // Code 408 only gets a different log line here; the handling below is the same for every
        // code.
        if (code == 408) {
            Logger.log(StringDecoder.decode("o odtre,drm p 4 e sdoono e =t,d0 f mirittetnliceri8a ges  aasmoahu") + roomId);
        } else {
            Logger.log(StringDecoder.decode("o odtrlCn leedecf d,nt, i=raseredsagat fe r  osm seoape iadih") + code + StringDecoder.decode(",di=rmo  o") + roomId);
        }

        StatusCode nowStatus = ChatRoomRepository.getInstance().getStatus(roomId);
        // Only a failure during CONNECTING counts; callbacks arriving in any other state are
        // ignored.
        if (nowStatus == null || nowStatus != StatusCode.CONNECTING) {
            return;
        }

        // The failure result is dispatched before the status changes to UNLOGIN.
        dispatchEnterResult(roomId, code, StatusCode.UNLOGIN, null, null);

        nowStatus = StatusCode.UNLOGIN;
        changeStatus(roomId, nowStatus);

        // A room still on its first enter is left; one that entered before goes through
        // handleEnterFailure to retry.
        if (ChatRoomRepository.getInstance().isFirstEnter(roomId)) {
            ChatRoomManager2.getInstance().leaveRoom(roomId);
        } else {
            handleEnterFailure(roomId, code);
        }
    }

    /**
     * Rooms the repository does not know are ignored.
     */
    public void onNetworkLost(String roomId) {
        if (!ChatRoomRepository.getInstance().hasRoom(roomId)) {
            return;
        }
        final boolean isNetworkConnected = NetworkUtils.hasInternetCapability(context);

        //上报trace
        if (isNetworkConnected) {
            // A link-broken trace is recorded only while the device still reports internet
            // capability; without a cached link address, only a log line is written.
            String linkAddress = ChatRoomLinkManager.getInstance().getCachedLinkAddress(roomId);
            if (TextUtils.isEmpty(linkAddress)) {
                Logger.logTrace(String.format(StringAppender.appendPair(StringDecoder.decode("oteTk  =ekad moredu irnn=nssoccsdoiroloneC  knrBl=atAlnn= I"), new StringBuilder(), roomId)));
            } else {
                TraceRecorder.getInstance().onLinkBroken(linkAddress, roomId);
            }
        }

        StatusCode nowStatus = ChatRoomRepository.getInstance().getStatus(roomId);
        // Internet still being available means only the link broke, which gives UNLOGIN; otherwise
        // the status is NET_BROKEN.
        StatusCode newStatus = isNetworkConnected ? StatusCode.UNLOGIN : StatusCode.NET_BROKEN;
        // notifyRoomStatus runs, and the room is left, only when three things hold: the status is
        // CONNECTING or LOGINING, newStatus.shouldReLogin() is true, and the room is still on its
        // first enter. Every other case records error 415, updates the status, and schedules a
        // reconnect when shouldRetry allows it.
        if (nowStatus == null ||
                !(nowStatus == StatusCode.CONNECTING || nowStatus == StatusCode.LOGINING)
                || !newStatus.shouldReLogin()
                || !ChatRoomRepository.getInstance().isFirstEnter(roomId)) {

            setRoomErrorCode(roomId, 415);
            changeStatus(roomId, newStatus);

            //启动重连机制
            if (ChatRoomPacketBuilder.shouldRetry(roomId, 415)) {
                ChatRoomReconnectTask task = ChatRoomRepository.getInstance().getReconnectTask(roomId);
                if (task != null) {
                    task.schedule();
                }
            }

            return;
        }

        notifyRoomStatus(roomId, newStatus);
    }

    /**
     * Reports a failed enter with code 415, then updates the status and leaves the room.
     */
    private void notifyRoomStatus(String roomId, StatusCode statusCode) {
        Logger.log(StringDecoder.decode("o odnN =c aIEirf OonosNmhlDreeCdrko  niTtEaCa i,teml,D  S") + roomId);
        dispatchEnterResult(roomId, 415, statusCode, null, null);

        changeStatus(roomId, statusCode);
        ChatRoomManager2.getInstance().leaveRoom(roomId);
    }

    /**
     * Does nothing when no valid enter data was saved for the room.
     */
    public void reEnterRoom(String roomId) {
        EnterChatRoomData data = ChatRoomRepository.getInstance().getEnterData(roomId);
        if (data == null || !data.isValid()) {
            return;
        }

        sendEnterRequest(data);
    }


    /**
     * LOGINING is set before sending because onEnterResponse and the timeout task act only in that
     * state. Independent mode uses a different enter packet and passes true to buildEnterRequest.
     */
    private void sendEnterRequest(EnterChatRoomData data) {
        String roomId = data.getRoomId();

        changeStatus(roomId, StatusCode.LOGINING);

        ChatRoomTypedRequest request;
        if (data.isIndependentMode()) {
            request = new ChatRoomTypedRequest(2, ChatRoomPacketBuilder.buildEnterRequest
                    (data, true), ChatRoomPacketBuilder.buildEnterPacket(data));
        } else {
            request = new ChatRoomTypedRequest(2, ChatRoomPacketBuilder.buildEnterRequest
                    (data, false), ChatRoomPacketBuilder.buildLoginEnterPacket(data));
        }

        request.getPacket().setEncryptPolicy(ChatRoomEncrypt.getPolicy());
        ChatRoomManager2.getInstance().sendRequest(request, roomId);

        // Armed after sending; a response that arrives in time removes it.
        scheduleTimeout(roomId, request);
    }

    public void onEnterResponse(String roomId, EnterChatRoomResponse response) {
        Logger.log(StringDecoder.decode("o onCn pstoe=aoet,erdmo  sheerncser r") + (int) response.getResCode() + StringDecoder.decode(",di=rmo  o") + roomId);

        StatusCode nowStatus = ChatRoomRepository.getInstance().getStatus(roomId);

        // Responses outside LOGINING are dropped, for example one arriving after a timeout has
        // already changed the status.
        if (nowStatus == null || nowStatus != StatusCode.LOGINING)
            return;

        ChatRoomInfo chatRoomInfo = null;
        ChatRoomMember chatRoomMember = null;

        // The timeout is cancelled for any response in LOGINING, whether it succeeded or not.
        removeTimeoutTask(roomId);

        if (response.isSuccess()) {
            if (ChatRoomRepository.getInstance().shouldStartPushClient(roomId)) {
                ChatRoomManager2.getInstance().startPushClient();
            }

            // Clearing first enter means later failures for this room retry instead of leaving.
            ChatRoomRepository.getInstance().clearFirstEnter(roomId);

            ChatRoomRepository.getInstance().markLoggedIn(roomId);

            chatRoomInfo = ChatRoomPacketBuilder.parseChatRoomInfo(response.getRoomInfoData());
            chatRoomMember = ChatRoomPacketBuilder.parseChatRoomMember(response.getMemberData());
            chatRoomMember.setRoomId(roomId);

            LoginPacket loginPacket = response.getLoginPacket();
            if (loginPacket != null) {
                ChatRoomCdnManager.getInstance().acquire(roomId, loginPacket);
            }

        }

        // The status is derived from the response code on both success and failure, and it is
        // dispatched before being stored.
        StatusCode statusCode = StatusCode.statusOfResCode(response.getResCode());

        dispatchEnterResult(roomId, response.getResCode(), statusCode, chatRoomInfo, chatRoomMember);
        changeStatus(roomId, statusCode);

        if (response.isSuccess()) {
            return;
        }

        if (ChatRoomRepository.getInstance().isFirstEnter(roomId)) {
            ChatRoomManager2.getInstance().leaveRoom(roomId);
        } else {
            handleEnterFailure(roomId, response.getResCode());
        }
    }

    /**
     * Returns at once for a first enter. Otherwise it schedules the reconnect task when
     * shouldRetry allows the code, or cancels any scheduled run when it does not; a missing task
     * is only logged.
     */
    private void handleEnterFailure(String roomId, int resCode) {
        if (ChatRoomRepository.getInstance().isFirstEnter(roomId)) {
            return;
        }

        boolean shouldRetry = ChatRoomPacketBuilder.shouldRetry(roomId, resCode);
        Logger.log(StringDecoder.decode("cdeCkoecnon,echtasc =e er rdn") + resCode + StringDecoder.decode(",c netneRocened=") + shouldRetry + StringDecoder.decode(",di=rmo  o") + roomId);

        ChatRoomReconnectTask task = ChatRoomRepository.getInstance().getReconnectTask(roomId);
        if (task != null) {
            if (shouldRetry) {
                // A false result from schedule is only logged.
                if (!task.schedule()) {
                    Logger.log(StringDecoder.decode("cmee rnliotrtn   me, drocadiaohoc=fo") + roomId);
                }
            } else {
                // 防止已经存在调度的任务
                task.cancelScheduled();
                Logger.log(StringDecoder.decode("co cen os=mnreo atalcousaCec,norrtede  ") + resCode + StringDecoder.decode(",di=rmo  o") + roomId);
            }
        } else {
            // 异常
            Logger.log(StringDecoder.decode("uoanssimeko n!nheaorlnti   te=  xbc Idkdn csta tros!c ocetea") + roomId);
        }
    }

    /**
     * Stores the code for this room in the repository; dispatchEnterResult calls this for every
     * result it reports.
     */
    public void setRoomErrorCode(String roomId, int resCode) {
        ChatRoomRepository.getInstance().setErrorCode(roomId, resCode);
        Logger.log(StringDecoder.decode("oeo osrr   rm ererIedvcaoto rn=nm,eodo") + roomId + StringDecoder.decode(", code=") + resCode);
    }

    /**
     * The account comes from the member, which is non-null only on success; failed results carry
     * null info, member and account.
     */
    private void dispatchEnterResult(String roomId, int resCode, StatusCode statusCode, ChatRoomInfo chatRoomInfo, ChatRoomMember chatRoomMember) {
        setRoomErrorCode(roomId, resCode);

        String account;
        if (chatRoomMember != null) {
            account = chatRoomMember.getAccount();
        } else {
            account = null;
        }

        EnterChatRoomResultData resultData = new EnterChatRoomResultData(roomId, resCode, statusCode, chatRoomInfo, chatRoomMember, account);

        ChatRoomManager2.getInstance().handleEnterResult(resultData);
    }

    /**
     * A null or empty list is ignored.
     */
    public void cancelTimeouts(List<String> roomIds) {
        if (CollectionUtils.isEmpty(roomIds)) {
            return;
        }

        for (String roomId : roomIds) {
            removeTimeoutTask(roomId);
        }
    }

    // 取消超时任务
    public void cancelAllTimeouts() {
        // Keys are copied first because removeTimeoutTask removes entries from the map while the
        // loop runs.
        ArrayList<String> keys = new ArrayList<>(timeoutTasks.keySet());
        if (keys.isEmpty()) {
            return;
        }

        for (String key : keys) {
            removeTimeoutTask(key);
        }
    }

    /**
     * Runs when an enter request gets no response in time. It wraps the original request packet
     * with code 408 and dispatches it, so the normal response path handles the timeout.
     */
    public static class EnterTimeoutTask extends HeartbeatTask {
        private String roomId;
        private ChatRoomTypedRequest enterData;

        public EnterTimeoutTask(String roomId, ChatRoomTypedRequest data) {
            this.roomId = roomId;
            this.enterData = data;
        }

        @Override
        public void run() {
            //上报trace
            String linkAddress = ChatRoomLinkManager.getInstance().getCachedLinkAddress(roomId);
            if (TextUtils.isEmpty(linkAddress)) {
                Logger.logTrace(String.format(StringDecoder.decode("SrmeaA=r=eRt el tuan=mEocdu t klons =oknnlstbsCToa noeprlRarddIih ") + roomId));
            } else {
                TraceRecorder.getInstance().onEnterTimeout(linkAddress, roomId);
            }

            // The trace above is written even if the enter has already finished; the 408 frame is
            // dispatched only while the room is still LOGINING.
            if (ChatRoomRepository.getInstance().getStatus(roomId) != StatusCode.LOGINING) {
                return;
            }

            Logger.log(StringDecoder.decode("cmrtaoeu utg rqte tloi nseoomih"));

            // The frame carries the original packet and the room id, so it is handled like a real
            // enter response with code 408.
            Frame frame = Frame.wrap(enterData.getPacket(), (short) 408);
            frame.packet.setRoomId(roomId);

            ChatRoomManager2.getInstance().dispatchFrame(frame);

            // 缓存聊天室地址
            ChatRoomLinkManager.getInstance().refreshLinkAddress(roomId);
        }
    }

    /**
     * Any earlier timeout for the room is removed first, so only one can fire. The start time is
     * refreshed just before posting with the task's own timeout.
     */
    private void scheduleTimeout(String roomId, ChatRoomTypedRequest request) {
        removeTimeoutTask(roomId);

        EnterTimeoutTask task = new EnterTimeoutTask(roomId, request);
        timeoutTasks.put(roomId, task);
        Logger.log(StringDecoder.decode("ser e otme e=r,totduueoqns niterset m") + task.getTimeout() + StringDecoder.decode(",di=rmo  o") + roomId);
        task.refreshStartTime();
        getHandler().postDelayed(task, task.getTimeout());
    }

    /**
     * Runs only when addToken is true and AuthState reports LOGINED. Each room that passes the
     * retry check for code 415 gets its reconnect task scheduled, and the others are skipped.
     */
    public void resumeRooms(boolean addToken) {
        if (addToken && AuthState.getStatus() == StatusCode.LOGINED) {
            List<String> roomsToReconnect = ChatRoomRepository.getInstance().getRoomIds();
            if (roomsToReconnect.size() > 0) {
                Logger.log(StringDecoder.decode("aodose uoo  cosrsdroprglt=unocfl og,cnie h  nnn,me ndurpkdtoe") + roomsToReconnect.size());
                for (String roomId : roomsToReconnect) {
                    if (!ChatRoomPacketBuilder.shouldRetry(roomId, 415)) {
                        continue;
                    }

                    ChatRoomReconnectTask task = ChatRoomRepository.getInstance().getReconnectTask(roomId);
                    if (task != null) {
                        task.schedule();
                    }
                }
            }
        }
    }
}
