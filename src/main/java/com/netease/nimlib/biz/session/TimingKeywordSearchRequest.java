/*
 * Builds the body of a timed keyword search: fromConfig normalizes a
 * MsgTimingFullKeywordSearchConfig, and buildPacket writes the fields into one LoginPacket. The
 * key layout matches KeywordSearchRequest, except that there is no session limit, so key 4 is
 * never written, and the order comes from a SearchOrderEnum rather than a boolean.
 */
package com.netease.nimlib.biz.session;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgTimingFullKeywordSearchConfig;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.util.List;

/**
 * 消息定时搜索上行包(SRV=7,CMD=27)
 */
public class TimingKeywordSearchRequest extends BaseRequest {

    private final String keyword; // 搜索关键词
    private final long fromTime; // 毫秒时间
    private final long toTime; // 毫秒时间
    private final int msgLimit; // 返回的最大消息数
    private final int order; // 结果排序：1-升序, 2-降序
    private final List<String> p2pAccounts;
    private final List<String> teamIds;
    private final List<String> senderAccounts;
    private final List<MsgTypeEnum> msgTypes;
    private final List<Integer> msgSubtypes;

    public TimingKeywordSearchRequest(String keyword, long fromTime, long toTime, int msgLimit,
            int order,
            List<String> p2pAccounts, List<String> teamIds, List<String> senderAccounts,
            List<MsgTypeEnum> msgTypes, List<Integer> msgSubtypes) {
        this.keyword = keyword;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.msgLimit = msgLimit;
        this.order = order;
        // The constructor stores the list references without copying them, so later changes to
        // those lists reach the next buildPacket.
        this.p2pAccounts = p2pAccounts;
        this.teamIds = teamIds;
        this.senderAccounts = senderAccounts;
        this.msgTypes = msgTypes;
        this.msgSubtypes = msgSubtypes;
    }

    public static TimingKeywordSearchRequest fromConfig(MsgTimingFullKeywordSearchConfig config) {
        // A null config yields null, so callers must check before sending.
        if (config == null) {
            return null;
        }

        String keyword = CommonUtils.emptyIfNull(config.getKeyword());
        // Negative times and limits are clamped; for example, a fromTime of -1 is sent as 0.
        long fromTime = Math.max(0, config.getFromTime());
        long toTime = Math.max(0, config.getToTime());
        int msgLimit = Math.max(0, config.getMsgLimit());
        // Only ASC maps to 1. Any other order value, including null, maps to 2.
        int order = (config.getOrder() == SearchOrderEnum.ASC) ? 1 : 2;

        List<String> p2pAccounts = config.getP2pList();
        List<String> teamIds = config.getTeamList();
        List<String> senderAccounts = config.getSenderList();
        List<MsgTypeEnum> msgTypes = config.getMsgTypeList();
        List<Integer> msgSubTypes = config.getMsgSubtypeList();
        return new TimingKeywordSearchRequest(keyword, fromTime, toTime,
                msgLimit, order,
                p2pAccounts, teamIds, senderAccounts,
                msgTypes, msgSubTypes);
    }

    /**
     * Public formatter applied to each element when the message type list is joined.
     */
    public static String msgTypeToString(MsgTypeEnum msgType) {
        return typeValue(msgType);
    }

    @Override
    public Packet buildPacket() {
        LoginPacket body = new LoginPacket();
        body.put(1, keyword);
        body.put(2, fromTime);
        body.put(3, toTime);
        // Key 4 is deliberately absent, and msgLimit keeps key 5 as in the session-limited search.
        body.put(5, msgLimit);
        body.put(6, order);
        // Lists that CollectionUtils.isEmpty reports as empty send no key. Non-empty lists are
        // sent as one string, with the elements joined by the separator.
        if (!CollectionUtils.isEmpty(p2pAccounts)) {
            body.put(7, CollectionUtils.join(p2pAccounts, StringDecoder.decode(",")));
        }
        if (!CollectionUtils.isEmpty(teamIds)) {
            body.put(8, CollectionUtils.join(teamIds, StringDecoder.decode(",")));
        }
        if (!CollectionUtils.isEmpty(senderAccounts)) {
            body.put(9, CollectionUtils.join(senderAccounts, StringDecoder.decode(",")));
        }
        if (!CollectionUtils.isEmpty(msgTypes)) {
            body.put(10, CollectionUtils.join(msgTypes, StringDecoder.decode(","),
                    TimingKeywordSearchRequest::msgTypeToString));
        }
        if (!CollectionUtils.isEmpty(msgSubtypes)) {
            body.put(11, CollectionUtils.join(msgSubtypes, StringDecoder.decode(",")));
        }
        return new Packet().put(body);
    }

    private static String typeValue(MsgTypeEnum msgType) {
        // The conditional is typed Integer, so String.valueOf(Object) turns a null type into the
        // text null, and a type with value 2 into 2.
        return String.valueOf(msgType == null ? null : Integer.valueOf(msgType.getValue()));
    }

    @Override
    public byte getServiceId() {
        return 0x07;
    }

    @Override
    public byte getCommandId() {
        return 0x1B;
    }
}
