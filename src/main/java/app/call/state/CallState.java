package app.call.state;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import app.mediatype.LabelProvider;

/**
 * 通话会话状态。
 */
public final class CallState {

    /**
     * Every field is public and mutable, with no validation or synchronization; callers read and
     * write them directly. String fields start from StringDecoder.decode results.
     */
    public int mode;
    public int status;

    public boolean connected;
    public boolean ringing;
    public boolean recording;

    public String roomId = StringDecoder.decode("");
    public String callerId = StringDecoder.decode("");
    public String nickname = StringDecoder.decode("");
    public String token = StringDecoder.decode("");
    public String region = StringDecoder.decode("");

    public String channel = StringDecoder.decode("");

    public LabelProvider session;

    public int priority;

    public CallExtraInfo extraInfo;

    public int retryCount;

    public String deviceId = StringDecoder.decode("");

    public boolean debugMode;

    public long startTime;

    /** Whether the call came from a random match. */
    public boolean isMatchCall;

    /** Where the call was started from (the page or entry the call screens report). */
    public String source = StringDecoder.decode("");

    /** The call's place in this session's call count. */
    public int callIndex;

    /** Whether the call is charged. */
    public boolean isPaidCall;

    /** Whether the caller side is still ringing when the call screen opens (the call screen's flag). */
    public boolean isVideo;

    /** The random-match value the call screen passes with the call (its isRandomMatch). */
    public int signal;

    /** The peer of the call (the target uid the call screens report): the caller id. */
    public String getTargetUid() {
        return callerId;
    }

    /** The other side of the call (the uid the engine's remote video belongs to): the caller id. */
    public String getPeerUid() {
        return callerId;
    }

    /** When the call was created: its start time. */
    public long getCreateTime() {
        return startTime;
    }

    /** The call's channel (chat) id: the room id. */
    public String getChannelId() {
        return roomId;
    }

    public void setChannelId(String channelId) {
        roomId = channelId;
    }

    /** The call's extra info. */
    public CallExtraInfo getCallInfo() {
        return extraInfo;
    }

    public void setCallInfo(CallExtraInfo callInfo) {
        extraInfo = callInfo;
    }

    /** The call's chat session (reported as the chat id): the room id. */
    public String getSessionId() {
        return roomId;
    }

    /** When the call started (the time the call screens report). */
    public long getTimestamp() {
        return startTime;
    }

    /** The kind of call (the mode it was placed in). */
    public int getCallType() {
        return mode;
    }
}
