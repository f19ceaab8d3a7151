/*
 * Builds the full-text keyword search request. fromConfig normalizes a search config: the keyword
 * goes through CommonUtils.emptyIfNull, negative times and limits are clamped to zero, and the
 * ascending flag becomes order 1 or 2. buildPacket then always writes keys 1 to 6. Keys 7 to 11
 * are written only for non-empty filter lists, each list joined into one delimited string.
 */
package com.netease.nimlib.biz.session;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgFullKeywordSearchConfig;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.util.List;

/**
 * 全文关键词搜索上行包(SRV=7,CMD=26)
 */
public class KeywordSearchRequest extends BaseRequest {

    private final String keyword; // 搜索关键词
    private final long fromTime; // 开始时间(毫秒)
    private final long toTime; // 结束时间(毫秒)
    private final int sessionLimit; // 返回的最大会话数
    private final int msgLimit; // 返回的最大消息数
    private final int order; // 结果排序,1-升序,2-降序
    /**
     * The constructor stores these list references without copying them, so changes made to the
     * same lists later show up in the next buildPacket.
     */
    private final List<String> p2pAccounts;
    private final List<String> teamIds;
    private final List<String> senderAccounts;
    private final List<MsgTypeEnum> msgTypes;
    private final List<Integer> msgSubtypes;

    public KeywordSearchRequest(String keyword, long fromTime, long toTime, int sessionLimit,
            int msgLimit, int order,
            List<String> p2pAccounts, List<String> teamIds, List<String> senderAccounts,
            List<MsgTypeEnum> msgTypes, List<Integer> msgSubtypes) {
        this.keyword = keyword;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.sessionLimit = sessionLimit;
        this.msgLimit = msgLimit;
        this.order = order;
        this.p2pAccounts = p2pAccounts;
        this.teamIds = teamIds;
        this.senderAccounts = senderAccounts;
        this.msgTypes = msgTypes;
        this.msgSubtypes = msgSubtypes;
    }

    /**
     * A null config yields null rather than a request, so the result must be checked before it is
     * sent.
     */
    public static KeywordSearchRequest fromConfig(MsgFullKeywordSearchConfig config) {
        if (config == null) {
            return null;
        }

        String keyword = CommonUtils.emptyIfNull(config.getKeyword());
        // Math.max clamps a negative value such as -5 to 0. Values at or above zero pass through
        // unchanged.
        long fromTime = Math.max(0, config.getFromTime());
        long toTime = Math.max(0, config.getToTime());
        int sessionLimit = Math.max(0, config.getSessionLimit());
        int msgLimit = Math.max(0, config.getMsgLimit());
        // isAsc true gives order 1, false gives 2.
        int order = config.isAsc() ? 1 : 2;

        List<String> p2pAccounts = config.getP2pList();
        List<String> teamIds = config.getTeamList();
        List<String> senderAccounts = config.getSenderList();
        List<MsgTypeEnum> msgTypes = config.getMsgTypeList();
        List<Integer> msgSubTypes = config.getMsgSubtypeList();
        return new KeywordSearchRequest(keyword, fromTime, toTime,
                sessionLimit, msgLimit, order,
                p2pAccounts, teamIds, senderAccounts,
                msgTypes, msgSubTypes);
    }

    /**
     * Public formatter that buildPacket uses for each element when joining the message type list.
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
        body.put(4, sessionLimit);
        body.put(5, msgLimit);
        body.put(6, order);
        // A filter list that CollectionUtils.isEmpty reports as empty sends no key at all, rather
        // than an empty value. For example, accounts a and b give key 7 the text a and b joined by
        // the separator.
        if (!CollectionUtils.isEmpty(p2pAccounts)) {
            body.put(7, CollectionUtils.join(p2pAccounts, StringDecoder.decode(",")));
        }
        if (!CollectionUtils.isEmpty(teamIds)) {
            body.put(8, CollectionUtils.join(teamIds, StringDecoder.decode(",")));
        }
        if (!CollectionUtils.isEmpty(senderAccounts)) {
            body.put(9, CollectionUtils.join(senderAccounts, StringDecoder.decode(",")));
        }
        // Message types are joined through msgTypeToString, so each entry is sent as its numeric
        // getValue in text form, not as the enum name.
        if (!CollectionUtils.isEmpty(msgTypes)) {
            body.put(10, CollectionUtils.join(msgTypes, StringDecoder.decode(","),
                    KeywordSearchRequest::msgTypeToString));
        }
        if (!CollectionUtils.isEmpty(msgSubtypes)) {
            body.put(11, CollectionUtils.join(msgSubtypes, StringDecoder.decode(",")));
        }
        return new Packet().put(body);
    }

    private static String typeValue(MsgTypeEnum msgType) {
        // The conditional has type Integer, so String.valueOf(Object) is chosen. A null type
        // becomes the text null, and a type whose value is 1 becomes 1.
        return String.valueOf(msgType == null ? null : Integer.valueOf(msgType.getValue()));
    }

    @Override
    public byte getServiceId() {
        return 0x07;
    }

    @Override
    public byte getCommandId() {
        return 0x1A;
    }
}
