/*
 * Builds report extensions for LBS lookups, long-connection packets, requests, exceptions and
 * custom events, then hands each one to a reporter. Every public method is static and picks its
 * sink per call: EventTraceReporter when SdkStatus.isTraceMode() is true, otherwise
 * SessionReporter, both reached through getInstance(). The main work of each method runs inside a
 * catch-all that logs the Throwable and returns, so reporting errors do not reach callers. Two
 * static fields keep state across calls: a lazily cached enabled flag read from a content
 * provider, which only reportLbsEvent and reportLbsTimeline consult, and a one-shot marker for
 * disk-full SQLite errors.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import app.livecall.DebugFieldFormatter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.report.constant.ExceptionType;
import com.netease.nimlib.report.constant.ExtensionEventType;
import com.netease.nimlib.report.constant.LbsReportType;
import com.netease.nimlib.report.constant.LbsState;
import com.netease.nimlib.report.constant.PacketEventType;
import com.netease.nimlib.report.constant.ReportEvent;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.type.ReportLogTags;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.constant.ReportStatus;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.report.extension.CustomEventExtension;
import com.netease.nimlib.report.extension.ExceptionExtension;
import com.netease.nimlib.report.extension.GeneralExtension;
import com.netease.nimlib.report.extension.LbsEventExtension;
import com.netease.nimlib.report.extension.LbsResultExtension;
import com.netease.nimlib.report.extension.PacketErrorExtension;
import com.netease.nimlib.report.extension.PacketEventExtension;
import com.netease.nimlib.report.extension.PacketExtension;

import org.json.JSONObject;

/**
 * 负责构造上报消息内容
 */
public class ReportSender {

    /**
     * Set by the first SQLiteFullException passed to reportException and never reset, so the
     * system-error notification fires at most once per process.
     */
    private static boolean sqlFullReported = false;

    /**
     * Null means the provider has not been queried yet; after the first isReportEnabled call it
     * holds that answer for the rest of the process.
     */
    private static Boolean cachedEnabled = null;

    /**
     * 上报数据是否开启
     */
    private static boolean isReportEnabled() {
        // The first call does the provider query and caches the result, including the false
        // returned for a null context. Later calls never query again, even if the context becomes
        // available. The null check and assignment are not synchronized.
        if (cachedEnabled == null) {
            cachedEnabled = queryEnabledFlag(SdkContext.getContext());
        }
        // Auto-unboxing is safe here because the branch above always assigns a non-null Boolean.
        return cachedEnabled;
    }

    /**
     * @param domain 服务器域名
     * @param ipPort ip-port
     * @return 转json字符串
     */
    private static String buildIpPortJson(String domain, String ipPort) {
        try {
            JSONObject json;
            // Both branches create a new object. Only the non-empty branch adds the domain, so an
            // empty or null domain never becomes a JSON value.
            if (TextUtils.isEmpty(domain)) {
                json = new JSONObject();
            } else {
                json = new JSONObject();
                json.put(StringDecoder.decode("dipitncsore"), domain);
            }
            json.put(StringDecoder.decode("ip_port"), ipPort);
            return json.toString();
        } catch (Throwable e) {
            // If building the JSON throws, the inputs are logged and a plain formatted string is
            // returned instead, so callers always get non-null text.
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"),
                    String.format(StringDecoder.decode("mc t,:Dop %rs dscsein t:rerpmiedsoreeniegig%"), domain, ipPort),
                    e);
            return String.format(StringDecoder.decode("%ss% : %s"), domain, StringDecoder.decode("ip_port"), ipPort);
        }
    }

    /**
     * 查询是否开启日志上报的标记位
     * @param context 上下文
     * @return 开启标记
     */
    private static boolean queryEnabledFlag(Context context) {
        // Defaults to false, so a query error, a null cursor or an empty cursor all count as
        // disabled.
        boolean enabled = false;
        // Returning early skips the flag log below. isReportEnabled still caches this false.
        if (context == null) {
            return false;
        }
        try {
            // The provider authority is the host app's package name plus a fixed decoded suffix,
            // so the flag is read from a provider in the same app.
            String providerName = context.getPackageName() + StringDecoder.decode(".veidrprcp.eiee.rfcornep");
            Uri uri = Uri.parse(String.format(StringDecoder.decode("c/e%:gos%trn/%st/et/n/sine"), providerName, StringDecoder.decode("PRMASA"), StringDecoder.decode("AKEEIE_LXP_I_PBTKR_ETRNPNOEOC")));
            // A query with no projection, selection or sort order. Only column 0 of the first row
            // is read.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int value = cursor.getInt(0);
                    // Any non-zero integer counts as enabled. For example, 1 or -1 give true and 0
                    // gives false.
                    enabled = value != 0;
                }
            } finally {
                // The cursor is closed in finally, so it is released even when getInt throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            // Failures such as a missing provider or a security exception are logged and leave
            // enabled at false.
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("iKpoeneiOpiettkn BtnLReEeeppcoAirpxscxoen"), e);
        }
        String tag = StringDecoder.decode("EnnptcneaoraevMeitgEx");
        // Runs after both the success and the failure paths, so the resolved value is logged
        // whenever a context was supplied.
        DebugFieldFormatter.logFlag("iKpor eiOliettkn BtnLRuEeeppsoA rpescx=en", new StringBuilder(), enabled, tag);
        return enabled;
    }

    /*************************lbs上报**********************************/
    /**
     * 上报获取lbsAddress异常数据
     * @param address lbs服务器地址
     * @param event 上报事件
     */
    public static void reportLbsEvent(LbsAddress address, ReportEvent2 event) {
        // This report and reportLbsTimeline are gated by the cached flag. When the flag is off
        // they only log a warning.
        if (!isReportEnabled()) {
            Logger.warn(StringDecoder.decode("lpirokposenskti  lx  teconepe iecdre"));
            return;
        }
        try {
            Logger.debug(StringDecoder.decode("EnnaeExveiaIErkvpaLktge tntMpetn#escKnicrNetroTa"));
            // Builds an EVENT-type extension with return code 0 and a fixed decoded message. The
            // same channel object goes to whichever reporter is chosen below.
            LbsEventExtension channel = LbsEventExtension.create(LbsReportType.EVENT, address, 0, StringDecoder.decode(""));
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportLbsEvent(address, event, channel);
            } else {
                SessionReporter.getInstance().reportLbsEvent(address, event, channel);
            }
            Logger.debug(StringDecoder.decode("EnnaeETEgLr iaicxntTUttvt#apseeKenckvkrMOtoepeanr"));
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("skcenKEetrxrapnnavteicTeoiLp tetk"), e);
        }
    }

    /**
     * 上报获取lbsAddress异常数据
     * @param address lbs服务器地址
     */
    public static void reportLbsStatus(LbsAddress address, ReportEvent2 event) {

        // Unlike reportLbsEvent, this does not check the enabled flag and sends no extension, only
        // the address and the event.
        try {

            Logger.debug(StringDecoder.decode("Ennaa iarkxe#rNntvtecprevCetcTEEgtItoaTPMns"));

            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportLbsStatus(address, event);
            } else {
                SessionReporter.getInstance().reportLbsStatus(address, event);
            }
            Logger.debug(StringDecoder.decode("Ennaa tMtcUEePtorrxtTOnCcgvekvEaTt#iparneseT"));
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sTntTvpCtncercaoettxeirEka P"), e);
        }
    }

    /**
     * 上报获取lbsAddress结果数据
     * @param address  lbs服务器地址
     * @param state    lbs请求的类型
     * @param retCode  返回码
     * @param domain   域名
     * @param result   true 成功, false 失败
     */
    public static void reportLbsResult(LbsAddress address, LbsState state, int retCode, String domain, boolean result) {
        // When there is no address the raw domain string is used as-is. Otherwise domain and
        // ip-port are wrapped as JSON by buildIpPortJson. This step runs before the try block, but
        // buildIpPortJson catches its own errors.
        String extension = domain;
        if (address != null) {
            extension = buildIpPortJson(domain, address.getIpPort());
        }
        try {
            Logger.debug(StringDecoder.decode("EnnocIoaTvettEpaP eptnTcrngeexCvtkaNEs#irM"));
            // A successful lookup sends a null channel with SUCCESS. A failed one sends an
            // extension holding state, address, retCode and the extension text, with FAILURE.
            LbsResultExtension channel = result ? null : LbsResultExtension.create(state, address, retCode, extension);
            ReportState successCode = result ? ReportState.SUCCESS : ReportState.FAILURE;
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportLbsResult(address, channel, successCode);
            } else {
                SessionReporter.getInstance().reportLbsResult(address, channel, successCode);
            }
            Logger.debug(StringDecoder.decode("EnnocOiapExe#aTntetekprnvPeTcCEvgtU oarTMts"));
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("srtiPnoaxpetvoeTtcEk pCTecn"), e);
        }
    }

    /**
     * 上报lbs的每一步trace数据
     * @param address  lbs服务器地址
     * @param event    trace详情
     * @param domain   域名
     */
    public static void reportLbsTrace(LbsAddress address, String event, String domain) {
        try {
            // Every trace step uses the TRACE state and return code 0. The step text goes into the
            // detail field rather than the extension argument.
            LbsResultExtension channel = LbsResultExtension.create(
                    LbsState.TRACE,
                    address,
                    0,
                    domain);
            channel.setDetail(event);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportLbsTrace(channel);
            } else {
                SessionReporter.getInstance().reportLbsTrace(channel);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("rceenoEercxokpencveeDcadoidP tett"), e);
        }
    }

    /**
     * 上报通过域名获取到的lbs地址、长连接地址
     * @param domain 上报的域名
     */
    public static void reportServerAddress(String domain, ReportEvent2 event) {
        // An empty or null domain is dropped silently, with nothing logged and nothing reported.
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        try {
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportEvent(domain, event);
            } else {
                SessionReporter.getInstance().reportEvent(domain, event);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sPeptkcrEtT anttTecTnoHaxeriv"), e);
        }
    }


    /*************************下发上报**********************************/
    /**
     * 上报长连接下发，sessionId 为空
     * @param memo 上报的memo
     * @param stage 状态阶段
     * @param tag 附加数据
     * @param maxRetry 最大重试数量
     */
    public static void reportPacketDetails(String memo, ReportStatus stage, String tag, int maxRetry, String timeout, String originId, String detail) {
        // Delegates to reportPacket with a fixed decoded literal as the session id. The tag
        // argument becomes reportPacket's attachment.
        reportPacket(memo, StringDecoder.decode(""), stage, tag, maxRetry, timeout, originId, detail);
    }

    /**
     * 上报长连接下发
     * @param memo       上报的memo
     * @param seesionId  sessionID
     * @param stage      状态阶段
     * @param attachment 附加数据
     * @param maxRetry   最大重试数量
     * @param timeout    超时时间
     * @param originId   业务标记id
     * @param detail     详情
     */
    public static void reportPacket(String memo, String seesionId, ReportStatus stage, String attachment, int maxRetry, String timeout, String originId, String detail) {
        // A packet report needs a memo. Without one it is logged at debug level and skipped before
        // any extension is built.
        if (TextUtils.isEmpty(memo)) {
            TaggedLogger.d(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sTn eHEe TeeycdtkypaptmFokaTsitrliP v"));
            return;
        }
        try {
            // Packet reports are always sent with FAILURE, whatever the stage.
            ReportState successCode = ReportState.FAILURE;

            // All delivery fields (stage, attachment, retry limit, timeout, origin id, detail) go
            // into one extension. The reporter receives it together with memo and session id.
            PacketExtension channel = PacketExtension.create(stage, attachment, maxRetry, timeout, originId, detail);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportTag(memo, seesionId, channel, successCode);
            } else {
                SessionReporter.getInstance().reportTag(memo, seesionId, channel, successCode);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sTn oPtxokencdpepacrevtlFTTEiitaHe"), e);
        }
    }

    /**
     * 上报trace tag
     * @param tag  traceTag
     */
    public static void reportWithTag(String tag) {
        // Same as reportTaggedPayload with a fixed decoded literal as the info.
        reportTaggedPayload(tag, StringDecoder.decode(""));
    }

    /**
     * 上报trace tag
     * @param tag  parent tag
     * @param info additional information
     */
    public static void reportTaggedPayload(String tag, String info) {
        try {
            // An empty tag returns inside the try without logging.
            if (TextUtils.isEmpty(tag)) {
                return;
            }

            if (SdkStatus.isTraceMode()) {
                // Tag reports carry no extension and are always marked SUCCESS. The info string
                // travels in the second argument of reportTag.
                EventTraceReporter.getInstance().reportTag(tag, info, null, ReportState.SUCCESS);
            } else {
                SessionReporter.getInstance().reportTag(tag, info, null, ReportState.SUCCESS);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sTnsiTe nacpPutcspSttoereevEccTHxko"), e);
        }
    }

    /**
     * @param request 请求
     */
    public static void reportRequest(BaseRequest request) {
        try {
            // A null request is ignored. Otherwise only its tag is reported, always with the START
            // event.
            if (request == null) {
                return;
            }

            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportEvent(request.getTag(), ReportEvent2.START);
            } else {
                SessionReporter.getInstance().reportEvent(request.getTag(), ReportEvent2.START);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sicennEetrxrapsnavteucTeoiBs tstk"), e);
        }
    }

    /**
     * @param item 数据包
     * @param errorCode  错误码
     * @param errorType 错误类型
     */
    public static void reportPacketError(PacketHeader item, int errorCode, ReportType errorType) {
        // Passes a null detail, so no track-info JSON is attached.
        reportPacketErrorDetail(item, errorCode, errorType, null);
    }

    /**
     * 上报错误的packet消息
     * @param item   上报消息
     * @param errorCode err
     * @param errorType 错误类型
     * @param detail    细节信息
     */
    public static void reportPacketErrorDetail(PacketHeader item, int errorCode, ReportType errorType, ReportEvent detail) {
        try {
            if (item == null) {
                return;
            }
            // Track info stays null unless a detail event is given. In that case it is a one-key
            // JSON object holding detail.getValue().
            String trackInfo = null;
            if (detail != null) {
                JSONObject info = new JSONObject();
                info.put(StringDecoder.decode("dcntsencosinr_oae"), detail.getValue());
                trackInfo = info.toString();
            }

            PacketErrorExtension channel = PacketErrorExtension.create(errorType, item, errorCode, trackInfo);
            ReportState successCode = ReportState.SUCCESS;
            // Only error codes 408 and 415 are marked FAILURE; every other code, including errors,
            // is sent as SUCCESS. For example, code 500 gives SUCCESS and 415 gives FAILURE.
            if (errorCode == 408 || errorCode == 415) {
                successCode = ReportState.FAILURE;
            }
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportPacket(item, channel, successCode);

            } else {
                SessionReporter.getInstance().reportPacket(item, channel, successCode);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("snkxtsetsEpinnrescTovuoe iBcapte"), e);
        }
    }


    /**
     * 上报packet数据结果
     * @param item      packet数据类型
     * @param code      状态码
     * @param successState 结果状态，为空时按状态码决定
     * @param errorType 错误类型
     * @param detail    上报数据
     */
    public static void reportPacketResult(PacketHeader item, int code, ReportState successState, ReportType errorType, JSONObject detail) {
        try {
            if (item == null) {
                return;
            }

            // The detail JSON is sent as a string, or null when absent. Unlike
            // reportPacketErrorDetail, this goes through reportExtension rather than reportPacket.
            PacketErrorExtension channel = PacketErrorExtension.create(errorType, item, code, (detail == null ? null : detail.toString()));
            // An explicit successState from the caller wins. Only null falls back to the code
            // rule: 408 or 415 gives FAILURE, anything else gives SUCCESS.
            if (successState == null) {
                successState = ReportState.SUCCESS;
                if (code == 408 || code == 415) {
                    successState = ReportState.FAILURE;
                }
            }
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportExtension(channel, successState);

            } else {
                SessionReporter.getInstance().reportExtension(channel, successState);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("rsa oucxcsnnetorpncieTeekBdsvitEre"), e);
        }
    }

    /**
     * Text variant of reportPacketResult: message fills the extension's text slot and detail is
     * set on it afterwards. successState is passed through unchanged, with no fallback from the
     * code, so a null state reaches the reporter as null.
     */
    public static void reportPacketResultText(PacketHeader item, int code, ReportState successState, ReportType errorType, String detail, String message) {
        try {
            if (item == null) {
                return;
            }

            PacketErrorExtension channel = PacketErrorExtension.create(errorType, item, code, message);
            channel.setDetail(detail);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportExtension(channel, successState);

            } else {
                SessionReporter.getInstance().reportExtension(channel, successState);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("rsa oucxcsnnetorpncieTeekBdsvitEre"), e);
        }
    }


    /**
     * 上报trace的扩充信息,（一般是不归属于某一个类型的信息）
     * @param errorType 错误类型
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     * @param message   message
     */
    public static void reportExtensionEvent(String errorType, ExtensionEventType errorCode, String errorMsg, String message) {
        try {
            // General extension events are always reported as FAILURE. The errorCode parameter is
            // the event-type enum and the errorType string is passed second to create.
            ReportState successCode = ReportState.FAILURE;
            GeneralExtension channel = GeneralExtension.create(errorCode, errorType, errorMsg, message);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportExtension(channel, successCode);
            } else {
                SessionReporter.getInstance().reportExtension(channel, successCode);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("saElpLaaeikdnTior pnivteoeybcxtrFtrec"), e);
        }
    }

    /**
     * 上报异常trace tag
     * @param tag          log tag
     * @param exceptionTag 异常类型tag
     * @param throwable    throwable
     * @param detail       细节
     */
    public static void reportException(String tag, ExceptionType exceptionTag, Throwable throwable, String detail) {
        // The disk-full check runs before the tag filter and outside the try, so observers are
        // notified even when the report itself is skipped below. An exception thrown by the
        // observers would reach the caller.
        if (!sqlFullReported && throwable instanceof SQLiteFullException) {
            sqlFullReported = true;
            //sql full
            ServiceObservers.notifySystemError((SQLiteFullException) throwable);
        }

        // A null throwable is allowed. The report then carries a null message.
        String message = throwable == null ? null : throwable.getMessage();
        // Tags containing this fixed substring are only written to the local error log and never
        // sent to a reporter.
        if (!TextUtils.isEmpty(tag) && tag.contains(StringDecoder.decode("evnd.ebt"))) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), String.format(StringDecoder.decode("sacen pdvis rx%si siut  p%r  etco:es eio%ov%sk"), tag, exceptionTag, message, detail));
            return;
        }
        try {
            ReportState successCode = ReportState.FAILURE;
            // Exception reports are always FAILURE and carry the exception type, tag, message and
            // detail.
            ExceptionExtension channel = new ExceptionExtension(exceptionTag, tag, message, detail);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportExtension(channel, successCode);
            } else {
                SessionReporter.getInstance().reportExtension(channel, successCode);
            }
        } catch (Throwable e2) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sbkiepTtxorataectniedalDespvatnaEe coF"), e2);
        }
    }

    /**
     * 上报自定义事件
     */
    public static void reportCustomEvent(ReportLogTags logTag, String key, String value) {
        try {
            // Custom events are always sent as FAILURE. The log tag, key and value travel in the
            // extension.
            ReportState successState = ReportState.FAILURE;
            CustomEventExtension channel = new CustomEventExtension(logTag, key, value);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportExtension(channel, successState);
            } else {
                SessionReporter.getInstance().reportExtension(channel, successState);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sTn oetxokencdpepacrevtlFliEiitaFe"), e);
        }
    }

    /**
     * 上报trace的扩充信息,（一般是不归属于某一个类型的信息）
     * @param errorType 错误类型
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     * @param message   message
     */
    public static void reportPacketEvent(PacketEventType errorType, String errorCode, String errorMsg, String message) {
        try {
            // Packet events are always FAILURE. Here errorType is the enum type and errorCode is
            // free text, the reverse of reportExtensionEvent.
            ReportState successCode = ReportState.FAILURE;
            PacketEventExtension channel = PacketEventExtension.create(errorType, errorCode, errorMsg, message);
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportExtension(channel, successCode);
            } else {
                SessionReporter.getInstance().reportExtension(channel, successCode);
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("siElpRaaeukdnTior pnivteoeencxtmFttec"), e);
        }
    }

    /**
     * Reports one LBS timeline point. It shares reportLbsResult's reporter call, but its failure
     * extension is a TIMELINE-type event extension rather than a result extension.
     */
    public static void reportLbsTimeline(LbsAddress address, int retCode, String message, boolean result) {
        //上报未开启时只打日志
        if (!isReportEnabled()) {
            Logger.warn(StringDecoder.decode("lpirokposenskti  lx  teconepe iecdre"));
            return;
        }
        // A null address is dropped after the enabled check, so nothing is logged for it.
        if (address == null) {
            return;
        }
        try {
            Logger.debug(StringDecoder.decode("Ennoevcerkkxnsptoee vpct#aiLnartTMetpIKnEegaNiE"));
            // On success no extension is sent, so retCode and message are only carried on failure.
            LbsEventExtension channel = result ? null : LbsEventExtension.create(LbsReportType.TIMELINE, address, retCode, message);
            ReportState successState = result ? ReportState.SUCCESS : ReportState.FAILURE;
            if (SdkStatus.isTraceMode()) {
                EventTraceReporter.getInstance().reportLbsResult(address, channel, successState);
            } else {
                SessionReporter.getInstance().reportLbsResult(address, channel, successState);
            }
            Logger.debug(StringDecoder.decode("EnnoevxvencUErKepaiEtgpOtk MTett#nscenikaTeLpora"));

        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("EnnptcneaoraevMeitgEx"), StringDecoder.decode("sKkxteetnEpknnrepcTovioe iLcapte"), e);
        }
    }

}
