/*
 * Adds no fields; the type itself plus the inherited cmd_id makes up the whole payload.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

public final class RefreshGameRecoCmd extends NotificationCmd {
}
