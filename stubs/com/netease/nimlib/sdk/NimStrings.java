/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Texts the SDK puts into status-bar notifications; the app supplies them. */
public class NimStrings implements Serializable {
    public String status_bar_multi_messages_incoming;
    public String status_bar_image_message;
    public String status_bar_audio_message;
    public String status_bar_custom_message;
    public String status_bar_file_message;
    public String status_bar_location_message;
    public String status_bar_notification_message;
    public String status_bar_ticker_text;
    public String status_bar_unsupported_message;
    public String status_bar_video_message;
    public String status_bar_hidden_message_content;
    public String status_bar_hidden_message_title;
    public String status_bar_avchat_message;
    public String status_bar_tip_message;
}
