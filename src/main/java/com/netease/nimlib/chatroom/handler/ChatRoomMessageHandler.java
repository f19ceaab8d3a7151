/*
 * Turns a chat room message event into IMMessageImpl objects, delivers them and acknowledges the
 * ones that ask for it. The event's single message packet is wrapped in a list. Each packet the
 * factory turns into a message is marked as incoming, reported to MessageReportTracker and
 * collected. The time of the first such message is pushed to the room's CDN poller, if one exists.
 * Messages flagged for high-priority ack are answered with an ack request sent through
 * ChatRoomManager2. The collected list then goes through the room's beforeNotify,
 * ChatRoomMessageFactory.notifyMessages and afterNotify, in that order.
 */
package com.netease.nimlib.chatroom.handler;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.chatroom.ChatRoomAckCallback;
import com.netease.nimlib.chatroom.ChatRoomManager2;
import com.netease.nimlib.chatroom.ChatRoomMessageFactory;
import com.netease.nimlib.chatroom.ChatRoomRepository;
import com.netease.nimlib.chatroom.cache.CdnPoller;
import com.netease.nimlib.chatroom.cache.ChatRoomCdnManager;
import com.netease.nimlib.chatroom.event.ChatRoomMessageEvent;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.chatroom.request.ChatRoomMessageRequest;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.report.MessageReportTracker;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;
import java.util.Iterator;

public class ChatRoomMessageHandler extends ChatRoomHandler {
    public ChatRoomMessageHandler() {
    }

    @Override
    public void handle(BaseResponse response) {
        // The packet id (0 when the response has no packet), the retry count and the receive time
        // are taken before the type check and handed to trackSend for every message.
        // elapsedRealtime is monotonic time since boot.
        long packetId = response.getPacket() != null ? response.getPacket().getPacketId() : 0L;
        int retry = response.getRetryCount();
        long receiveTs = SystemClock.elapsedRealtime();
        if (response instanceof ChatRoomMessageEvent) {
            // The list holds exactly the one packet carried by the event, so the loop below runs
            // once per event.
            final ArrayList<LoginPacket> packets = new ArrayList();
            packets.add(((ChatRoomMessageEvent)response).getMessagePacket());
            final String chatRoomId = response.getPacket().getRoomId();
            TaggedLogger.debug(StringDecoder.decode("RNnTyofmakrditHelaloo"), StringDecoder.decode("RNootIarm Tmo dyfo=kl io") + chatRoomId);
            ArrayList<IMMessageImpl> imMessages = new ArrayList();
            // only the first valid message updates the poller's server time
            boolean serverTimeApplied = false;
            Iterator iterator = packets.iterator();

            while(iterator.hasNext()) {
                LoginPacket packet = (LoginPacket)iterator.next();
                IMMessageImpl message = ChatRoomMessageFactory.createMessage(packet, true);
                // A null result from createMessage is only logged; that packet adds nothing to the
                // delivered list.
                if (message != null) {
                    if (!serverTimeApplied) {
                        // get2 returns null when the room has no registered poller, for example
                        // before any CDN info arrived; then no time is set.
                        CdnPoller poller = ChatRoomCdnManager.getInstance().get2(chatRoomId);
                        if (poller != null) {
                            poller.setServerTime(message.getTime());
                        }
                        // The flag is set even when no poller exists, so the lookup happens at
                        // most once per event.
                        serverTimeApplied = true;
                    }

                    message.setDirect(MsgDirectionEnum.In);
                    imMessages.add(message);
                    MessageReportTracker.getInstance().trackSend(message, packetId, retry, receiveTs);
                    if (message instanceof ChatRoomMessageImpl) {
                        ChatRoomMessageImpl chatRoomMessage = (ChatRoomMessageImpl)message;
                        TaggedLogger.info(StringDecoder.decode("RNnTyofmakrditHelaloo"), String.format(StringDecoder.decode("pem sss ee%c %Rgosrasssp% snseose"), chatRoomMessage.getMsgType(), chatRoomMessage.getAttachStr(), chatRoomMessage.getNotifyTargetTags()));
                        Boolean isHighPriority = chatRoomMessage.isNeedHighPriorityMsgAck();
                        TaggedLogger.info(StringDecoder.decode("RNnTyofmakrditHelaloo"), StringDecoder.decode("pem iiksesgy padtrnircsei= egoeAePeNoschssogsHMRsrs ") + isHighPriority);
                        // isNeedHighPriorityMsgAck returns a Boolean that may be null; null counts
                        // as false.
                        if (isHighPriority != null && isHighPriority) {
                            // The ack carries the message uuid at key 1 and the room id at key 2.
                            // It is sent as a ChatRoomMessageRequest (service 13, command 35).
                            LoginPacket ackPacket = new LoginPacket();
                            ackPacket.put(1, chatRoomMessage.getUuid());
                            ackPacket.put(2, chatRoomId);
                            ChatRoomManager2.getInstance().send(new ChatRoomAckCallback(chatRoomId, new ChatRoomMessageRequest(ackPacket)) {
                                @Override
                                public void onResponse(BaseResponse response) {
                                    // The base callback's handling runs first; the override only
                                    // adds a log line with the HTTP status.
                                    super.onResponse(response);
                                    TaggedLogger.info(StringDecoder.decode("RNnTyofmakrditHelaloo"), String.format(StringDecoder.decode("CMse%mpuac sArte glstRheoooks =nRs"), Short.valueOf(response.getHttpStatus())));
                                }
                            }, chatRoomId);
                        }
                    }
                } else {
                    TaggedLogger.debug(StringDecoder.decode("RNnTyofmakrditHelaloo"), StringDecoder.decode("h=i oln y=ltsur "));
                }
            }

            // beforeNotify sees the messages before listeners are notified, and afterNotify sees
            // them after.
            ChatRoomRepository.getInstance().getRoom(chatRoomId).beforeNotify(imMessages);
            final ArrayList<IMMessageImpl> markedMessages = new ArrayList();
            // notifyMessages gets its own list, so if it adds or removes entries, the list passed
            // to afterNotify keeps its original contents.
            markedMessages.addAll(imMessages);
            ChatRoomMessageFactory.notifyMessages(markedMessages);
            ChatRoomRepository.getInstance().getRoom(chatRoomId).afterNotify(imMessages);
        } else {
            TaggedLogger.warn(StringDecoder.decode("RNnTyofmakrditHelaloo"), StringDecoder.decode("r ioayisRon  teaTpnmonNnoso ktsifeletofcs"));
        }

    }
}
