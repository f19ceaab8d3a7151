/*
 * Handles the server's reply to a login request along one of two paths, chosen by the flag given
 * at construction. With the flag unset, the reply is applied to the session manager, optionally
 * under its lock: login data and config are stored, sync state is reset, listeners are told
 * syncing has begun, and sync-parameter and sync-start requests are sent. With the flag set, the
 * reply counts only while the status is still logging in. It is then passed to the push service,
 * the session is marked ready, a packet of stored timetags is sent, and the list of other online
 * clients is refreshed.
 */
package com.netease.nimlib.push.login;

import StringDecoder.StringDecoder;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizInfo2;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.OnlineClient;
import com.netease.nimlib.biz.ServerConfigs;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.request.sync.SyncParamsRequest;
import com.netease.nimlib.biz.request.sync.SyncStartRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.sync.tag.ChatHelper;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.ipc.session.IpcMessage2;
import com.netease.nimlib.ipc.session.SessionCounters;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.PushHelper;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.push.PushConfig;
import com.netease.nimlib.push.request.StatusRequest;
import com.netease.nimlib.push.response.ClientListResponse;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.report.ReportDispatcher2;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.server.ServerInfo;
import com.netease.nimlib.state.LoginState;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.Iterator;

public class LoginSyncHandler extends DispatchCallback {
    /**
     * Fixed per instance: true routes every reply through onPushLoginResponse and false through
     * dispatchLogin, so one handler serves only one of the two paths.
     */
    private final boolean loginFlag;

    public LoginSyncHandler(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }

    /**
     * Forwards the code, flag and text from the reply's config to the other process as an
     * IpcMessage2, and does nothing in the UI process. The integer flag becomes true only when it
     * equals 1, so 0 and 2 both send false.
     */
    private void sendIpcLoginInfo(ClientListResponse response) {
        if (!AuthState.isUiProcess()) {
            PushConfig resultInfo = response.getConfig();
            IpcMessage2 ipcMessage = new IpcMessage2(resultInfo.getCode(), resultInfo.getFlag() == 1, resultInfo.getText());
            IpcDispatcher.send(ipcMessage);
            Logger.logIpc(StringDecoder.decode("s Sdityh ssaM euPt=cn xk") + ipcMessage.toString());
        }
    }

    /**
     * Runs onLoginResult either holding the session manager's monitor or without it, as needsLock
     * reports. Holding the lock means the login writes cannot overlap any other block synchronized
     * on that same instance.
     */
    private void dispatchLogin(ClientListResponse response) {
        if (SessionManager.getInstance().needsLock()) {
            TaggedLogger.d(StringDecoder.decode("LpdRannsreoigeselnoH"), StringDecoder.decode("oIcdo inwzgnra RtyLnhUnsoeurie"));
            SessionManager sessionManager = SessionManager.getInstance();
            synchronized (sessionManager) {
                this.onLoginResult(response);
            }
        } else {
            TaggedLogger.d(StringDecoder.decode("LpdRannsreoigeselnoH"), StringDecoder.decode("oIcdLwnsRoe eirohgzal nyiaUnfsn"));
            this.onLoginResult(response);
        }

    }
    /**
     * On success the state is set up in a fixed order before any sync request leaves: login data
     * and config are stored, sync state is reset, the mode is switched to IM, the plugin is
     * notified, and the syncing flag is raised with BEGIN_SYNC published. The sync state is
     * therefore already reset when the requests go out.
     */
    private void onLoginResult(ClientListResponse response) {
        if (response.isHttpOk()) {
            TaggedLogger.logError(StringDecoder.decode("oIgeog ccios=DctK,o niunLsSncan usU l")
                    + SdkContext.getAccount());
            SessionManager.getInstance().setLoginData(response.getConfig().getLoginData());
            BizInfo2.saveLoginConfig(response.getConfig());
            SessionManager.getInstance().getSyncState().reset();
            AuthState.setMode(ModeCode.IM);
            notifyMixPushInteract(response);
            SdkContext.setSyncing(true);
            TaggedLogger.logInfo(StringDecoder.decode("noDuNiStGtytSLaI SYn ysf:i_tnoCgaEBcNa"));
            ServiceObservers.notifyLoginSyncStatus(LoginSyncStatus.BEGIN_SYNC);
            ServerInfo serverInfo = ServerConfigs.getServerInfo();
            // The parameters request, built from the server info's sync tag, version and flags, is
            // sent before the start request, and the two sends keep that order.
            SyncParamsRequest paramsRequest = new SyncParamsRequest(serverInfo.getSyncTag(), serverInfo.getSyncVersion(), serverInfo.getSyncFlags());
            SessionManager.getInstance().send(paramsRequest);
            SyncStartRequest startRequest = new SyncStartRequest();
            SessionManager.getInstance().send(startRequest);
        } else {
            TaggedLogger.logError(StringDecoder.decode("oIge= n gldoocUaL nfn, SediKliDoi") + response.getHttpStatus());
        }
        // The HTTP status is recorded for failed replies as well as successful ones. Only a
        // successful reply also stores the login property and the current time as the login time.
        SessionManager.getInstance().setLoginResultCode(response.getHttpStatus());
        if (response.isHttpOk()) {
            BizManager.saveLoginProperty(response.getPacket3().get(103));
            BizManager.saveLoginTime(DateUtils2.now());
        }
    }

    /**
     * Hands the same code, flag and text that go over IPC to the mix-push plugin when one is
     * registered. With none registered, the call does nothing.
     */
    private void notifyMixPushInteract(ClientListResponse response) {
        PushConfig resultInfo = response.getConfig();
        int code = resultInfo.getCode();
        boolean flag = resultInfo.getFlag() == 1;
        String statusMsg = resultInfo.getText();
        IMixPushInteract interact = InteractRegistry.getInstance().get(IMixPushInteract.class);
        if (interact != null) {
            interact.onLoginResult(new IpcMessage2(code, flag, statusMsg));
        }

    }

    /**
     * Called only after a successful push-login reply. It marks the user logged in and refreshes
     * the device id before the IPC message and the timetag packet go out.
     */
    private void onSessionReady(ClientListResponse response) {
        LoginState.setLoggedIn(true);
        DeviceIdStore.refresh();
        this.sendIpcLoginInfo(response);
        this.sendSyncData();
    }

    @Override
    public void handle(BaseResponse response) {
        // The cast assumes every reply routed here is a ClientListResponse; any other type throws
        // ClassCastException.
        if (this.loginFlag) {
            this.onPushLoginResponse((ClientListResponse) response);
        } else {
            this.dispatchLogin((ClientListResponse) response);
        }

    }

    private void onPushLoginResponse(ClientListResponse response) {
        // A reply that arrives after the status has left LOGINING is dropped without touching
        // state or the client lists.
        if (AuthState.getStatus() != StatusCode.LOGINING) {
            return;
        }
        if (response.isHttpOk()) {
            TaggedLogger.logError(StringDecoder.decode("oulccL n,=h ag snKsiiuDcSogoessPoctnun ")
                    + SdkContext.getAccount());
            // If the reply succeeds while the push service is not yet synced, the packet's result
            // code is overwritten with 509 before the push service sees it. That service then
            // receives the changed code rather than the server's.
            if (!PushService.getInstance().isSynced()) {
                TaggedLogger.logError(StringDecoder.decode("oulcuincL n,kocgKclsaiosstn  dosu  hsc=  tsnP nbutniiS,cogniDee")
                        + SdkContext.getAccount());
                response.getPacket().setResCode((short) 509);
            }
        } else {
            TaggedLogger.logError(StringDecoder.decode("oulidn l=hncPio aognoLfs eKD ,igdSe") + response.getHttpStatus());
        }

        PushService.getInstance().onLoginResponse(response);
        // isHttpOk is checked again after the push service has handled the reply, so the
        // session-ready steps run only if it still reports success.
        if (response.isHttpOk()) {
            this.onSessionReady(response);
        }

        // The client list is processed for successful and failed replies alike.
        ArrayList<OnlineClient> clients = response.getClients();
        if (clients != null && clients.size() > 0) {
            String deviceId = DeviceIdStore.getCurrentDeviceId();
            Iterator<OnlineClient> iterator = clients.iterator();

            // drop this device from the list of other online clients
            while (iterator.hasNext()) {
                // Removing through the iterator avoids ConcurrentModificationException. Every
                // entry whose device id equals the current one is dropped, including duplicates;
                // if all entries match, an empty list is still passed to updateOnlineClients
                // instead of clearing.
                if (iterator.next().getDeviceId().equals(deviceId)) {
                    iterator.remove();
                }
            }

            PushHelper.updateOnlineClients(clients);
        } else {
            // A null or empty client list clears the stored online clients.
            PushHelper.clearOnlineClients();
        }

    }

    /**
     * Builds one packet that maps each sync tag's key to the timetag last stored for it, then
     * sends it as a StatusRequest through the push service.
     */
    private void sendSyncData() {
        LoginPacket packet = new LoginPacket();
        // startTime feeds two log lines: the time spent reading the counters, and the total time
        // taken to build the packet.
        long startTime = System.currentTimeMillis();
        Logger.logSync(StringDecoder.decode("s gye a ceDtbaDroetatafn"));
        SessionCounters counters = BizManager.getSessionCounters();
        Logger.logSync(StringDecoder.decode("s ecea , a  cgtDDmtsaofitn=attyre at") + (System.currentTimeMillis() - startTime));
        packet.put(ChatHelper.UNREAD.getKey(), counters.getUnreadTimetag());
        // The push-config tag is always sent with 0 rather than a stored timetag.
        packet.put(ChatHelper.PUSH_CONFIG.getKey(), 0);
        long teamInfoTimetag = counters.getTeamInfoTimetag();
        packet.put(ChatHelper.TEAM_INFO.getKey(), teamInfoTimetag);
        long roamingMsgTimetag = counters.getRoamingMsgTimetag();
        packet.put(ChatHelper.ROAMING_MSG.getKey(), roamingMsgTimetag);
        packet.put(ChatHelper.RELATIONS.getKey(), counters.getRelationsTimetag());
        long friendListTimetag = counters.getFriendListTimetag();
        packet.put(ChatHelper.FRIEND_LIST.getKey(), friendListTimetag);
        long friendInfoTimetag = counters.getFriendInfoTimetag();
        packet.put(ChatHelper.FRIEND_INFO.getKey(), friendInfoTimetag);
        long userInfoTimetag = counters.getUserInfoTimetag();
        packet.put(ChatHelper.USER_INFO.getKey(), userInfoTimetag);
        long myInfoTimetag = counters.getMyInfoTimetag();
        packet.put(ChatHelper.MY_INFO.getKey(), myInfoTimetag);
        long muteListTimetag = counters.getMuteListTimetag();
        packet.put(ChatHelper.MUTE_LIST.getKey(), muteListTimetag);
        long blackListTimetag = counters.getBlackListTimetag();
        packet.put(ChatHelper.BLACK_LIST.getKey(), blackListTimetag);
        long broadcastMsgTimetag = counters.getBroadcastMsgTimetag();
        packet.put(ChatHelper.BROADCAST_MSG.getKey(), broadcastMsgTimetag);
        long robotListTimetag = counters.getRobotListTimetag();
        packet.put(ChatHelper.ROBOT_LIST.getKey(), robotListTimetag);
        long signallingTimetag = counters.getSignallingTimetag();
        packet.put(ChatHelper.SIGNALLING.getKey(), signallingTimetag);
        // Session read-ack timetags, for both ordinary and super teams, are included only when
        // sessionReadAck is enabled. Otherwise their keys are absent from the packet.
        if (SdkContext.getOptions().sessionReadAck) {
            long sessionAckTimetag = counters.getSessionAckTimetag();
            packet.put(ChatHelper.SESSION_ACK.getKey(), sessionAckTimetag);
            Logger.logAck(StringDecoder.decode("ss yaekn=otessTnsciyln imcca,is T g") + sessionAckTimetag);
        }

        long superTeamInfoTimetag = counters.getSuperTeamInfoTimetag();
        packet.put(ChatHelper.SUPER_TEAM_INFO.getKey(), superTeamInfoTimetag);
        long superTeamRoamingTimetag = counters.getSuperTeamRoamingTimetag();
        packet.put(ChatHelper.SUPER_TEAM_ROAMING.getKey(), superTeamRoamingTimetag);
        packet.put(ChatHelper.DELETE_MSG_SELF.getKey(), counters.getDeleteMsgSelfTimetag());
        long revokeMsgTimetag = counters.getRevokeMsgTimetag();
        packet.put(ChatHelper.REVOKE_MSG.getKey(), revokeMsgTimetag);
        long superTeamRevokeTimetag = counters.getSuperTeamRevokeTimetag();
        packet.put(ChatHelper.SUPER_TEAM_REVOKE.getKey(), superTeamRevokeTimetag);
        if (SdkContext.getOptions().sessionReadAck) {
            long superTeamSessionAckTimetag = counters.getSuperTeamSessionAckTimetag();
            Logger.logAck(StringDecoder.decode("sesa,mceosi mcy=t nneiaalgssp sku  Tcnite rTsy") + superTeamSessionAckTimetag);
            packet.put(ChatHelper.SUPER_TEAM_SESSION_ACK.getKey(), superTeamSessionAckTimetag);
        }

        long teamMemberInfoTimetag = counters.getTeamMemberInfoTimetag();
        packet.put(ChatHelper.TEAM_MEMBER_INFO.getKey(), teamMemberInfoTimetag);
        // The stick-top session timetag is included only when notifyStickTopSession is set.
        if (SdkContext.getOptions().notifyStickTopSession) {
            long stickTopSessionTimetag = counters.getStickTopSessionTimetag();
            packet.put(ChatHelper.STICK_TOP_SESSION.getKey(), stickTopSessionTimetag);
        }

        packet.put(ChatHelper.CLEAR_HISTORY.getKey(), counters.getClearHistoryTimetag());
        packet.put(ChatHelper.DELETE_SESSION.getKey(), counters.getDeleteSessionTimetag());
        long quickCommentTimetag = counters.getQuickCommentTimetag();
        packet.put(ChatHelper.QUICK_COMMENT.getKey(), quickCommentTimetag);
        long pinMessageTimetag = counters.getPinMessageTimetag();
        packet.put(ChatHelper.PIN_MESSAGE.getKey(), pinMessageTimetag);
        long collectionTimetag = counters.getCollectionTimetag();
        packet.put(ChatHelper.COLLECTION.getKey(), collectionTimetag);
        Logger.logSync(StringDecoder.decode("s sut bntma sea sceoDrioce,ftdn eq yer=et") + (System.currentTimeMillis() - startTime));
        // The sync start is reported just before the request is sent, after the whole packet is
        // built.
        ReportDispatcher2.onSyncStart();
        StatusRequest request = new StatusRequest();
        request.setPacket(packet);
        PushService.getInstance().send(request);
        TaggedLogger.logError(StringDecoder.decode("S y Do unnqddtnegrisceKatess  al"));
        TaggedLogger.logError(StringDecoder.decode("rse ytut:c  q  esgetmisan") + counters);
    }
}
