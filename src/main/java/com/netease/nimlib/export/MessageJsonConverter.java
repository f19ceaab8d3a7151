/*
 * Converts a message to JSON and back through maps keyed by integers. toJson casts the message to
 * IMMessageImpl, gathers its fields into an integer-keyed map with toParamMap and hands that map
 * to SessionKeys.mapToJson. fromJson reverses this: parsePacket copies each JSON property into a
 * LoginPacket, with the key read as an integer and the value stored as text, and
 * MessageParser.parse rebuilds the message from that packet. A message that goes through toJson
 * and then fromJson is rebuilt only from the keys toParamMap chose to write.
 */
package com.netease.nimlib.export;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ai.AIRAGHelper;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.sdk.msg.constant.NIMMessageAIStatus;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageRobotInfo;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageParser;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.session.TimeConsumingStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个从IMMessage到json字符串的工具类，以及LoginPacket到IMMessage的转换。
 */
public class MessageJsonConverter {

    /**
     * The argument must be an IMMessageImpl; any other IMMessage implementation fails the cast
     * with ClassCastException.
     */
    public static String toJson(IMMessage msg) {
        HashMap<Integer, Object> map = toParamMap((IMMessageImpl) msg);
        return SessionKeys.mapToJson(map);
    }

    /**
     * Returns null if the text is not a valid JSON object. Only JSONException is caught, so a key
     * that is not a decimal integer makes Integer.valueOf throw NumberFormatException to the
     * caller.
     */
    public static LoginPacket parsePacket(String json) {
        LoginPacket loginPacket = null;
        try {
            loginPacket = new LoginPacket();
            JSONObject jsonObj = new JSONObject(json);
            Iterator<String> iterators = jsonObj.keys();
            while (iterators.hasNext()) {
                String key = iterators.next();
                Object value = jsonObj.get(key);
                // Every value is stored as text: a numeric 1700 becomes "1700", true becomes
                // "true", and a nested object becomes its JSON text.
                loginPacket.put(Integer.valueOf(key),
                        String.valueOf(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return loginPacket;
    }

    public static IMMessageImpl fromJson(String json) {
        // A null packet means the JSON could not be parsed, so null is passed on instead of a
        // half-built message.
        LoginPacket packet = parsePacket(json);
        if (packet == null) {
            return null;
        }
        return MessageParser.parse(packet, false, false);
    }

    /**
     * Optional text fields are written only when non-empty, so a blank value shows up as a missing
     * key rather than an empty one. Boolean flags are mostly written as 1 or 0 so they survive the
     * text conversion in parsePacket.
     */
    private static HashMap<Integer, Object> toParamMap(IMMessageImpl message) {
        HashMap<Integer, Object> paras = new HashMap<>();
        paras.put(0, message.getSessionType().getValue());
        paras.put(1, message.getSessionId());
        paras.put(2, message.getFromAccount());
        paras.put(4, message.getFromClientType());

        // The device id under key 5 is added only when the session id equals the logged-in
        // account.
        if (message.getSessionId().equals(SdkContext.getAccount())) {
            paras.put(5, DeviceIdStore.getDeviceId());
        }
        String fromNick = message.getFromNick();
        if (!TextUtils.isEmpty(fromNick)) {
            paras.put(6, fromNick);
        }

        paras.put(7, message.getTime());
        paras.put(8, message.getMsgType().getValue());

        String text = message.getContent();
        if (!TextUtils.isEmpty(text)) {
            paras.put(9, text);
        }

        String attach = message.getAttachStr(true);
        if (!TextUtils.isEmpty(attach)) {
            paras.put(10, attach);
        }

        paras.put(11, message.getUuid());
        paras.put(12, message.getServerId());

        String ext = message.getRemoteExtensionStr();
        if (!TextUtils.isEmpty(ext)) {
            paras.put(15, ext);
        }

        String payload = message.getPushPayloadStr();
        if (!TextUtils.isEmpty(payload)) {
            paras.put(16, payload);
        }

        String push = message.getPushContent();
        if (!TextUtils.isEmpty(push)) {
            paras.put(17, push);
        }

        MemberPushOption memberPushOption = message.getMemberPushOption();
        if (memberPushOption != null) {
            List<String> fuids = memberPushOption.getForcePushList();
            // A null force-push list is written as a fixed constant string instead of being
            // skipped, so key 18 is present whenever a member push option exists.
            String fuidsString = fuids == null ? StringDecoder.decode("##%a@l@%l") : SessionKeys.listToString(fuids);
            paras.put(18, fuidsString);

            String forcePushContent = memberPushOption.getForcePushContent();
            paras.put(19, forcePushContent);
            paras.put(20, memberPushOption.isForcePush() ? 1 : 0);
        }

        NIMAntiSpamOption nimAntiSpamOption = message.getNIMAntiSpamOption();
        // Key 21 is set to 1 only together with non-empty custom content under key 22. Key 25 is
        // written whenever the option object exists, even if it has no content or config id.
        if (nimAntiSpamOption != null) {
            if (!TextUtils.isEmpty(nimAntiSpamOption.content)) {
                paras.put(21, 1);
                paras.put(22, nimAntiSpamOption.content);
            }

            String antiSpamConfigId = nimAntiSpamOption.antiSpamConfigId;
            if (!TextUtils.isEmpty(antiSpamConfigId)) {
                paras.put(23, antiSpamConfigId);
            }
            paras.put(25, nimAntiSpamOption.enable ? 1 : 0);
        }

        // HashMap keeps no order, so writing key 106 before key 28 has no effect on the output.
        paras.put(106, message.isInBlackList() ? 1 : 0);

        CustomMessageConfig config = message.getConfig();
        if (config != null) {
            paras.put(107, config.enablePush ? 1 : 0);
            paras.put(109, config.enableUnreadCount ? 1 : 0);
            paras.put(110, config.enablePushNick ? 1 : 0);
        }

        paras.put(28, message.isSessionUpdate() ? 1 : 0);

        MsgThreadOption threadOption = message.getThreadOption();
        // The reply and thread fields are written only when isThread() returns false. threadOption
        // is read here without a null check, so getThreadOption() must be non-null in that case.
        if (!message.isThread()) {
            paras.put(29, threadOption.getReplyMsgFromAccount());
            paras.put(30, threadOption.getReplyMsgToAccount());
            paras.put(31, threadOption.getReplyMsgTime());
            paras.put(32, threadOption.getReplyMsgIdServer());
            paras.put(33, threadOption.getReplyMsgIdClient());
            paras.put(34, threadOption.getThreadMsgFromAccount());
            paras.put(35, threadOption.getThreadMsgToAccount());
            paras.put(36, threadOption.getThreadMsgTime());
            paras.put(37, threadOption.getThreadMsgIdServer());
            paras.put(38, threadOption.getThreadMsgIdClient());
        }

        paras.put(39, message.isDeleted() ? 1 : 0);
        String callbackExt = message.getCallbackExtension();
        if (!TextUtils.isEmpty(callbackExt)) {
            paras.put(40, callbackExt);
        }

        int subType = message.getSubtype();
        // Only a positive subtype is written; 0 or a negative value leaves key 41 absent.
        if (subType > 0) {
            paras.put(41, subType);
        }

        String yidunAntiCheating = message.getYidunAntiCheating();
        if (!TextUtils.isEmpty(yidunAntiCheating)) {
            paras.put(42, yidunAntiCheating);
        }

        String env = message.getEnv();
        if (!TextUtils.isEmpty(env)) {
            paras.put(43, env);
        }

        String yidunAntiSpamExt = message.getYidunAntiSpamExt();
        if (!TextUtils.isEmpty(yidunAntiSpamExt)) {
            paras.put(44, yidunAntiSpamExt);
        }

        String yidunAntiSpamRes = message.getYidunAntiSpamRes();
        if (!TextUtils.isEmpty(yidunAntiSpamRes)) {
            paras.put(45, yidunAntiSpamRes);
        }

        TimeConsumingStatistics timeConsumingStatistics = message.getTimeConsumingStatistics();
        if (timeConsumingStatistics != null) {
            paras.put(46, timeConsumingStatistics.toJsonObject().toString());
        }

        MessageRobotInfo robotInfo = message.getRobotInfo();
        if (robotInfo != null) {
            paras.put(47, robotInfo.getFunction());
            paras.put(48, robotInfo.getTopic());
            paras.put(49, robotInfo.getCustomContent());
            paras.put(50, robotInfo.getAccount());
        }

        NIMMessageAIConfig aiConfig = message.getAIConfig();
        if (aiConfig != null) {
            // Key 55 is skipped when the status is null. Key 67 calls
            // getAIStreamStatus().getValue() directly, so the stream status must be non-null
            // whenever an AI config is present.
            paras.put(56, aiConfig.getAccountId());
            NIMMessageAIStatus aiStatus = aiConfig.getAIStatus();
            if (aiStatus != null) {
                paras.put(55, aiStatus.getValue());
            }
            // Key 65 stores the raw boolean rather than 1 or 0, so parsePacket will turn it into
            // "true" or "false".
            paras.put(65, aiConfig.isAIStream());
            paras.put(66, AIRAGHelper.toJson(aiConfig.getAIRAGs()));
            paras.put(67, aiConfig.getAIStreamStatus().getValue());
        }
        // Error code, modify time and modifier are written only when they are positive or
        // non-empty. For example, a modifyTime of 0 leaves key 62 out.
        if (message.getAIErrorCode() > 0) {
            paras.put(61, message.getAIErrorCode());
        }

        long modifyTime = message.getModifyTime();
        if (modifyTime > 0) {
            paras.put(62, modifyTime);
        }

        String modifyAccountId = message.getModifyAccountId();
        if (!TextUtils.isEmpty(modifyAccountId)) {
            paras.put(63, modifyAccountId);
        }

        return paras;
    }

}
