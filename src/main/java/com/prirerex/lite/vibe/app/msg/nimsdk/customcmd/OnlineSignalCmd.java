package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

/**
 * The notify-over-IM notice: data is the notify payload the notice carries, as the server sent it.
 */
public final class OnlineSignalCmd extends NotificationCmd {

    private String data;

    public final String getData() {
        return data;
    }
}
