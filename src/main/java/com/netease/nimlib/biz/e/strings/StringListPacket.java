package com.netease.nimlib.biz.e.strings;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketUnpacker;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(service = 24, commands = "1#2")
public class StringListPacket extends BaseResponse {

    private List<String> values;

    /**
     * The list is created here, so values is never null, even before process runs.
     */
    public StringListPacket() {
        values = new ArrayList<>();
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // This appends rather than replaces, so a second call to process adds to the strings
        // already held.
        values.addAll(PacketUnpacker.unpackStrings(body));

        // 日志
        Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logAndGetByte("**aeb*** ee***hpn**tn***s**C **o**e*k*T*o*s** i**Rn*gQ", packet), packet.getCommand(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.log(packet.getService(), packet.getCommand(), StringDecoder.decode("l sit kn=Li") + values);
            Logger.logLine(StringDecoder.decode("**aee***CRn***ke** s***n**hs**n*t *o*p*dQ**eo ****T*"));
        }

        return null;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Keeps the same list instance, so a reference taken from getValues sees the new contents.
     * Because clear runs before addAll, a null argument empties the list before the exception.
     */
    public void setValues(List<String> values) {
        this.values.clear();
        this.values.addAll(values);
    }
}
