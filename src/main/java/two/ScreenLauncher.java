/*
 * Opens a room screen for a single conversation through the LiveRoomService taken from
 * ServiceLocator. Nothing happens when conversationId is null.
 */
package two;

import app.service.ServiceLocator;

import StringDecoder.StringDecoder;

import android.content.Context;

import java.util.Collections;

import live.audit.EvnoTorState;
import live.audit.LiveRoomService;

public final class ScreenLauncher {
    // Bits 0x10 and 0x20 of mask select the defaults for "from" and "parameters".
    public static void openScreen(Context context, String conversationId, String conversationName, boolean isRobot, String from, String parameters, int mask) {
        // For example, mask 0x30 replaces from with the fixed source and drops parameters, while
        // mask 0 keeps both as passed.
        String source = (mask & 0x10) != 0 ? StringDecoder.decode("finfoaomoirnci_tt") : from;
        String extra = (mask & 0x20) != 0 ? null : parameters;
        if (conversationId != null) {
            // The conversation goes in as a one-element list; isRobot and the extra parameters
            // travel inside the state object, whose other fields are fixed values.
            LiveRoomService.Defaults.enterRoom((LiveRoomService) ServiceLocator.get(LiveRoomService.class), context, null, source, -1,
                    Collections.singletonList(conversationId), 0, conversationName, null,
                    new EvnoTorState(isRobot, false, false, 0, null, extra, null, null, 0, null, false, false, null), 160);
        }
    }
}
