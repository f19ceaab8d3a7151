/*
 * Builds a chat response from a LoginPacket. Tag 2 gives the session id, tag 1 the account, tag 3
 * the category, tag 5 the read flag, tag 4 a JSON payload and tag 6 the RAG data. parse fills the
 * fields through setters, and the getters then expose them. A payload that cannot be parsed is
 * logged and the fields it would set are left at their defaults.
 */
package com.netease.nimlib.ai.packet;

import StringDecoder.StringDecoder;

import com.netease.nimlib.ai.RagInfoParser;
import com.netease.nimlib.ai.category.AICategory;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;

import org.json.JSONObject;

public class AIChatResponse {

    private String sessionId;
    private String accountId;

    private AICategory category;

    private String payload;
    /**
     * messageType, messageIndex and timestamp stay 0 when tag 4 is absent or its JSON fails before
     * reaching them.
     */
    private int messageType;
    private int messageIndex;
    private long timestamp;
    private boolean read;
    /**
     * Stays null unless the packet carries tag 6.
     */
    private List<NIMAIRAGInfo> ragInfos; // RAG信息

    public String getSessionId() {
        return this.sessionId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public AICategory getCategory() {
        return this.category;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageIndex(int messageIndex) {
        this.messageIndex = messageIndex;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCategory(AICategory category) {
        this.category = category;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRagInfos(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public static AIChatResponse parse(LoginPacket packet) {
        // A null packet gives null. Any other packet always gives a response, even if parts of it
        // failed to parse.
        if (packet != null) {
            AIChatResponse response = new AIChatResponse();
            response.setSessionId(packet.getString(2));
            if (packet.has(1)) {
                // The account is read only when tag 1 is present, and otherwise stays null.
                response.setAccountId(packet.getString(1));
            }
            response.setCategory(AICategory.fromValue(packet.getInteger(3)));
            // Only the exact value 1 marks the response as read. For example, 0 or 2 both give
            // false.
            response.setRead(packet.getInteger(5) == 1);
            String payloadJson = packet.getString(4);
            if (payloadJson != null) {
                try {
                    // The getString, getInt and getLong calls throw when a key is missing or has
                    // the wrong type. Fields set before the failure keep their values. For
                    // example, if the third key is missing, the payload and type are set while the
                    // index and timestamp stay 0.
                    JSONObject json = new JSONObject(payloadJson);
                    response.setPayload(json.getString(StringDecoder.decode("mgs")));
                    response.setMessageType(json.getInt(StringDecoder.decode("tyep")));
                    response.setMessageIndex(json.getInt(StringDecoder.decode("iedxn")));
                    response.setTimestamp(json.getLong(StringDecoder.decode("tpieatmms")));
                } catch (Throwable e) {
                    // The error is only logged, and the partly filled response is still returned.
                    TaggedLogger.e(StringDecoder.decode("ACrInuktmaShe"), StringDecoder.decode("pSurtksmoerarnIereaAhC  r"), e);
                }
            }
            if (packet.has(6)) {
                // RagInfoParser turns the tag 6 string into the RAG list.
                response.setRagInfos(RagInfoParser.parse(packet.getString(6)));
            }
            return response;
        } else {
            return null;
        }
    }

    public String getPayload() {
        return this.payload;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public int getMessageIndex() {
        return this.messageIndex;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isRead() {
        return this.read;
    }

    public List<NIMAIRAGInfo> getRagInfos() {
        return this.ragInfos;
    }
}
