/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.util;

/**
 * The SDK's second string layer (ChatRoomPacketBuilder's cipher name). Like StringDecoder, it hands the
 * text back unchanged; it decodes nothing.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
