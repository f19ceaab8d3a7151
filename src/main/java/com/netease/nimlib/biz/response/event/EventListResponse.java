/*
 * Decodes a service-14, command-9 reply into a list of events and logs what it read. process reads
 * a count of packed records, but only when the body's flags are positive. It wraps each record in
 * a PacketEvent and also keeps the raw records for the log call. getEvents then hands the result
 * back as a new ArrayList of Event, or null when process never filled the list.
 */
package com.netease.nimlib.biz.response.event;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.event.PacketEvent;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求Event列表应答
 */
@HandlerAnnotation(serviceId = 14, commandId = "9")
public class EventListResponse extends BaseResponse {

    /**
     * Stays null unless both flags and count were positive, so a zero count and an unprocessed
     * reply both read as null from getEvents.
     */
    private List<PacketEvent> events;

    public ArrayList<Event> getEvents() {
        if (events == null) {
            return null;
        }
        // Copying into a new list widens each PacketEvent to Event without handing out the
        // internal list itself.
        ArrayList<Event> retList = new ArrayList<Event>(events.size());
        for (PacketEvent event : events) {
            retList.add(event);
        }
        return retList;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        List<LoginPacket> logList = new ArrayList<>();
        // If the flags are not positive, or the count is zero or negative, events is left
        // untouched and logList stays empty for the log call.
        if (body.getFlags() > 0) {
            final int cnt = body.getCount();
            if (cnt > 0) {
                events = new ArrayList<PacketEvent>(cnt);

                for (int i = 0; i < cnt; i++) {
                    // Records are read one after another from the same body, so each call starts
                    // where the previous one stopped; event i wraps record i.
                    LoginPacket packet = PacketDecoder.readLoginPacket(body);
                    logList.add(packet);
                    events.add(new PacketEvent(packet));
                }
            }
        }
        com.netease.nimlib.push.packet.Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logAndGetByte("**cenn***ht ***tRe** vb**Pp**ao**E *h**s*s*u*e*isB*ng**e**", packet),
                    packet.getCommandId(),
                    StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.log(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("eetvsn"),
                    logList);
            Logger.info(StringDecoder.decode("**cen****uen***ho***ss**aR**tp**n**t*Be*e*  *vh***E dP*s"));
        }
        return null;
    }


}
