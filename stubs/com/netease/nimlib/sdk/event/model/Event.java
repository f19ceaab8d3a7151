/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.event.model;

import java.util.Map;

/**
 * A subscribed event: what a publisher sets (type, value, expiry, config, sync and broadcast flags)
 * and what the IM server adds (id, publish time, publisher account and client type, configs).
 * PacketEvent fills it from a login packet.
 */
public class Event {

    protected String eventId;

    protected int eventType;

    protected int eventValue;

    protected String config;

    protected long expiry;

    protected boolean syncSelfEnable;

    protected boolean broadcastOnlineOnly;

    protected String publisherAccount;

    protected long publishTime;

    protected int publisherClientType;

    protected String nimConfig;

    protected String multiClientConfig;

    protected Map<Integer, String> multiClientConfigMap;

    public Event() {
    }

    public Event(int eventType, int eventValue, long expiry) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.expiry = expiry;
    }

    public String getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public long getExpiry() {
        return expiry;
    }

    public boolean isSyncSelfEnable() {
        return syncSelfEnable;
    }

    public void setSyncSelfEnable(boolean syncSelfEnable) {
        this.syncSelfEnable = syncSelfEnable;
    }

    public boolean isBroadcastOnlineOnly() {
        return broadcastOnlineOnly;
    }

    public void setBroadcastOnlineOnly(boolean broadcastOnlineOnly) {
        this.broadcastOnlineOnly = broadcastOnlineOnly;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getPublisherClientType() {
        return publisherClientType;
    }

    public String getNimConfig() {
        return nimConfig;
    }

    public String getMultiClientConfig() {
        return multiClientConfig;
    }
}
