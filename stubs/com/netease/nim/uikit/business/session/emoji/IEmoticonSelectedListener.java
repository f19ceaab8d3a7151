/* Stand-in for part of the NIM UI kit (the emoticon picker), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.emoji;

/** Told what the user picked in the emoticon picker. */
public interface IEmoticonSelectedListener {
    /** An emoji was picked; {@code key} is its text form ("/DEL" for the delete key). */
    void onEmojiSelected(String key);

    /** A sticker was picked from the {@code category} set. */
    void onStickerSelected(String category, String sticker);
}
