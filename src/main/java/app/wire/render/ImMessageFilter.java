/*
 * Gathers small static helpers beside a message filter whose ignore decision comes wholly from
 * j.c.
 */
package app.wire.render;

import app.analytics4.EventBuilder;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.session.j;
import com.squareup.wire.internal.Internal;

import StringDecoder.StringDecoder;

import java.util.ArrayList;

public final class ImMessageFilter implements IMMessageFilter {

    @Override
    public boolean shouldIgnore(IMMessage iMMessage) {
        return j.c(iMMessage);
    }

    public static androidx.compose.ui.Modifier then(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier other) {
        // Modifier.Companion is the empty modifier, so chaining it returns the receiver unchanged
        // instead of allocating a CombinedModifier.
        return other == androidx.compose.ui.Modifier.Companion ? modifier : new androidx.compose.ui.CombinedModifier(modifier, other);
    }

    public static void addPair(String str, EventBuilder tag, String str2, String str3, String str4) {
        // Adds two parameters: the raw key str2 with the decoded str, then the decoded str3 as a
        // key with the raw str4.
        tag.putParam(str2, StringDecoder.decode(str));
        tag.putParam(StringDecoder.decode(str3), str4);
    }

    /** addPair under the name the report senders (ReportSender, TallaRaLogger) call it by. */
    public static void putParams(String str, EventBuilder tag, String str2, String str3, String str4) {
        addPair(str, tag, str2, str3, str4);
    }

    public static void unreachable(int i, int i2, Class unused) {
        // Throwing null raises a NullPointerException, so every call fails and the arguments are
        // never read.
        throw null;
    }

    public static String appendSanitized(String str, StringBuilder sb, ArrayList arrayList, String str2) {
        sb.append(Internal.sanitize(str));
        // The append comes before toString, so the list entry includes the sanitized text; the
        // entry is the whole builder's contents, not just str.
        arrayList.add(sb.toString());
        return StringDecoder.decode(str2);
    }
}
