/*
 * Declares no members of its own, so only the inherited cmd_id travels with it.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

public final class RefreshSearchEntranceCmd extends NotificationCmd {
}
