package com.netease.nimlib.biz.session;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiptRequestTest {

    private static IMMessageImpl message(String uuid, SessionTypeEnum type) {
        IMMessageImpl message = new IMMessageImpl();
        message.setUuid(uuid);
        message.setSessionId("s1");
        message.setSessionType(type);
        message.setFromAccount("a1");
        message.setServerId(1L);
        message.setTime(100L);
        return message;
    }

    /** A message of a session type with no receipt is skipped, and the size counts only the rest. */
    @Test
    public void sizeCountsOnlyWrittenEntries() {
        MessageReceiptRequest request = new MessageReceiptRequest(Arrays.<IMMessage>asList(
                message("u1", SessionTypeEnum.P2P), message("u2", SessionTypeEnum.ChatRoom)), "s1");

        assertEquals(1, new PacketBody(request.buildPacket()).readSize());
    }
}
