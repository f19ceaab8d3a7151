/*
 * Turns internal SDK happenings into observer callbacks. Each static notify method builds a method
 * key from an observer name (for super-team methods, the caller's accountID) plus a decoded
 * suffix, then passes its payload to InvocationManager.callMethod. Many methods first drop null or
 * empty input, or wrap a single item in a one-element list and delegate to the list variant. Some
 * write debug or trace logs around the call. A few do extra work before dispatch, such as
 * recording acks for received messages or loading a team member from the database. The class holds
 * no mutable state, so the methods can be called in any order.
 */
package com.netease.nimlib.invoke;

import StringDecoder.StringDecoder;

import app.dispatch3.MediaFactoryAdapter;


import com.netease.nimlib.biz.OnlineClient;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.event.PacketEvent;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.MessageReportTracker;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.RoamMsgHasMoreOption;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;
import com.netease.nimlib.sdk.passthrough.model.PassthroughNotifyData;
import com.netease.nimlib.sdk.robot.model.RobotChangedNotify;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.Message2;
import com.netease.nimlib.session.MessageHelper;
import com.netease.nimlib.session.SessionInfo;
import com.netease.nimlib.session.SessionMessage;
import com.netease.nimlib.session.SystemNotice;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReflectionUtils;

// Observer method keys are built as "<observer name>/<method>".
public class ServiceObservers {
    /**
     * Shared prefix for every team key, so team notifications built here all reach the same
     * observer name.
     */
    public static final String teamObserverName = "TeamServiceObserver";

    public static void notifyAuthStatus(StatusCode statusCode) {
        InvocationManager.callMethod("AuthServiceObserver".concat(StringDecoder.decode("/OarSetesnnsbviutloe")), statusCode);
    }

    public static void notifySuperTeamInfo(SuperTeam team, String accountID) {
        if (team == null) {
            return;
        }
        // The key prefix is the accountID argument rather than a fixed observer name; the suffix
        // is the same one notifyTeamUpdated uses with the team prefix.
        InvocationManager.callMethod(ReflectionUtils.stringBuilder(accountID).append(StringDecoder.decode("/TveeasmmvreeboReo")).toString(), team);
    }

    /**
     * Message lists are forwarded as given, with no null or empty check, unlike the team methods
     * further down.
     */
    public static void notifyMessageReceipts(List<MessageReceipt> messageReceipts) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/MesatspsbReeieovegrce")), messageReceipts);
    }

    public static void notifyTeamMessageReceipts(List<TeamMessageReceipt> messageReceipts) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/TapegomcvRreatsMesesieebe")), messageReceipts);
    }

    /**
     * Logs the whole batch, joined as a bracketed, comma-separated list, before dispatch;
     * notifyMessage also routes single messages through here.
     */
    public static void notifyReceivedMessages(List<Message2> msgs) {
        TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"),
                StringDecoder.decode("nensyci t nlc e,ofotcti ttar")
                + CollectionUtils.join(msgs, StringDecoder.decode(", "), StringDecoder.decode("["), StringDecoder.decode("]"), null));
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RnetbnsoettecCcvraeo")), msgs);
    }

    public static void notifyBatchMessages(List<? extends IMMessage> msgs) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/DgceSoeBvlrflhsteseMtaebe")), msgs);
    }

    public static void notifySessionMessagesDeleted(List<SessionMsgDeleteOption> options) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/DstoloMvsyensereotgirbsiseeSsHe")), options);
    }

    public static void notifyRoamMsgHasMore(List<RoamMsgHasMoreOption> options) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RasMearmbHeeoMovgsrso")), options);
    }

    /**
     * msg must be non-null, since messageToString calls getMessage() on it directly.
     */
    public static String describeMessage(Message2 msg) {
        return messageToString(msg);
    }

    public static void notifyStickTopSessions(List<StickTopSessionInfo> infos) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/SkivcoypsiotboesSScTsreenn")), infos);
    }


    /**
     * Null or empty lists are dropped silently, so observers never get an empty team update.
     */
    public static void notifyTeams(List<? extends Team> teams) {
        if (teams != null && !teams.isEmpty()) {
            InvocationManager.callMethod(ServiceObservers.teamObserverName + StringDecoder.decode("/TteeasdmvrepboUea"), teams);
        }
    }

    public static void notifyTeamMembers(List<? extends TeamMember> members) {
        if (members != null && !members.isEmpty()) {
            // The member list is joined into a string only when debug logging is on, so large
            // batches cost nothing extra otherwise.
            if (Logger.isDebug()) {
                TaggedLogger.logVerbose(StringDecoder.decode("NtearoinnciietoCft"),
                        StringDecoder.decode("neee b,auimoet ttpm rayfdm ")
                        + CollectionUtils.join(members, StringDecoder.decode(", "), StringDecoder.decode("["), StringDecoder.decode("]"), new MediaFactoryAdapter(10)));
            }

            InvocationManager.callMethod(ServiceObservers.teamObserverName + StringDecoder.decode("/MdrUepeeeesbvbtamor"), members);
        }
    }

    /**
     * Also reached from notifyTeamMemberByIds with a single member loaded from the database.
     */
    public static void notifyTeamMembersRemoved(List<? extends TeamMember> members) {
        if (members != null && !members.isEmpty()) {
            InvocationManager.callMethod(ServiceObservers.teamObserverName + StringDecoder.decode("/MmrReeeeeesbvbvomor"), members);
        }
    }

    public static void notifyUserInfos(List<UserInfo> accounts) {
        InvocationManager.callMethod("UserServiceObserve".concat(StringDecoder.decode("/UUsIeetrboeeadovfnrps")), accounts);
    }

    /**
     * Null or empty input only writes a trace line and returns without calling any observer.
     */
    public static void notifyIncomingMessages(List<IMMessageImpl> msgs) {
        Logger.trace(StringDecoder.decode("**ived****Rsft** eMt**nei***ii**fg *yd**s**a*ts*e* o*ee***Mrac*o"));
        if (msgs == null || msgs.isEmpty()) {
            Logger.trace(StringDecoder.decode("**ivede ****Rsfay***oedsr***cMse**tsmt**eie**eet*nop*ye *in g*eriuM* **m **ga*sf"));
            return;
        }

        Logger.trace(StringDecoder.decode("**eigin***reMb***vei **sse** vf**eei*bs**ee*cg*a*e*R*s* oo*Md**d**"));

        // Each message is traced before the batch is dispatched, so the log shows the contents
        // ahead of the observer callbacks.
        for (IMMessageImpl msg : msgs) {
            Logger.traceMessage(msg);
        }

        Logger.trace(StringDecoder.decode("**eigi****eedd** ce **ovo***ei**ra *vM**s**s*sd*f*eb*MR***enee*s"));
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/ReobegeeadiMrsssescidMeefevivo")), msgs);
        Logger.trace(StringDecoder.decode("**ived*** cae***fef***eMd**ed**tg**Ri*no*o *M*i*e*i** n**ss*ey"));
    }

    public static void notifyOnlineClients(List<OnlineClient> clients) {
        InvocationManager.callMethod("AuthServiceObserver".concat(StringDecoder.decode("/OerleiesrtsbvetnhoC")), clients);
    }

    /**
     * A message is described by the toString of the message it wraps.
     */
    private static String messageToString(Message2 msg) {
        return msg.getMessage().toString();
    }

    public static void notifySdkActive(boolean active) {
        InvocationManager.callMethod("SdkLifecycleObserver".concat(StringDecoder.decode("/MeoeertRrcptnClPlsIusssbmivetoaineeo")), active);
    }

    public static void notifyLoginSyncStatus(LoginSyncStatus status) {
        TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"), StringDecoder.decode("ngasotoSaLSytn Dyfiicutnta") + status);
        InvocationManager.callMethod("AuthServiceObserver".concat(StringDecoder.decode("/LctvnuotsyoSbaeaaniDtreSgs")), status);
    }

    public static void notifyMessageStatusChanged(SessionMessage msg) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RgrMesenvesbvoiPmoe")), msg);
    }

    public static void notifySessionTokenUpdate(SessionInfo info) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/UiseeSsSseTbcokvetpnorapodit")), info);
    }

    public static void notifyLoginState(boolean login) {
        InvocationManager.callMethod("AuthServiceObserver".concat(StringDecoder.decode("/LcblleTresSmtenCuiesnobmeeRaosgreptoeMvmy")), login);
    }

    /**
     * As with the other super-team methods, the key is prefixed with accountID; its suffix matches
     * the one notifyTeamMembersRemoved uses.
     */
    public static void notifySuperTeamMembers(List<SuperTeamMember> members, String accountID) {
        if (members != null && !members.isEmpty()) {
            InvocationManager.callMethod(ReflectionUtils.stringBuilder(accountID).append(StringDecoder.decode("/MmrReeeeeesbvbvomor")).toString(), members);
        }
    }

    public static void notifyLoginCaseChanged(boolean isConnected) {
        InvocationManager.callMethod("AuthServiceObserver".concat(StringDecoder.decode("/LcasebiebeonTCseprugmlrrpvMenmSoyReelemtsuSteo")), isConnected);
    }

    public static void notifyLogout() {
        TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"), StringDecoder.decode("ntteDiydoyRafaa"));
        // Dispatches with a null payload, so observers of this key receive no data object.
        InvocationManager.callMethod("AuthServiceObserver".concat(StringDecoder.decode("/DyabRvsdaorateee")), null);
    }

    /**
     * msgs must be non-null: it is handed to MessageHelper and then iterated without a check.
     */
    public static void notifyMessageReceived(List<IMMessageImpl> msgs) {
        // MessageHelper processes the batch before any observer hears of it.
        MessageHelper.onMessagesReceived(msgs);

        Logger.trace(StringDecoder.decode("**eig ***vMe***esn**se***cb**ei*be*o *e* ***R*av**rs**e*g"));

        for (IMMessageImpl msg : msgs) {
            Logger.traceMessage(msg);
            // Each message records an ack with the fixed value 200 in the report tracker before
            // the batch goes to observers.
            MessageReportTracker.getInstance().trackAck(msg, 200);
        }

        Logger.trace(StringDecoder.decode("**eig****Rs **oe ** vn**ee**c**re*v**e*e*M*ds****bas**e"));
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/ResiecgebMeeasovevrse")), msgs);
    }

    public static void notifySystemMessage(SystemMessage message) {
        InvocationManager.callMethod("SystemMessageObserver".concat(StringDecoder.decode("/RyocerSseetegmvissevMeb")), message);
    }

    public static void notifyCustomNotification(CustomNotification notification) {
        String desc;
        // A null notification is still dispatched; only the log text differs.
        if (notification == null) {
            desc = StringDecoder.decode("nmtfot t oaennccyi omytitifsuiop");
        } else {
            // The sender account, session type and session id are formatted into the log line.
            desc = String.format(StringDecoder.decode("nuto%synis%sio%cc o f]mrtfoo ttis a fon[ tim"), notification.getFromAccount(),
                    notification.getSessionType(), notification.getSessionId());
        }

        TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"), desc);
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/CtoeiotavircsnooesuNitmbf")), notification);
    }

    public static void notifySettingsChanged(boolean changed) {
        InvocationManager.callMethod("SettingsServiceObserver".concat(StringDecoder.decode("/MtfyuuNeoisroeCbsohvgplfirinottP")), changed);
    }

    public static void notifyBroadcastMessage(BroadcastMessage message) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/BtoosrssaeerescdMgevaab")), message);
    }

    /**
     * Two trace markers bracket the traced message in the log, and only then are observers told.
     */
    public static void notifyMessageSubmitted(IMMessageImpl sentMsg) {
        Logger.trace(StringDecoder.decode("**etg***bSi***Mb** a***g**s **s*r *u*t*no**see****v*"));
        Logger.traceMessage(sentMsg);
        Logger.trace(StringDecoder.decode("**etd***rt***ba***Mn**s**o * e*e*****v*sg**su**S* "));
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/MssbtvsutorSgeae")), sentMsg);
    }

    public static void notifyRecentSessionDeleted(Message2 msg) {
        // Logs the wrapped message, or null when msg is null; a null msg is still dispatched.
        TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"),
                String.format(StringDecoder.decode("nenlscaefceiodr tcot t e% ytedn,t"), msg == null ? null : msg.getMessage()));
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RnerClvtdeeeDceoeotctstnbae")), msg);
    }

    public static void notifyMessageDelivered(IMMessageImpl msg) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/DgeebtssefSelMlvreeo")), msg);
    }

    public static void notifyAttachmentProgress(String uuid, long currentWork, long totalWork) {
        // Bundles the uuid with the current and total work counts into one AttachmentProgress, so
        // observers get a single object per update.
        AttachmentProgress progress = new AttachmentProgress(uuid, currentWork, totalWork);
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/AnsetoagvrrotsecestmerhbP")), progress);
    }

    public static void notifyQuickCommentReceived(HandleQuickCommentOption option) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RinecoomvCromtuveseQemebk")), option);
    }

    public static void notifyMessageUpdate(SessionMessage msg) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/UgrMesentpsbvaiPdoe")), msg);
    }

    /**
     * Null is ignored; otherwise the message becomes a one-element list and goes through
     * notifyReceivedMessages, logging included.
     */
    public static void notifyMessage(Message2 message) {
        if (message == null) {
            return;
        }
        notifyReceivedMessages(CollectionUtils.toList(message));
    }

    public static void notifySessionRevoked(SessionInfo info) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RiseeSsSseTbcokvevenoropomit")), info);
    }

    /**
     * Sends the bare Team object, not a list, under the same suffix notifySuperTeamInfo uses.
     */
    public static void notifyTeamUpdated(Team team) {
        if (team == null) {
            return;
        }
        InvocationManager.callMethod(ServiceObservers.teamObserverName + StringDecoder.decode("/TveeasmmvreeboReo"), team);
    }

    public static void notifyUnreadCount(int currentUnreadCount) {
        // The int count is boxed to an Integer as the dispatch payload.
        InvocationManager.callMethod("SystemMessageObserver".concat(StringDecoder.decode("/UuentsdgenabneeahovoCrCr")), currentUnreadCount);
    }

    /**
     * Follows the same pattern as notifyTeamMembers, but keys by accountID and passes null where
     * notifyTeamMembers passes a MediaFactoryAdapter to the join.
     */
    public static void notifySuperTeamMemberChanged(List<SuperTeamMember> members, String accountID) {
        if (members != null && !members.isEmpty()) {
            if (Logger.isDebug()) {
                TaggedLogger.logVerbose(StringDecoder.decode("NtearoinnciietoCft"),
                        StringDecoder.decode("num  pmdfeuiaasbteom pte,ey rert ")
                        + CollectionUtils.join(members, StringDecoder.decode(", "), StringDecoder.decode("["), StringDecoder.decode("]"), null));
            }

            InvocationManager.callMethod(ReflectionUtils.stringBuilder(accountID).append(StringDecoder.decode("/MdrUepeeeesbvbtamor")).toString(), members);
        }
    }

    public static void notifyMessageRevoked(RevokeMsgNotification notice) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/RseebkseeesovMgvraeo")), notice);
    }

    public static void notifyUserStatusMessage(SystemNotice notice) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/USbaiesvsdoytrepMnoese")), notice);
    }

    public static void notifyQuickCommentAdded(HandleQuickCommentOption option) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/ACbQeemvmdokuredctniso")), option);
    }

    public static void notifyMessageAdded(SessionMessage msg) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/AndbsvsiPorMdege")), msg);
    }

    public static void notifySessionStatus(SessionInfo info) {
        InvocationManager.callMethod("MsgServiceObserve".concat(StringDecoder.decode("/AToeooSsvSrednktesdcisibp")), info);
    }

    /**
     * Wraps one team in a list and uses the same suffix as notifyTeams, so listeners for batch
     * team updates receive it too; the one-element list needs no empty check.
     */
    public static void notifyTeamListUpdated(Team team) {
        if (team == null) {
            return;
        }

        List<Team> teams = new ArrayList<>(1);

        teams.add(team);
        InvocationManager.callMethod(ServiceObservers.teamObserverName + StringDecoder.decode("/TteeasdmvrepboUea"), teams);
    }

    public static void notifyNosTransferProgress(String nosKey, long currentWork, long totalWork) {
        // Works like notifyAttachmentProgress, but builds a NosTransferProgress and dispatches
        // under the Nos observer name.
        NosTransferProgress progress = new NosTransferProgress(nosKey, currentWork, totalWork);
        InvocationManager.callMethod("NosServiceObserve".concat(StringDecoder.decode("/NfevssoPsnoabrerrrTegreoss")), progress);
    }

    /**
     * Delegates to notifySuperTeamList, which applies its own null-or-empty guard to the
     * one-element list.
     */
    public static void notifySuperTeamSingle(SuperTeam team, String accountID) {
        if (team == null) {
            return;
        }

        List<SuperTeam> teams = new ArrayList<>(1);

        teams.add(team);
        notifySuperTeamList(teams, accountID);
    }

    public static void notifySuperTeamList(List<SuperTeam> teams, String accountID) {
        if (teams != null && !teams.isEmpty()) {
            InvocationManager.callMethod(ReflectionUtils.stringBuilder(accountID).append(StringDecoder.decode("/TteeasdmvrepboUea")).toString(), teams);
        }
    }

    /**
     * Wraps one member and reuses notifyTeamMembers, so the debug log and the key are the same as
     * for a batch.
     */
    public static void notifyTeamMemberUpdated(TeamMember member) {
        if (member == null) {
            return;
        }

        List<TeamMember> members = new ArrayList<>(1);

        members.add(member);
        notifyTeamMembers(members);
    }

    /**
     * Wraps one member and reuses notifySuperTeamMemberChanged, keeping the accountID prefix.
     */
    public static void notifySuperTeamMember(SuperTeamMember member, String accountID) {
        if (member == null) {
            return;
        }

        List<SuperTeamMember> members = new ArrayList<>(1);

        members.add(member);
        notifySuperTeamMemberChanged(members, accountID);
    }

    /**
     * Looks the member up by team id and account through TeamDBHelper; if no row is found nothing
     * is dispatched, otherwise the member is sent through notifyTeamMembersRemoved.
     */
    public static void notifyTeamMemberByIds(String teamID, String account) {
        TeamMember member = TeamDBHelper.queryTeamMember(teamID, account);

        if (member == null) {
            return;
        }

        List<TeamMember> members = new ArrayList<>(1);

        members.add(member);
        notifyTeamMembersRemoved(members);
    }

    /**
     * Does the same lookup through SuperTeamDBHelper and, when a member is found, sends it through
     * notifySuperTeamMembers keyed by accountID.
     */
    public static void notifySuperTeamMemberByIds(String superTeamID, String account, String accountID) {
        SuperTeamMember member = SuperTeamDBHelper.queryTeamMember(superTeamID, account);

        if (member == null) {
            return;
        }

        List<SuperTeamMember> members = new ArrayList<>(1);

        members.add(member);
        notifySuperTeamMembers(members, accountID);
    }

    public static void notifyFriendChanged(FriendChangedNotify notify) {
        InvocationManager.callMethod("FriendServiceObserve".concat(StringDecoder.decode("/FaivhfresCodbgetdnenoreNiy")), notify);
    }

    public static void notifyBlackListChanged(BlackListChangedNotify notify) {
        InvocationManager.callMethod("FriendServiceObserve".concat(StringDecoder.decode("/BtNskgoceesiaoltibnCevLayfhrd")), notify);
    }

    public static void notifyMuteListChanged(MuteListChangedNotify notify) {
        InvocationManager.callMethod("FriendServiceObserve".concat(StringDecoder.decode("/MCoeidsstenbhoavNLuyfreegtit")), notify);
    }

    public static void notifyNosTransferInfo(NosTransferInfo info) {
        InvocationManager.callMethod("NosServiceObserve".concat(StringDecoder.decode("/NfsorsauTtrbeeeatovsnrSs")), info);
    }

    /**
     * A null or empty list is only logged and never dispatched; a non-empty one logs its size and
     * each event's debug string before observers get it.
     */
    public static void notifyEvents(ArrayList<Event> events) {
        if (events != null && !events.isEmpty()) {
            TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"), StringDecoder.decode("neeeyezEn sinst=vfo s i ,ttv") + events.size());

            for (Event event : events) {
                TaggedLogger.logVerbose(StringDecoder.decode("NtearoinnciietoCft"), StringDecoder.decode("nenfet iev tstv=Ey no") + PacketEvent.toDebugString(event));
            }

            InvocationManager.callMethod("EventSubscribeServiceObserver".concat(StringDecoder.decode("/EnrheaedtvsbvnegeoC")), events);
        } else {
            TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"), StringDecoder.decode("neeef siemvstnotE ,nytysi tpv"));
        }
    }

    public static void notifyRobotChanged(RobotChangedNotify notify) {
        InvocationManager.callMethod("RobotServiceObserve".concat(StringDecoder.decode("/RnfegooovdrNbyatesohitCbe")), notify);
    }

    public static void notifyPassthroughData(PassthroughNotifyData data) {
        InvocationManager.callMethod("PassthroughServiceObserve".concat(StringDecoder.decode("/PuyahshfsitbgeetoovorrNs")), data);
    }

    /**
     * The exception is logged and then passed to observers unchanged as the payload.
     */
    public static void notifySystemError(Exception e) {
        TaggedLogger.logDebug(StringDecoder.decode("NtearoinnciietoCft"), StringDecoder.decode("nsx De=kpi,olteintlucoyfiF ") + e);
        InvocationManager.callMethod("SystemStateObserver".concat(StringDecoder.decode("/DoselkeviusbFrl")), e);
    }
}
