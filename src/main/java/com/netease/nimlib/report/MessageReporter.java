/*
 * Collects per-message send timing and reports it through the APM reporter, keyed by message UUID.
 * startMessageReport creates a MessageSendEventModel in pendingReports and attaches
 * TimeConsumingStatistics to the message. markMessageStart and finishSendTiming measure an
 * elapsed-realtime interval through sendStartTimes, and trackRequest maps a request packet's
 * sequence number to the UUID in seqToUuid so the packet hooks (finishPacketReport,
 * applyJsonReport) can find the model by sequence. reportPacketSent and attachTimingToPacket
 * rewrite a tracked packet's payload to carry a packet-send time, and completeMessageReport
 * removes the model, fills in the result fields and reports it. Only packets that pass
 * isSupportedCommand take part.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import android.os.SystemClock;
import android.util.Pair;

import com.netease.nimlib.biz.BizInfo2;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.ipc.session.ChunkedPacket;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.report.status.HttpStatus;
import com.netease.nimlib.report.constant.ReportSessionType;
import com.netease.nimlib.report.model.MessageSendEventModel;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.TimeConsumingStatistics;
import com.netease.nimlib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计打点
 */
public class MessageReporter {


    /**
     * Holder for the shared instance; it is created on first use of this class, and every caller
     * of getInstance gets that one object.
     */
    public static class InstanceHolder {

        private static final MessageReporter INSTANCE = new MessageReporter();

        public static MessageReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Models keyed by message UUID. Only startMessageReport adds entries and only
     * completeMessageReport removes them; every other method just reads.
     */
    private final Map<String, MessageSendEventModel> pendingReports = new HashMap<>();

    /**
     * Elapsed-realtime start stamps keyed by UUID; finishSendTiming consumes each entry once.
     */
    private final Map<String, Long> sendStartTimes = new HashMap<>();


    /**
     * Packet sequence to message UUID, filled by trackRequest. pollReportByPacket and
     * applyJsonReport both remove the entry on lookup, so only the first of them can resolve a
     * given sequence.
     */
    private final Map<Short, String> seqToUuid = new HashMap<>();

    public static MessageReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public MessageReporter() {
    }

    /**
     * 根据数据包序列号弹出对应的采集项
     */
    private MessageSendEventModel pollReportByPacket(ChunkedPacket packet) {
        if (!isTrackedRequest(packet)) {
            return null;
        }

        short seq = getPacketSeq(packet);
        // The mapping is consumed here, but the model stays in pendingReports until
        // completeMessageReport.
        String uuid = seqToUuid.remove(seq);

        if (StringUtil.isEmpty(uuid)) {
            return null;
        }
        return pendingReports.get(uuid);
    }

    /**
     * 从数据包提取序列号
     */
    private short getPacketSeq(ChunkedPacket packet) {
        // A null packet gives sequence 0; trackRequest never stores sequences <= 0, so a lookup
        // with 0 finds nothing.
        if (packet == null) {
            return 0;
        }
        return getPacketSeqNumber(packet.toPacket());
    }

    /**
     * 标记发送耗时结束
     */
    public void finishSendTiming(IMMessage message) {
        try {
            // The end stamp is taken before anything else, so the logging and map work below fall
            // outside the measured interval.
            long endTime = SystemClock.elapsedRealtime();
            String uuid = message.getUuid();
            Logger.log(StringDecoder.decode("Mvgrldnnoo=e piErpsat Mogr tande SedeaduucSU") + uuid);

            if (StringUtil.isEmpty(uuid)) {
                return;
            }

            // 计算耗时
            Long startTime = sendStartTimes.remove(uuid);
            // remove makes the start one-shot, so without a prior markMessageStart nothing is
            // measured.
            if (startTime == null || startTime <= 0) {
                return;
            }
            MessageSendEventModel report = pendingReports.get(uuid);
            if (report == null) {
                return;
            }
            // Both stamps are elapsed realtime: a start of 10,000 ms and an end of 10,350 ms give
            // 350 ms.
            long timeConsumed = endTime - startTime;
            report.setConsumingTime(timeConsumed);
            // The value always goes on the model, but it is copied to the message's stats only
            // under the conditions in applyConsumingTime.
            applyConsumingTime(message, timeConsumed, report.isNtpTime());
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" tdidaooxcorleEStcpU proepn"), t);
        }
    }

    /**
     * 记录当前时间到采集项
     */
    public void recordSendStart(IMMessage message) {
        try {
            long timestamp = SystemClock.elapsedRealtime();
            Logger.log(StringDecoder.decode("Mvgrcmeacaedea SalieepnrinC   r=dEAlnMokgsbtt") + timestamp);
            MessageSendEventModel report = pendingReports.get(message.getUuid());
            if (report == null) {
                return;
            }
            // 转换为上报时间后记录
            long formatTime = ReportTimeUtil.convertElapsedTime(report.isNtpTime(), timestamp);
            report.setPackStartTime(formatTime);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" aptrkpdinbelcloAorxEiccae C"), t);
        }
    }

    /**
     * ==============================
     * 消息发送耗时相关实现
     * ==============================
     */

    /**
     * 开始消息采集，构建消息统计数据模型
     */
    public void startMessageReport(IMMessage message, long startTime) {
        try {
            MessageSendEventModel report = MessageSendEventModel.obtain();

            // 先获取NTP-时间戳
            boolean isNtpTime = ReportTimeUtil.isNtpAvailable();
            report.setNtpTime(isNtpTime);

            // startTime is treated as elapsed realtime and converted to the report clock chosen
            // just above.
            long currentTime = ReportTimeUtil.convertElapsedTime(isNtpTime, startTime);
            report.setSendStartTime(currentTime);

            report.setMsgId(message.getUuid());
            report.setMsgTime(message.getTime());
            report.setFromAccount(message.getFromAccount());

            String sessionId = message.getSessionId();
            SessionTypeEnum sessionType = message.getSessionType();

            // Switching on a null session type throws a NullPointerException; the outer catch logs
            // it and no model is stored.
            switch (sessionType) {
                case P2P:
                    report.setSessionType(ReportSessionType.P2P.getValue());
                    report.setToAccount(sessionId);
                    break;
                case Team:
                    report.setSessionType(ReportSessionType.TEAM.getValue());
                    report.setTeamId(sessionId);
                    break;
                case SUPER_TEAM:
                    report.setSessionType(ReportSessionType.SUPER_TEAM.getValue());
                    report.setTeamId(sessionId);
                    break;
                case ChatRoom:
                    report.setSessionType(ReportSessionType.CHAT_ROOM.getValue());
                    try {
                        // A non-numeric chat room id leaves roomId unset, but the model is still
                        // stored.
                        report.setRoomId(Long.parseLong(sessionId));
                    } catch (Exception e) {
                        TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), String.format(StringDecoder.decode("fotd ev odr%goinnsloo lri(c t a mot)e"), message.getSessionId()), e);
                    }
                    break;
                default:
                    break;
            }

            report.setDeviceId(DeviceIdStore.getDeviceId());
            report.setBizInfo(BizInfo2.getInfo());

            Logger.log(StringDecoder.decode("Mvgtelnnrn=e keEsvsaa Mcgrmttn e rtdeaTdoaSE") + report.toMap());
            // put replaces any earlier model for the same UUID.
            pendingReports.put(message.getUuid(), report);

            // Receives the converted start time, not the raw elapsed value.
            attachTimeConsumingStats(message, currentTime, isNtpTime);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" a orEsEpTctekntvracnitetx"), t);
        }
    }

    /**
     * 判断是否需要追踪的请求
     */
    public boolean isTrackedRequest(ChunkedPacket packet) {
        if (packet == null) {
            return false;
        }
        return isSupportedCommand(packet.toPacket());
    }

    /**
     * 应用耗时统计
     */
    private void applyConsumingTime(IMMessage message, long timeConsumed, boolean isNtpTime) {
        // Stats on the message are updated only for an IMMessageImpl whose model uses NTP time;
        // otherwise the duration stays on the model only.
        if (message instanceof IMMessageImpl && isNtpTime) {
            TimeConsumingStatistics stats = getOrCreateTimeStats((IMMessageImpl) message);
            stats.setConsumingTime(timeConsumed);
        }
    }

    /**
     * 数据包发出时通过IPC上报发包时间
     */
    public void reportPacketSent(ChunkedPacket packet) {
        if (packet == null) {
            return;
        }

        // Early returns inside the try skip the payload rewrite. On the non-NTP path the stamp
        // stays 0, and attachTimingToPacket returns at once for values <= 0.
        long timestamp = 0;
        try {
            // 校验包的完整性
            if (!packet.isComplete()) {
                return;
            }
            // 校验打点的类型
            if (!isTrackedRequest(packet)) {
                return;
            }
            // 校验序列号
            short seq = getPacketSeq(packet);
            // The sequence must be positive, as trackRequest requires.
            if (seq <= 0) {
                return;
            }
            Logger.log(StringDecoder.decode("MvgrosEeScSaooeanutdPMdgrlro senntrhecedPn"));
            // 封装IPC消息上报
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("evneKeyt"), StringDecoder.decode("msgSend"));
            json.put(StringDecoder.decode("seiIlrda"), seq);
            // With NTP the message carries a report-clock time; otherwise it carries raw elapsed
            // realtime under a second key, which applyJsonReport converts when the NTP value is
            // missing.
            if (ReportTimeUtil.isNtpAvailable()) {
                timestamp = ReportTimeUtil.currentTime(true);
                json.put(StringDecoder.decode("soioTtelPeptmdocnNr"), timestamp);
            } else {
                long realTimestamp = SystemClock.elapsedRealtime();
                json.put(StringDecoder.decode("sosiopmcRdaelndtteElelrPaoe"), realTimestamp);
            }
            // applyJsonReport reads these same decoded keys and event name.
            IpcDispatcher.send(json.toString());
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" ecEnnleotxcopSsePrudcodoirr hPto"), t);
        }
        // This runs after the catch, so the rewrite is still tried when building or sending the
        // JSON failed after the NTP stamp was taken.
        attachTimingToPacket(packet, timestamp);
    }

    /**
     * 提取UUID和序列号
     */
    private Pair<String, Short> extractUuidAndSeq(BaseRequest request) {
        // Each check returns null on a miss. A pair is built only for a supported packet whose
        // Invocation's first argument is an IMMessageImpl with a non-empty UUID.
        if (request == null) {
            return null;
        }

        Packet packet = request.getPacket();
        if (packet == null) {
            return null;
        }

        if (!isSupportedCommand(packet)) {
            return null;
        }

        Object attachment = request.getAttachment();
        if (!(attachment instanceof Invocation)) {
            return null;
        }

        Object[] params = ((Invocation) attachment).getArgs();
        if (params == null || params.length <= 0) {
            return null;
        }

        Object firstParam = params[0];
        if (!(firstParam instanceof IMMessageImpl)) {
            return null;
        }

        String uuid = ((IMMessageImpl) firstParam).getUuid();
        if (StringUtil.isEmpty(uuid)) {
            return null;
        }

        short seq = packet.getSeq();
        return new Pair<>(uuid, seq);
    }

    /**
     * 附加耗时统计到消息
     */
    private void attachTimeConsumingStats(IMMessage message, long startTime, boolean isNtpTime) {
        if (!(message instanceof IMMessageImpl)) {
            return;
        }

        // Stats are attached even without NTP; the start time is then left unset.
        TimeConsumingStatistics stats = new TimeConsumingStatistics();
        if (isNtpTime) {
            stats.setStartTime(startTime);
        }
        ((IMMessageImpl) message).setTimeConsumingStatistics(stats);
    }

    /**
     * 记录消息发送开始时间，供 finishSendTiming 计算耗时
     */
    public void markMessageStart(IMMessage message) {
        try {
            String uuid = message.getUuid();
            Logger.log(StringDecoder.decode("MvgrpieacUddet SaaueeanrdnS   r=dEornMolgsttu") + uuid);
            if (StringUtil.isEmpty(uuid)) {
                return;
            }
            long timestamp = SystemClock.elapsedRealtime();
            // A repeated call overwrites the earlier stamp, so the latest start wins.
            sendStartTimes.put(uuid, timestamp);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" tatrlpddnteacrooorxEicpUe S"), t);
        }
    }

    /**
     * 记录请求序列号与消息UUID的映射
     */
    public void trackRequest(BaseRequest request) {
        if (request == null) {
            return;
        }
        try {
            Pair<String, Short> uuidAndSeq = extractUuidAndSeq(request);
            if (uuidAndSeq == null) {
                return;
            }

            String uuid = uuidAndSeq.first;
            Short seq = uuidAndSeq.second;
            // Sequences <= 0 are rejected; unboxing seq assumes the pair always holds a value,
            // which extractUuidAndSeq guarantees.
            if (StringUtil.isEmpty(uuid) || seq <= 0) {
                return;
            }

            seqToUuid.put(seq, uuid);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" eflidO nitpSotaocrrPecreEdIocroxlo"), t);
        }
    }

    /**
     * 检查是否是支持的命令类型
     */
    private boolean isSupportedCommand(Packet packet) {
        if (packet == null) {
            return false;
        }

        byte serviceId = packet.getServiceId();
        byte commandId = packet.getCommandId();

        // Exactly four fixed service/command pairs are tracked; every other pair is ignored by all
        // the packet hooks.
        if (serviceId == 0x07 && commandId == 0x01) {
            return true;
        }
        if (serviceId == 0x08 && commandId == 0x02) {
            return true;
        }
        if (serviceId == 0x15 && commandId == 0x02) {
            return true;
        }
        if (serviceId == 0x0D && commandId == 0x06) {
            return true;
        }
        return false;
    }

    /**
     * ==============================
     * 时序分段相关实现
     * ==============================
     */

    /**
     * 数据包发送完成时记录发包时间
     */
    public void finishPacketReport(ChunkedPacket packet) {
        try {
            // Incomplete packets are skipped, as in reportPacketSent.
            if (packet == null || !packet.isComplete()) {
                return;
            }

            if (!isTrackedRequest(packet)) {
                return;
            }

            Logger.log(StringDecoder.decode("Mvgrosn nlErdiMocecoaeeegrSStoPeadtdnrnU"));

            // Polling also clears the sequence mapping, so a later applyJsonReport for the same
            // sequence finds nothing.
            MessageSendEventModel report = pollReportByPacket(packet);
            if (report == null) {
                return;
            }
            // 记录发包时间并写入数据包
           long costTime = ReportTimeUtil.currentTime(report.isNtpTime());
            // A non-positive time skips the model update here and, through its own check, the
            // packet rewrite too.
            if (costTime > 0) {
                report.setPacketSendTime(costTime);
            }
            attachTimingToPacket(packet, costTime);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" eccePionUnrxrlcooEdieot tSdpor"), t);
        }
    }

    /**
     * Handles the JSON built by reportPacketSent: it resolves the sequence to a pending model and
     * stores the packet-send time on it.
     */
    public void applyJsonReport(JSONObject report) {
        if (report == null) {
            return;
        }
        try {
            Logger.log(StringDecoder.decode("MvgroFweacrrtErnUiertISePpdols ogdmMcnotoe cdeihan Sn") + report);
            String eventKey = report.optString(StringDecoder.decode("evneKeyt"));
            if (!StringDecoder.decode("msgSend").equals(eventKey)) {
                return;
            }
            // optInt returns 0 when the key is missing, and this is rejected like any sequence <=
            // 0.
            short seq = (short) report.optInt(StringDecoder.decode("seiIlrda"));
            if (seq <= 0) {
                return;
            }
            // The NTP value takes precedence. If it is missing (optLong gives 0), the elapsed
            // value is converted with NTP off, and if that is also missing the call returns.
            long nanoSec = report.optLong(StringDecoder.decode("soioTtelPeptmdocnNr"));
            if (nanoSec <= 0) {
                long elapsedRealtime = report.optLong(StringDecoder.decode("sosiopmcRdaelndtteElelrPaoe"));
                if (elapsedRealtime <= 0) {
                    return;
                }
                nanoSec = ReportTimeUtil.convertElapsedTime(false, elapsedRealtime);
            }
            String uuid = seqToUuid.remove(seq);
            if (StringUtil.isEmpty(uuid)) {
                return;
            }
            MessageSendEventModel model = pendingReports.get(uuid);
            if (model == null) {
                return;
            }
            if (nanoSec <= 0) {
                return;
            }
            model.setPacketSendTime(nanoSec);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" ecmecrFxeootSUcdiiPcrIopdpltrnnoE oor"), t);
        }
    }

    public void attachTimingToPacket(ChunkedPacket packet, long time) {
        // Zero or negative times mean no stamp was taken, so the packet is left untouched.
        if (time <= 0) {
            return;
        }
        try {
            Packet ncPacket = packet.toPacket();
            if (ncPacket == null) {
                return;
            }
            if (!isTrackedRequest(packet)) {
                return;
            }
            // 服务号13使用字段39，其余使用字段46
            int attr = 46;
            if (ncPacket.getServiceId() == 0x0D) {
                attr = 39;
            }

            // The payload is unpacked into a LoginPacket property map, the stats string at attr is
            // read and updated, and all properties are packed back into the packet.
            PacketBody body = new PacketBody(packet.getPayloadBuffer());
            LoginPacket loginPacket = new LoginPacket();
            body.unpack(loginPacket);

            String statOld = loginPacket.getString(attr);
            TimeConsumingStatistics consumingStatistics = TimeConsumingStatistics.parse(statOld);
            // The stored string is replaced only when the parsed stats carry a positive start
            // time; otherwise the original value is written back unchanged.
            if (consumingStatistics.getStartTime() > 0) {
                consumingStatistics.setPacketSendTime(time);
                String statNew = consumingStatistics.toJson().toString();
                statOld = statNew;
            }

            Logger.log(StringDecoder.decode("MvgrSTDiida na.xeniTeesMeiaEEaettnnolntPtat ercee e ssmtacf dtSgkrn") + statOld);

            // A null value is not written, so the attribute stays absent.
            if (statOld != null) {
                loginPacket.put(attr, statOld);
            }

            com.netease.nimlib.push.packet.pack.PacketWriter bodyPacket = new com.netease.nimlib.push.packet.pack.PacketWriter();
            bodyPacket.pack(loginPacket);
            // The whole payload is replaced by the repacked properties.
            packet.setPayloadFrom(bodyPacket);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" eoapemterTanTDoi sciPtantdtcxinekSEe"), t);
        }
    }

    /**
     * 结束消息采集并上报
     *
     * @param code 错误码
     */
    public void completeMessageReport(IMMessage message, int code) {
        try {
            Logger.log(StringDecoder.decode("MvgTntsn ks=esvCeaclnrt aEen SpdtoogeMdue tarEre") + code);
            // remove makes completion one-shot: a second call for the same UUID returns here.
            MessageSendEventModel report = pendingReports.remove(message.getUuid());
            if (report == null) {
                return;
            }
            report.setCode(code);
            long currentTime = ReportTimeUtil.currentTime(report.isNtpTime());
            if (currentTime > 0) {
                report.setStopTime(currentTime);
            }
            report.setMsgTime(message.getTime());
            // Only code 200 records the server id. Any other code gets a description from
            // HttpStatus.statusMessages, and a code missing from that table gets defaultMessage.
            if (code != 200) {
                if (HttpStatus.statusMessages.containsKey(code)) {
                    report.setDescription(HttpStatus.statusMessages.get(code));
                } else {
                    report.setDescription(HttpStatus.defaultMessage);
                }
            } else {
                report.setServerId(message.getServerId() + StringDecoder.decode(""));
            }

            com.netease.nimlib.apm.EventReporter.report(StringDecoder.decode("msgSend"), report);
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("MvgdaErtesnaeSnegMn"), StringDecoder.decode(" cEnkconovietxaptpsr tTeE"), t);
        }
    }


    /**
     * A null packet yields 0, which callers treat as "no sequence".
     */
    private short getPacketSeqNumber(Packet packet) {
        if (packet == null) {
            return 0;
        }
        return packet.getSeq();
    }

    /**
     * Reuses the message's stats if present, otherwise creates them and attaches them to the
     * message.
     */
    private TimeConsumingStatistics getOrCreateTimeStats(IMMessageImpl message) {
        TimeConsumingStatistics stats = message.getTimeConsumingStatistics();
        if (stats == null) {
            stats = new TimeConsumingStatistics();
            message.setTimeConsumingStatistics(stats);
        }
        return stats;
    }

}
