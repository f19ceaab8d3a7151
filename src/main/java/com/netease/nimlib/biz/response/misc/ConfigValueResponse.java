/*
 * Handles the service-6, command-3 reply by decoding one packed record and reading an integer from
 * the JSON text at its index 5. getValue reports 0 when that text is null, empty or lacks the key.
 */
package com.netease.nimlib.biz.response.misc;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;

import org.json.JSONObject;

@HandlerAnnotation(serviceId = 6, commandId = "3")
public class ConfigValueResponse extends BaseResponse {

    private int value = 0;

    public int getValue() {
        return value;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        LoginPacket packet = PacketDecoder.readLoginPacket(body);
        String value = packet.getString(5);
        // A non-empty string that is not valid JSON makes the JSONObject constructor throw, which
        // leaves process through its throws clause with value unchanged.
        if (value != null && value.length() > 0) {
            JSONObject object = new JSONObject(value);
            this.value = object.optInt(StringDecoder.decode("ldpopyeUaogTl"), 0);
        }
        return null;
    }
}
