/*
 * Batch request (service 7, command 29) that carries the entries produced by filtering the given
 * session list. The constructor filters once; buildPacket writes a count followed by each entry
 * and logs the list.
 */
package com.netease.nimlib.biz.request.batch;

import StringDecoder.StringDecoder;

import FieldFormatter.ObjectArrayFilter;

import com.netease.nimlib.session.SessionRef;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.util.CollectionUtils;

import java.util.List;

public class UserBatchRequest extends BatchRequest {

    private List<LoginPacket> packets;

    public UserBatchRequest(long timeMob, Object attachment, List<SessionRef> sessionList) {
        super(timeMob, attachment);
        // Filtering happens only here, so buildPacket works solely on this kept result.
        packets = CollectionUtils.filter(sessionList, new ObjectArrayFilter(5));
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        // An empty list, as judged by CollectionUtils.isEmpty, yields a bare packet with no count
        // or entries, and nothing is logged.
        if (CollectionUtils.isEmpty(packets)) {
            return packet;
        }
        // The count is written before the entries it describes.
        packet.setCount(packets.size());
        for (LoginPacket loginPacket : packets) {
            packet.appendData(loginPacket);
        }
        Logger.logInfo(StringDecoder.decode("**Saeoen***ecsRe***sort***oPe **nss**sa **hh**Ru*ku*cg*tiAb gB*hu**iT**t*q"));
        Logger.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("sctksgnssieoaTiLA"), packets);
        Logger.logInfo(StringDecoder.decode("**Saeoe****sRTq **ABaRd**eoue**iPu**sst**he* tn*ts*c**r*s*h* nc***ohgk*u"));
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 7;
    }

    @Override
    public byte getCommandId() {
        return 29;
    }
}
