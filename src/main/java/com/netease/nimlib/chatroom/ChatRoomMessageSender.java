/*
 * Sends chat room messages as packets made of numbered tags. sendMessageTimed checks the session
 * id, fills in the sender account, starts reporting and marks the message as sending. If the
 * message carries a file attachment with no URL, the file is uploaded first and the upload's
 * success callback sends the packet through sendMessage. Otherwise the packet is built and
 * dispatched at once. buildPacket copies message fields onto the tags of a LoginPacket. The packet
 * is wrapped in a ChatRoomEnterRequest, then a ChatRoomRequest, and handed to ChatRoomManager2 for
 * the message's room. On upload failure the message and attachment are marked failed, observers
 * are notified, the sending mark is cleared and result code 7 is posted to the invocation.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.chatroom.request.ChatRoomEnterRequest;
import com.netease.nimlib.chatroom.request.ChatRoomRequest;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.cache.NetConfig;
import com.netease.nimlib.net.transfer.upload.PushCallback;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.report.MessageReporter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.session.MessageSendTracker;
import com.netease.nimlib.session.MessageSender;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.session.TimeConsumingStatistics;

public class ChatRoomMessageSender extends MessageSender {

    /**
     * 发送聊天室消息
     *
     * @param message 聊天室消息
     * @param isAck 发送请求是否需要包含ACK标识
     * @param invocation 发送调用
     */
    public static void sendMessage(final ChatRoomMessageImpl message, boolean isAck, Invocation invocation) {
        // Skips the session check, reporting and attachment check. The upload success callback
        // uses it, once the attachment already has a URL.
        sendPacket(message, isAck, invocation);
    }


    /**
     * 发送聊天室消息
     *
     * @param message 聊天室消息
     * @param isAck   是否需要带Ack字符串
     * @param invoke  调用
     */
    private static void sendPacket(ChatRoomMessageImpl message, boolean isAck, Invocation invoke) {
        LoginPacket packet = buildPacket(message, isAck);
        ChatRoomEnterRequest request = new ChatRoomEnterRequest(packet);
        // The invocation travels with the request so that whoever handles the response can report
        // the result back to the caller.
        request.setAttachment(invoke);
        dispatchPacket(request, message.getSessionId());
    }

    /**
     * 检查并发送消息附件
     *
     * @param message 消息对象
     * @param isAck 是否需要带Ack字符串
     * @param invocation 调用
     * @return 是否开始上传消息附件
     */
    private static boolean sendAttachmentIfNeeded(ChatRoomMessageImpl message, boolean isAck, Invocation invocation) {
        // Returns false, meaning send now, when there is no attachment, when it is not a file
        // attachment, or when the file already has a URL. Otherwise it starts the upload and
        // returns true, and the packet is sent later from the upload callback.
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null || !(attachment instanceof FileAttachment)) {
            return false;
        }

        // 检查是否需要上传附件
        FileAttachment fileAttachment = (FileAttachment) attachment;
        String url = fileAttachment.getUrl();
        if (!TextUtils.isEmpty(url)) {
            return false; // 已有URL，不需要上传
        }

        // 设置传输状态
        message.setAttachStatus(AttachStatusEnum.transferring);

        // 补充附件信息
        String ext = fileAttachment.getExtension();
        // A missing extension is worked out from the file and stored. A missing md5 is filled in.
        // Both happen before the upload starts.
        if (TextUtils.isEmpty(ext)) {
            ext = MessageSender.extractExtension(fileAttachment);
            fileAttachment.setExtension(ext);
        }

        if (TextUtils.isEmpty(fileAttachment.getMd5())) {
            MessageSender.fillMd5(message);
        }

        // 上传附件
        uploadAttachment(message, isAck, invocation);
        return true;
    }

    /**
     * 上传附件
     */
    private static void uploadAttachment(final ChatRoomMessageImpl message, final boolean isAck, final Invocation invocation) {
        final FileAttachment attachment = (FileAttachment) message.getAttachment();

        // 标记消息开始
        MessageReporter.getInstance().markMessageStart(message);

        // The upload is keyed by the room's session id. The same invocation is passed through to
        // every callback.
        NetConfig.getInstance().upload(message.getSessionId(), attachment, invocation, new PushCallback<Invocation>() {

            @Override
            public void onProgress(Invocation param, long byteCount, long byteLength) {
                // 上传进度通知
                ChatRoomEventNotifier.notifyAttachmentProgress(message.getUuid(), byteCount, byteLength);
            }

            @Override
            public void onSuccess(Invocation param, String urlStr) {
                // 完成发送计时上报
                MessageReporter.getInstance().finishSendTiming(message);

                // The attachment is given its URL and marked transferred before the resend. The
                // resend goes straight to sendPacket with the same isAck and invocation.
                attachment.setUrl(urlStr);
                message.setAttachment(attachment);
                message.setAttachStatus(AttachStatusEnum.transferred);

                // 设置消息状态并继续发送
                message.setStatus(MsgStatusEnum.success);
                ChatRoomMessageSender.sendMessage(message, isAck, invocation);
            }

            @Override
            public void onFailure(Invocation param, int code, String msg) {
                // 设置消息状态
                message.setStatus(MsgStatusEnum.fail);
                // 完成发送计时上报
                MessageReporter.getInstance().finishSendTiming(message);

                // 设置附件状态
                message.setAttachStatus(AttachStatusEnum.fail);

                // 通知状态变化
                ChatRoomEventNotifier.notifyMessageStatus(message);

                // 清理发送状态
                MessageSendTracker.getInstance().clearSending(message.getUuid());

                // 回调失败
                if (param != null) {
                    // Observers are notified first, then the caller. A null invocation only skips
                    // the caller notice; the cleanup above still runs.
                    param.setResultCode(7).post();
                }
            }

            @Override
            public void onFailure(Invocation param) {
                // The variant without a code maps to code 400 and a null message, so it shares all
                // the cleanup above.
                onFailure(param, 400, null);
            }
        });
    }

    /**
     * 计时发送消息，检查消息并发送
     *
     * @param message 聊天室消息
     * @param isAck 是否需要带Ack字符串
     * @param invocation 发送调用
     * @param startTime 开始时间
     */
    public static void sendMessageTimed(ChatRoomMessageImpl message, boolean isAck, Invocation invocation, long startTime) {
        // 验证会话ID
        if (TextUtils.isEmpty(message.getSessionId())) {
            // A null or empty session id is logged and rejected before any reporting or send
            // tracking starts, so nothing is left marked as sending.
            TaggedLogger.logTrace(StringDecoder.decode("coer"), StringDecoder.decode("ngvsiarreoecem e es"));
            throw new IllegalArgumentException(StringDecoder.decode("R bcnur enae nvictlloee"));
        }

        // 获取并设置发送者账号
        EnterChatRoomData enterInfo = ChatRoomRepository.getInstance().getEnterData(message.getSessionId());
        // Without enter data the sender account is left as it is. With enter data, a null room
        // account falls back to the SDK login account.
        if (enterInfo != null) {
            String account = enterInfo.getAccount();
            message.setFromAccount(account == null ? SdkContext.getAccount() : account);
        }

        // 开始消息上报
        MessageReporter.getInstance().startMessageReport(message, startTime);

        // 标记消息发送中
        MessageSendTracker.getInstance().markSending(message.getUuid());

        // 检查并发送附件
        if (!sendAttachmentIfNeeded(message, isAck, invocation)) {
            // The packet is sent directly only when no upload was started; otherwise the upload
            // callback sends it.
            sendPacket(message, isAck, invocation);
        }
    }

    /**
     * 构建消息数据包
     */
    private static LoginPacket buildPacket(ChatRoomMessageImpl message, boolean isAck) {
        // Tags 1 to 3 (uuid, type value and body) are always written. Every later tag is written
        // only when its value is present or set, so absent fields are left out rather than sent
        // empty.
        LoginPacket loginPacket = new LoginPacket();
        loginPacket.putString(1, message.getUuid());
        loginPacket.putInt(2, message.getMsgType().getValue());

        // 设置消息内容
        String content = null;
        // Text and tip messages carry their content as the body. All other types send the
        // attachment string instead. Robot messages also put their content in tag 13.
        if ((message.getMsgType() == MsgTypeEnum.text) || (message.getMsgType() == MsgTypeEnum.tip)) {
            content = message.getContent();
        } else {
            content = message.getAttachStr(true);
        }

        // Tag 3 is written even when there is no content, so the body tag is always present.
        if (!TextUtils.isEmpty(content)) {
            loginPacket.putString(3, content);
        } else {
            loginPacket.putString(3, StringDecoder.decode(""));
        }

        // 设置远程扩展
        if (!TextUtils.isEmpty(message.getRemoteExtensionStr())) {
            loginPacket.putString(4, message.getRemoteExtensionStr());
        }

        // 设置ACK标志
        if (isAck) {
            // Tag 5 is written only for acknowledged sends; otherwise it is left out.
            loginPacket.putInt(5, 1);
        }

        // 设置聊天室消息扩展
        ChatRoomMessageExtension ext = message.getChatRoomMessageExtension();
        if (ext != null) {
            // 角色信息时间戳
            if (ext.getRoleInfoTimeTag() >= 0) {
                // A time tag of 0 is still sent; only negative values are left out.
                loginPacket.putLong(6, ext.getRoleInfoTimeTag());
            }

            // 发送昵称
            if (!TextUtils.isEmpty(ext.getSenderNick())) {
                loginPacket.putString(7, ext.getSenderNick());
            }

            // 发送头像
            if (!TextUtils.isEmpty(ext.getSenderAvatar())) {
                loginPacket.putString(8, ext.getSenderAvatar());
            }

            // 扩展字段
            if (ext.getSenderExtension() != null) {
                // The sender extension is serialised to JSON whenever it is non-null, even if it
                // is empty.
                String extStr = SessionKeys.toJson(ext.getSenderExtension());
                loginPacket.putString(9, extStr);
            }
        }

        // 反垃圾配置
        if (message.getNIMAntiSpamOption() != null) {
            NIMAntiSpamOption antiSpamOption = message.getNIMAntiSpamOption();
            // Tag 16 is written, as 0, only when anti-spam is disabled. When it is enabled,
            // nothing is written for it.
            if (!antiSpamOption.enable) {
                loginPacket.putInt(16, 0);
            }

            // 设置自定义内容
            if (!TextUtils.isEmpty(antiSpamOption.content)) {
                // Custom content sets flag tag 10 to 1 and puts the content in tag 11.
                loginPacket.putInt(10, 1);
                loginPacket.putString(11, antiSpamOption.content);
            }

            // 设置反垃圾配置ID
            if (!TextUtils.isEmpty(antiSpamOption.antiSpamConfigId)) {
                loginPacket.putString(14, message.getNIMAntiSpamOption().antiSpamConfigId);
            }
        }

        // 客户端反垃圾
        if (message.getClientAntiSpam()) {
            loginPacket.putInt(15, 1);
        }

        // 跳过历史消息存储
        if (message.getChatRoomConfig() != null && message.getChatRoomConfig().skipHistory) {
            // Tag 12 needs both a non-null config and skipHistory set to true.
            loginPacket.putInt(12, 1);
        }

        // 机器人消息内容
        if (message.getMsgType() == MsgTypeEnum.robot) {
            loginPacket.putString(13, message.getContent());
        }

        // 消息子类型
        if (message.getSubtype() > 0) {
            // A subtype of 0 or below is left out.
            loginPacket.putInt(28, message.getSubtype());
        }

        // 易盾反作弊
        if (!TextUtils.isEmpty(message.getYidunAntiCheating())) {
            loginPacket.putString(29, message.getYidunAntiCheating());
        }

        // 运行环境
        if (!TextUtils.isEmpty(message.getEnv())) {
            loginPacket.putString(30, message.getEnv());
        }

        // 通知目标标签
        if (!TextUtils.isEmpty(message.getNotifyTargetTags())) {
            loginPacket.putString(31, message.getNotifyTargetTags());
        }

        // 易盾反垃圾扩展参数
        if (!TextUtils.isEmpty(message.getYidunAntiSpamExt())) {
            loginPacket.putString(32, message.getYidunAntiSpamExt());
        }

        // 坐标信息
        if (SdkContext.getOptions().enableChatRoomLocation) {
            // x轴坐标
            Double x = message.getLocX();
            if (x != null) {
                // Coordinates are sent only when the SDK options enable chat room location. Each
                // axis is checked on its own, so a null y still lets x and z through.
                loginPacket.putDouble(34, x.doubleValue());
            }
            // y轴坐标
            Double y = message.getLocY();
            if (y != null) {
                loginPacket.putDouble(35, y.doubleValue());
            }
            // z轴坐标
            Double z = message.getLocZ();
            if (z != null) {
                loginPacket.putDouble(36, z.doubleValue());
            }
        }

        // 接收账号列表
        String toAccounts = message.getToAccounts();
        if (!TextUtils.isEmpty(toAccounts)) {
            // The target accounts are sent as one string, just as the message holds them.
            loginPacket.putString(37, toAccounts);
        }

        // 耗时统计
        TimeConsumingStatistics stats = message.getTimeConsumingStatistics();
        // Timing statistics are sent as JSON only once a start time above zero has been recorded.
        if (stats != null && stats.getStartTime() > 0) {
            loginPacket.putString(39, stats.toJson().toString());
        }

        return loginPacket;
    }

    /**
     * 分发请求到聊天室管理器
     */
    private static void dispatchPacket(ChatRoomEnterRequest loginRequest, String sessionId) {
        // 创建聊天室消息请求，使用DEFAULT重试策略
        ChatRoomRequest roomRequest = new ChatRoomRequest(
            sessionId, 
            loginRequest, 
            RetryPolicy.DEFAULT
        );

        // 获取ChatRoomManager并发送请求
        ChatRoomManager2 roomManager = ChatRoomManager2.getInstance();
        // The session id is used both as the request's room and as the key the manager routes by.
        roomManager.sendRequest(roomRequest, sessionId);
    }
}
