/*
 * Builds a custom event either by copying the publishable settings of an existing Event or by
 * reading a tagged LoginPacket, and renders any Event as a one-line debug string. readFromPacket
 * assigns only the tags present in the packet, so absent tags leave earlier field values
 * untouched. Tag 14 also feeds parseMultiClientConfig, which rebuilds a map from client-type
 * integer to config string out of its JSON text.
 */
package com.netease.nimlib.event;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义事件封装类
 */
public class PacketEvent extends Event {

    public void updateEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Copies type, value, expiry, config and the two sync/broadcast flags; the event id and the
     * publisher fields are not taken from the source event.
     */
    public PacketEvent(Event event) {
        super(event.getEventType(), event.getEventValue(), event.getExpiry());
        setConfig(event.getConfig());
        setSyncSelfEnable(event.isSyncSelfEnable());
        setBroadcastOnlineOnly(event.isBroadcastOnlineOnly());
    }

    public PacketEvent(LoginPacket packet) {
        readFromPacket(packet);
    }

    public void readFromPacket(LoginPacket packet) {

        if (packet.contains(1)) {
            this.eventType = packet.getInteger(1);
        }

        if (packet.contains(2)) {
            this.eventValue = packet.getInteger(2);
        }

        if (packet.contains(3)) {
            this.eventId = packet.getString(3);
        }

        if (packet.contains(4)) {
            this.config = packet.getString(4);
        }

        if (packet.contains(5)) {
            this.expiry = packet.getLong(5);
        }

        if (packet.contains(10)) {
            this.publishTime = packet.getLong(10);
        }

        // The publisher account comes from tag 103, while the neighbouring fields use tags 10 to
        // 14.
        if (packet.contains(103)) {
            this.publisherAccount = packet.getString(103);
        }

        if (packet.contains(12)) {
            this.publisherClientType = packet.getInteger(12);
        }

        if (packet.contains(13)) {
            this.nimConfig = packet.getString(13);
        }

        if (packet.contains(14)) {
            this.multiClientConfig = packet.getString(14);
            // Parsing runs only when tag 14 is present, so otherwise the map keeps whatever an
            // earlier call built.
            parseMultiClientConfig();
        }
    }

    private void parseMultiClientConfig() {
        if (multiClientConfig == null) {
            return;
        }

        // A fresh map replaces any previous one before parsing, and on a JSONException the entries
        // added up to that point stay in it. Example: {"1":"a","16":"b"} yields {1=a, 16=b}.
        this.multiClientConfigMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(multiClientConfig);
            Iterator it = jsonObject.keys();
            String key;
            String value;
            while (it.hasNext()) {
                key = (String) it.next();
                value = jsonObject.getString(key);
                if (value == null) {
                    continue;
                }

                // Keys must be decimal integers; Integer.valueOf throws NumberFormatException
                // otherwise, and only JSONException is caught here.
                Integer deviceType = Integer.valueOf(key);
                multiClientConfigMap.put(deviceType, value);
            }
        } catch (JSONException e) {
            TaggedLogger.logTrace(StringDecoder.decode("ElvnmIept"), StringDecoder.decode("ptCrsigal etrCrionrioluef :nMe") + e);
        }
    }

    /**
     * Reads only the public getters, so it works for any Event, and wraps the id, config,
     * publisher account and both config strings in single quotes.
     */
    public static String toDebugString(Event event) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("EeeIen'=v{tntdv")).append(event.getEventId()).append('\'');
        builder.append(StringDecoder.decode(",ynveeT=et p")).append(event.getEventType());
        builder.append(StringDecoder.decode(",ae eu=vVteln")).append(event.getEventValue());
        builder.append(StringDecoder.decode(",=g'cfn io")).append(event.getConfig()).append('\'');
        builder.append(StringDecoder.decode(",= xrieyp")).append(event.getExpiry());
        builder.append(StringDecoder.decode(",l=fsaSyel cnEnbe")).append(event.isSyncSelfEnable());
        builder.append(StringDecoder.decode(",aern=tyObncoln dilaOs")).append(event.isBroadcastOnlineOnly());
        builder.append(StringDecoder.decode(",hnlobus'ceupiA=tr c")).append(event.getPublisherAccount()).append('\'');
        builder.append(StringDecoder.decode(",hueTilsmp ib=")).append(event.getPublishTime());
        builder.append(StringDecoder.decode(",htul=reCpnsbpy ieilTe")).append(event.getPublisherClientType());
        builder.append(StringDecoder.decode(",lflCmtunC'ineo=itgi ")).append(event.getMultiClientConfig()).append('\'');
        builder.append(StringDecoder.decode(",fm =g'inoniC")).append(event.getNimConfig()).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
