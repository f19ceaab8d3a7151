/*
 * Builds one MessageReport for each incoming message sent by another account and stores it in
 * memory under the message UUID. When the ack arrives, it takes the report out, adds the ack code,
 * failure reason and ack time, and passes it to EventReporter. trackSendDetail must run before
 * trackAck for the same UUID; an ack with no stored report does nothing. trackBatch runs both
 * steps back to back, with code 200, for ignored messages. All three tracking methods catch
 * Throwable and log it, so a failure never reaches the caller. One shared instance, held by
 * InstanceHolder, owns the map.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.EventReporter;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.biz.BizInfo2;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.report.status.HttpStatus;
import com.netease.nimlib.report.constant.ReportSessionType;
import com.netease.nimlib.report.model.MessageReport;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.TimeConsumingStatistics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息上报跟踪
 **/
public class MessageReportTracker {

    /**
     * Pending reports keyed by message UUID. trackSendDetail adds entries and trackAck removes
     * them. A second trackSendDetail for the same UUID replaces the earlier report, and a report
     * that never gets an ack stays here.
     */
    private final Map<String, MessageReport> pendingReports = new HashMap<>();

    /**
     * Returns the single instance from InstanceHolder, so every send and ack call shares one
     * pendingReports map.
     */
    public static MessageReportTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 跟踪消息
     * @param message    消息
     * @param start      开始时间
     * @param code       返回码
     * @param statusCode 状态时间
     */
    public void trackSend(IMMessage message, long start, int code, long statusCode) {
        // Same as trackSendDetail, but the message is never marked as ignored.
        trackSendDetail(message, start, code, statusCode, false);
    }

    /**
     * 跟踪消息，可标记为忽略的消息
     * @param message       消息
     * @param start         开始时间
     * @param httpCode      返回码
     * @param statusCode    状态时间
     * @param messageIgnore 是否为忽略的消息
     */
    public void trackSendDetail(IMMessage message, long start, int httpCode, long statusCode, boolean messageIgnore) {
        // Any failure below is only logged, so no report is stored and a later trackAck for this
        // UUID finds nothing.
        try {
            String clientId = message.getFromAccount();
            // Messages whose sender is the logged-in account are skipped, so only messages from
            // others are tracked. The receiver recorded later is always the current account.
            if (TextUtils.equals(SdkContext.getAccount(), clientId)) {
                return;
            }

            MessageReport report = new MessageReport();

            // The NTP flag is stored on the report so that trackAck later reads the current time
            // on the same basis through isNtpTime().
            boolean ntpTime = ReportTimeUtil.isNtpTime();
            report.setNtpTime(ntpTime);

            // The server id is turned into a string by string concatenation before it is stored.
            report.setServerId(message.getServerId() + StringDecoder.decode(""));

            report.setUuid(message.getUuid());

            // Timing statistics exist only on IMMessageImpl; any other IMMessage implementation
            // leaves them unset.
            if (message instanceof IMMessageImpl) {
                TimeConsumingStatistics timingInfoArr = ((IMMessageImpl) message).getTimeConsumingStatistics();
                report.setTimeConsumingStatistics(timingInfoArr);
            }

            // Receive time and status time are both adjusted with the same NTP flag. The send time
            // comes straight from message.getTime() and is not adjusted.
            report.setReceiveTime(ReportTimeUtil.adjustTime(ntpTime, start));
            //发送时间
            report.setSendTime(message.getTime());

            //返回结果
            report.setCode(httpCode);

            report.setStatusTime(ReportTimeUtil.adjustTime(ntpTime, statusCode));

            report.setIgnored(messageIgnore);
            //发起方
            report.setFromAccount(clientId);

            //接受者
            report.setToAccount(SdkContext.getAccount());

            // isTeam becomes true for Team and SUPER_TEAM so the session id is stored as team id.
            // Any session type not named in the switch leaves the session type unset. A null
            // session type throws in the switch and is caught by the outer handler, so no report
            // is stored.
            boolean isTeam = false;
            String sessionId = message.getSessionId();
            SessionTypeEnum sessionType = message.getSessionType();
            switch (sessionType) {
                case P2P:
                    report.setSessionType(ReportSessionType.P2P.getValue());
                    break;
                case Team:
                    report.setSessionType(ReportSessionType.TEAM.getValue());
                    isTeam = true;
                    break;
                case ChatRoom:
                    report.setSessionType(ReportSessionType.CHAT_ROOM.getValue());
                    try {
                        // A chat room session id must parse as a long; for example "12345" becomes
                        // 12345L. A non-numeric id is logged, chatRoomId stays unset, and the
                        // report is still built.
                        long chatRoomId = Long.parseLong(sessionId);
                        report.setChatRoomId(chatRoomId);
                    } catch (Exception e) {
                        TaggedLogger.e(StringDecoder.decode("MvaRerEevgMiegasetncne"), String.format(StringDecoder.decode("fotd ev odr%goinnsloo lri(c t a mot)e"), message.getSessionId()), e);
                    }
                    break;
                case SUPER_TEAM:
                    report.setSessionType(ReportSessionType.SUPER_TEAM.getValue());
                    isTeam = true;
                    break;
            }

            //群消息
            if (isTeam) {
                report.setTeamId(sessionId);
            }

            // 记录设备id
            report.setDeviceId(DeviceIdStore.getDeviceId());
            // 记录biz
            report.setBiz(BizInfo2.getBiz());

            // The NTP flag is read again here. The time offset is 0 when NTP time is off, and the
            // foreground and background times use the same flag.
            boolean ntpEnabled = ReportTimeUtil.isNtpTime();
            report.setTimeOffset(ntpEnabled ? ReportTimeUtil.getTimeOffset() : 0);
            report.setForegroundTime(AppForegroundWatcherCompat.getForegroundTime(ntpEnabled));
            report.setBackgroundTime(AppForegroundWatcherCompat.getBackgroundTime(ntpEnabled));

            // Invalid times are only logged at debug level; the report is still stored and later
            // sent.
            if (!report.isTimeValid()) {
                Logger.debug(String.format(StringDecoder.decode("%t evsgili=nt.TltsSe ee=S=g%maesmBs  %csmnca%hirt sleeii twi,omwridF woaibTceeThlt,"), StringDecoder.decode("MvaRerEevgMiegasetncne"), report.getReceiveTime(), report.getSendTime(), report.getStatusTime()));
            }

            Logger.debug(StringDecoder.decode("Mvatkogver se Eligc EatcrnereMenvtdse=aTmRan te") + report.toMap());
            // Stored under the UUID to wait for trackAck; put replaces any report already pending
            // for that UUID.
            pendingReports.put(message.getUuid(), report);
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("MvaRerEevgMiegasetncne"), StringDecoder.decode(" a orEsEpTctekntvracnitetx"), e);
        }
    }

    /**
     * 跟踪消息的最终状态并上报
     * @param message 消息
     */
    public void trackAck(IMMessage message, int serverType) {
        // Errors are caught and logged, so an ack can never break the caller.
        try {
            String uuid = message.getUuid();
            // Removing the entry, rather than reading it, means each stored report is sent at most
            // once. A repeated or unmatched ack returns here.
            MessageReport report = pendingReports.remove(uuid);
            if (report == null) {
                return;
            }

            // 提交本地最终状态
            Logger.debug(StringDecoder.decode("MvatEs eMoetge vCenrestalir RereTegoadpctcnvsn =kEu") + serverType);
            report.setAckCode(serverType);

            // A failure reason is set for any code other than 200: the text from
            // HttpStatus.statusMessages if the code is listed, else the default message. Code 200
            // leaves the failure reason empty.
            if (serverType != 200) {
                if (HttpStatus.statusMessages.containsKey(serverType)) {
                    report.setFailReason(HttpStatus.statusMessages.get(serverType));
                } else {
                    report.setFailReason(HttpStatus.defaultMessage);
                }
            }

            // The current time is read on the basis stored on the report; a result of 0 or less
            // leaves ackTime unset.
            long ntpTime = ReportTimeUtil.currentTime(report.isNtpTime());
            if (ntpTime > 0) {
                report.setAckTime(ntpTime);
            }

            // The finished report is handed to EventReporter under a fixed decoded event key.
            EventReporter.report(StringDecoder.decode("mviegceseR"), report);
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("MvaRerEevgMiegasetncne"), StringDecoder.decode(" cEnkconovietxaptpsr tTeE"), e);
        }
    }

    /**
     * 批量跟踪忽略的消息，直接按成功状态上报
     * @param messageList   IMMessageImpl
     * @param start         start
     * @param httpCode      httpCode
     * @param statusCode    statusCode
     */
    public void trackBatch(List<IMMessageImpl> messageList, long start, int httpCode, long statusCode) {
        // A null or empty list reports nothing.
        if (messageList == null || messageList.isEmpty()) {
            return;
        }

        // The SDK option reportIgnoredMessage gates the whole batch; when it is off, nothing is
        // tracked.
        if(!SdkContext.getOptions().reportIgnoredMessage) {
            return;
        }

        // For each message, a report marked as ignored is stored and then acked at once with 200,
        // so the entry leaves the map in the same pass and is sent with no failure reason.
        // Messages from the current account are skipped by trackSendDetail, so their ack finds
        // nothing.
        for (IMMessageImpl iMMessage : messageList) {

            getInstance().trackSendDetail(iMMessage, start, httpCode, statusCode, true);
            Logger.info(StringDecoder.decode("rgeuoeeer,rmdouni pgsi da :st ") + iMMessage.getUuid() + StringDecoder.decode(" Ts:yoineesps ") + iMMessage.getSessionType());
            //设置为成功状态
            getInstance().trackAck(iMMessage, 200);
        }
    }

    /**
     * Holds the single instance. The JVM creates it when this holder class is first initialised,
     * which happens on the first getInstance() call.
     */
    public static class InstanceHolder {
        private static final MessageReportTracker INSTANCE = new MessageReportTracker();

        public static MessageReportTracker getInstance() {
            return INSTANCE;
        }
    }
}
