/*
 * Checks how the SessionManager singleton matches answers to sent requests by packet serial id,
 * and what abortSession clears. send hands each ResponseCallback to the link set by setLink.
 * onResponse finds the pending request whose serial id the answer carries. abortSession drops all
 * pending requests.
 */
package com.netease.nimlib.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.biz.request3.KeyTimestampRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SessionManagerTest {

    /**
     * Collects every callback the manager hands to the link.
     */
    private final List<ResponseCallback> sent = new ArrayList<>();

    @After
    public void tearDown() {
        // The manager is a shared singleton, so each test aborts its session and unsets the link
        // to keep pending requests from reaching the next test.
        SessionManager.getInstance().abortSession();
        SessionManager.getInstance().setLink(null);
    }

    private static BaseResponse answer(short serialId) {
        // process returns the body unchanged; the answer is matched by the serial id set on its
        // packet below.
        BaseResponse response = new BaseResponse() {
            @Override
            public PacketBody process(PacketBody body) {
                return body;
            }
        };
        Packet packet = new Packet();
        packet.setSerialId(serialId);
        response.setPacket(packet);
        return response;
    }

    @Test
    public void answerReachesTheCallbackOfItsRequestOnce() {
        SessionManager manager = SessionManager.getInstance();
        manager.setLink(sent::add);
        ResponseCallback first = new ResponseCallback(new KeyTimestampRequest());
        ResponseCallback second = new ResponseCallback(new KeyTimestampRequest());
        manager.send(first);
        manager.send(second);

        assertEquals(2, sent.size());
        short secondId = second.getRequest().getPacket().getSerialId();
        // send gave the two requests different serial ids, so an answer can pick out one of them.
        assertTrue(secondId != first.getRequest().getPacket().getSerialId());

        BaseResponse response = answer(secondId);
        assertTrue(manager.onResponse(response));
        assertSame(response, second.getResponse());
        assertEquals(null, first.getResponse());
        // answered already: a repeated answer is not handed on again
        assertFalse(manager.onResponse(answer(secondId)));
        // The first request is still pending, and the answered second one was removed.
        assertEquals(1, manager.getPendingCount());
    }

    @Test
    public void abortForgetsUnansweredRequests() {
        SessionManager manager = SessionManager.getInstance();
        manager.setLink(sent::add);
        ResponseCallback callback = new ResponseCallback(new KeyTimestampRequest());
        manager.send(callback);
        // Taken before the abort, to compare with the id after it.
        String traceId = manager.getTraceId();

        manager.abortSession();

        assertTrue(manager.isLogout());
        assertFalse(manager.onResponse(answer(callback.getRequest().getPacket().getSerialId())));
        assertFalse(traceId.equals(manager.getTraceId()));
    }
}
