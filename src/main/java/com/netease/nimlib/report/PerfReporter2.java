/*
 * Times two phases and turns each into an EventExtensionItem that is sent over IPC and returned to
 * the caller. markLoginStart and markSendStart store a start time along with whether the NTP clock
 * was available. The matching build methods use that pair to stamp start and end times, and return
 * null when the start was never marked or AuthState is restricted. The send and request reports
 * share fillRouteInfo, which labels the address type and works with LoginReporter's pending item.
 * A routed attempt merges in an earlier failure, while a failed non-routed attempt is stashed for
 * later. Start times are never reset here, so one mark serves any number of later builds.
 */
package com.netease.nimlib.report;

import StringDecoder.StringDecoder;

import com.netease.nimlib.AuthState;
import com.netease.nimlib.ipc.IpcDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.net.ConnectionManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.extension.EventExtensionItem;
import com.netease.nimlib.report.time.ReportTimeUtil;

/**
 * 报告上报器
 */
public class PerfReporter2 {

    public static PerfReporter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    //登录启动时间
    private long loginStartTime = 0;
    //登录NTP时间是否可用
    private boolean loginNtpTime = false;
    //发送启动时间
    private long sendStartTime = 0;
    //发送NTP时间是否可用
    private boolean sendNtpTime = false;

    /**
     * Does nothing while AuthState is restricted, which leaves the previous start time, or 0, in
     * place.
     */
    public void markLoginStart() {
        if (AuthState.isRestricted()) {
            return;
        }
        //记录登录启动时间
        loginNtpTime = ReportTimeUtil.isNtpAvailable();
        // The clock flag is kept so that buildLoginResult reads its end time from the same clock.
        loginStartTime = ReportTimeUtil.currentTime(loginNtpTime);
        Logger.info(StringDecoder.decode("scmt aSria eBLt=rT kt") + loginStartTime);
    }

    /**
     * Returns null until markLoginStart has run at least once, because the start time is still 0.
     */
    public EventExtensionItem buildLoginResult(final int code, String description, String resultDesc) {
        if (AuthState.isRestricted()) {
            return null;
        }
        if (loginStartTime == 0) {
            return null;
        }
        try {
            //上报登录过程
            EventExtensionItem eventExtensionItem = EventExtensionItem.create();
            eventExtensionItem.setStartTime(loginStartTime);
            eventExtensionItem.setEndTime(ReportTimeUtil.currentTime(loginNtpTime));
            eventExtensionItem.setCode(code);
            // Only code 200 counts as success. A failure message is built from resultDesc, while
            // description goes into the target field.
            final boolean result = code == 200;
            eventExtensionItem.setSucceed(result);
            eventExtensionItem.setMessage(result ? StringDecoder.decode("lecucs sssb") : StringDecoder.decode("lr ,sor :ybrb edo") + resultDesc);
            eventExtensionItem.setAddressType(StringDecoder.decode("HTPT"));
            eventExtensionItem.setTarget(description);
            //发送给主进程
            IpcDispatcher.send(eventExtensionItem);

            //返回
            return eventExtensionItem;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PtsnehreuveSEdn"), StringDecoder.decode("skncoSnoLonExripsTEBieet tcapxt"), e);
        }
        return null;
    }

    public void markSendStart() {
        if (AuthState.isRestricted()) {
            return;
        }
        //记录消息发送启动时间
        sendNtpTime = ReportTimeUtil.isNtpAvailable();
        // The clock flag is shared by buildSendReport and buildRequestReport.
        sendStartTime = ReportTimeUtil.currentTime(sendNtpTime);
        Logger.info(StringDecoder.decode("scirn L=iatat etr kTmk") + sendStartTime);
    }

    /**
     * Always reports a failed send. When the address is not routed, fillRouteInfo therefore
     * stashes the item as LoginReporter's pending failure.
     */
    public EventExtensionItem buildSendReport(String description, LbsAddress lbsAddress, ConnectionManager.LinkType linkType) {
        if (AuthState.isRestricted()) {
            return null;
        }
        if (sendStartTime == 0) {
            return null;
        }
        try {
            EventExtensionItem eventExtensionItem = EventExtensionItem.create();
            // Success must be set before fillRouteInfo runs, because it branches on isSucceed.
            eventExtensionItem.setSucceed(false);

            // A reused address with a positive duration supplies its own recorded start and end,
            // converted to the clock chosen by sendNtpTime. Otherwise the span runs from
            // markSendStart to now. For example, a reused address with duration 0 falls back to
            // the send span.
            if (lbsAddress != null && lbsAddress.isReused() && lbsAddress.getDuration() > 0) {
                eventExtensionItem.setStartTime(ReportTimeUtil.convertTime(sendNtpTime, lbsAddress.getStartTime()));
                eventExtensionItem.setEndTime(ReportTimeUtil.convertTime(sendNtpTime, lbsAddress.getEndTime()));
            } else {
                eventExtensionItem.setStartTime(sendStartTime);
                eventExtensionItem.setEndTime(ReportTimeUtil.currentTime(sendNtpTime));
            }

            // The description is passed separately so a routed merge can include it alongside the
            // earlier item's detail and summary.
            fillRouteInfo(lbsAddress, eventExtensionItem, description);

            eventExtensionItem.setMessage(description);
            if (lbsAddress != null) {
                eventExtensionItem.setTarget(lbsAddress.toString());
                // Index and source come from the address, and source is set only when the address
                // has one.
                eventExtensionItem.setIndex(lbsAddress.getIndex());
                if (lbsAddress.getSource() != null) {
                    eventExtensionItem.setSource(lbsAddress.getSourceName());
                }
            }
            // The reused flag is set only for reused addresses, whatever the duration.
            if (lbsAddress != null && lbsAddress.isReused()) {
                eventExtensionItem.setReused(true);
            }
            //发送给主进程
            IpcDispatcher.send(eventExtensionItem);

            //返回
            return eventExtensionItem;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PtsnehreuveSEdn"), StringDecoder.decode("sEninooxxdietnEktcpe piLecn"), e);
        }
        return null;
    }

    /**
     * Uses the same timing and address handling as buildSendReport but marks success, so
     * fillRouteInfo never stashes this item. The message is a fixed string.
     */
    public EventExtensionItem buildRequestReport(LbsAddress lbsAddress, ConnectionManager.LinkType linkType) {
        if (AuthState.isRestricted()) {
            return null;
        }
        if (sendStartTime == 0) {
            return null;
        }
        try {
            EventExtensionItem eventExtensionItem = EventExtensionItem.create();
            eventExtensionItem.setSucceed(true);

            if (lbsAddress != null && lbsAddress.isReused() && lbsAddress.getDuration() > 0) {
                eventExtensionItem.setStartTime(ReportTimeUtil.convertTime(sendNtpTime, lbsAddress.getStartTime()));
                eventExtensionItem.setEndTime(ReportTimeUtil.convertTime(sendNtpTime, lbsAddress.getEndTime()));
            } else {
                eventExtensionItem.setStartTime(sendStartTime);
                eventExtensionItem.setEndTime(ReportTimeUtil.currentTime(sendNtpTime));
            }

            String description = StringDecoder.decode("lcskn cssuie");
            eventExtensionItem.setMessage(description);

            fillRouteInfo(lbsAddress, eventExtensionItem, description);

            if (lbsAddress != null) {
                eventExtensionItem.setTarget(lbsAddress.toString());
                eventExtensionItem.setIndex(lbsAddress.getIndex());
                if (lbsAddress.getSource() != null) {
                    eventExtensionItem.setSource(lbsAddress.getSourceName());
                }
            }
            if (lbsAddress != null && lbsAddress.isReused()) {
                eventExtensionItem.setReused(true);
            }
            //发送给主进程
            IpcDispatcher.send(eventExtensionItem);

            //返回
            return eventExtensionItem;
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("PtsnehreuveSEdn"), StringDecoder.decode("sSEnucdsocienxkLtpen siec"), e);
        }
        return null;
    }

    /**
     * A null address or null type gets a fixed fallback label. ROUTE_PRIMARY and ROUTE_SECONDARY
     * absorb and clear LoginReporter's pending item. Other non-default types neither merge nor
     * stash. Default, null or missing types stash the item only when it failed.
     */
    private static void fillRouteInfo(LbsAddress lbsAddress, EventExtensionItem eventExtensionItem, String description) {
        if (lbsAddress != null && lbsAddress.getAddressType() != null) {
            eventExtensionItem.setAddressType(lbsAddress.getAddressType().getTypeName());
        } else {
            eventExtensionItem.setAddressType(StringDecoder.decode("TPC"));
        }
        if (lbsAddress != null && lbsAddress.getAddressType() != null && lbsAddress.getAddressType() != LbsAddress.AddressType.DEFAULT) {
            //如果是使用的路由结果信息，则合并到一起上报
            if (lbsAddress.getAddressType() == LbsAddress.AddressType.ROUTE_PRIMARY || lbsAddress.getAddressType() == LbsAddress.AddressType.ROUTE_SECONDARY) {
                //预登录以及路由信息
                EventExtensionItem extra = LoginReporter.getInstance().getPendingReport();
                if (extra != null) {
                    eventExtensionItem.appendPrevious(extra.getDetail(), extra.getSummary(), description);
                    LoginReporter.getInstance().setPendingReport(null);
                }
            }
        } else {
            // A failure here replaces any item LoginReporter was already holding.
            if (!eventExtensionItem.isSucceed()) {
                //登录请求失败，将本次请求保存，留着下次合并到一起上报
                LoginReporter.getInstance().setPendingReport(eventExtensionItem);
            }
        }
    }

    /**
     * 延迟加载单例持有
     */
    public static class InstanceHolder {
        private static final PerfReporter2 instance = new PerfReporter2();

        public static PerfReporter2 getInstance() {
            return instance;
        }
    }
}
