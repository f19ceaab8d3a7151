/*
 * Reads a service-6, command-27 reply holding one packed record: a JSON text at index 0 and two
 * longs at indexes 1 and 2. The JSON supplies the enabled, visible and forced flags, and the longs
 * become the update and expiry times. An empty text or unparsable JSON resets the flags and
 * updateTime to their defaults. expireTime keeps the value read from the record in both cases.
 */
package com.netease.nimlib.biz.response.misc;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;

import org.json.JSONObject;

@HandlerAnnotation(serviceId = 6, commandId = "27")
public class ConfigResponse extends BaseResponse {
    /**
     * These defaults hold until process runs, so getters called earlier report false for every
     * flag and zero for both times.
     */
    private boolean enabled = false;
    private long updateTime = 0;
    private long expireTime = 0;
    private boolean visible = false;
    private boolean forced = false;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isForced() {
        return forced;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        LoginPacket packet = PacketDecoder.readLoginPacket(body);
        com.netease.nimlib.push.packet.Packet pkt = getPacket();
        if (pkt != null) {
            Logger.log(LogHelper.logAndGetByte("**Aopg***eCon***as **pge**Gn**te**yb*p *n**e*s**r**Rii*G *f*", pkt),
                    pkt.getCommandId(),
                    StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.log(pkt.getServiceId(), pkt.getCommandId(), StringDecoder.decode("prptroye"), packet);
            Logger.info(StringDecoder.decode("**Aopd***pfs***ti ** Ce**pe**es**y *a**R*r*G*g*noG*ne**n**"));
        }
        String data = packet.getString(0);
        updateTime = packet.getLong(1);
        expireTime = packet.getLong(2);

        // TextUtils.isEmpty treats both null and "" as empty. updateTime is zeroed here even
        // though it was just read, while expireTime is not.
        if (TextUtils.isEmpty(data)) {
            enabled = false;
            visible = false;
            updateTime = 0;
            forced = false;
            return null;
        }

        try {
            JSONObject object = new JSONObject(data);
            enabled = object.optBoolean(StringDecoder.decode("mESlnroebxiate"));
            visible = object.optBoolean(StringDecoder.decode("eeiEbadln"));
            forced = object.optBoolean(StringDecoder.decode("atangreFvItelTbasl"));
        } catch (Exception e) {
            e.printStackTrace();
            enabled = false;
            visible = false;
            updateTime = 0;
            forced = false;
        }
        return null;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isVisible() {
        return visible;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
