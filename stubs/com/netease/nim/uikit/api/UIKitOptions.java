/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app reads and sets. */
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

/** Settings of the chat UI kit, given to NimUIKit.init. */
public class UIKitOptions {
    /** Folder for the kit's cached files (voice, images). */
    public String appCacheDir;

    /** Whether the kit loads its sticker sets. */
    public boolean loadSticker = true;

    /** Bubble drawables of received (left) and sent (right) messages; 0 = none. */
    public int messageLeftBackground;
    public int messageRightBackground;

    /** Text colour resources of received and sent messages. */
    public int messageLeftTxtColor = android.R.color.black;
    public int messageRightTxtColor = android.R.color.white;

    /** Voice message format and longest recording, in seconds. */
    public RecordType audioRecordType = RecordType.AAC;
    public int audioRecordMaxTime = 60;

    /** Longest text a message may have, in characters. */
    public int maxInputTextLength = 5000;
}
