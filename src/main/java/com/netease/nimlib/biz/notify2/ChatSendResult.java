/*
 * Parses the reply registered for service 8, command "11". process reads a string id, a counted
 * list of LoginPacket entries, a long and a boolean from the body, in that order, and stores them
 * in fields. If a packet is attached, it then logs them. The getters expose those fields, and
 * three of them are read through two names each.
 */
package com.netease.nimlib.biz.notify2;

import listutil.ListAppender;
import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.data.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(service = 8, command = "11")
public class ChatSendResult extends BaseResponse
{
    private String sessionId;
    /**
     * Null until process runs, and each call to process replaces it with a new list, so getMembers
     * returns null before parsing.
     */
    private List<LoginPacket> members;
    private long timestamp;
    private boolean finished = false;

    public String getSessionId()
    {
        return sessionId;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        // The reads are positional, and the body is consumed in this exact order, so moving any
        // read would misalign every field after it.
        sessionId = body.readString();
        int size = body.readInt();
        // A size of zero or less skips the loop below and leaves this list empty rather than null.
        members = new ArrayList<>();
        // the appender reads entries from the body into the list and returns the next index
        for (int i = 0; i < size; i = ListAppender.appendNext(body, members, i, 1)) {}

        timestamp = body.readLong();
        finished = body.readBoolean();
        Packet packet = getPacket();
        // When no packet is attached, logging is skipped, but the fields are already filled.
        if (packet != null) {
            Logger.log(LogHelper.beginSection("**Mss ***mee***bpn**ts***Lb**ii*ee*G *r* ***e*nt**eo**R*g", packet),
                    packet.getSessionId(), StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.log(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("td=i  ") + sessionId);
            Logger.logList(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("members"), members);
            Logger.log(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("r=  fseehr") + finished);
            Logger.log(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("t=  maTige") + timestamp);
            Logger.logEnd(StringDecoder.decode("**Mss****ep **Gi ** tn**be**L**ee*m**s*R*e*dt****eno**r"));
        }
        // Always returns null, and callers read the parsed values through the getters instead.
        return null;
    }

    public List<LoginPacket> getMembers()
    {
        return members;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public boolean isFinished()
    {
        return finished;
    }

    /** The team handlers' names: the id read first is the team's. */
    public String getTeamId()
    {
        return sessionId;
    }

    public long getTimetag()
    {
        return timestamp;
    }

    /** The one flag the reply carries, read as "the list is complete" (a full update). */
    public boolean isFullUpdate()
    {
        return finished;
    }
}
