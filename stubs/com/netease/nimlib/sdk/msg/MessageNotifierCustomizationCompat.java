/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A MessageNotifierCustomization that words the notification text and ticker as styled text. */
public interface MessageNotifierCustomizationCompat extends MessageNotifierCustomization {
    CharSequence makeNotifyContentChars(String nick, IMMessage message);

    CharSequence makeTickerChars(String nick, IMMessage message);
}
