/*
 * Reads the first item of the primary clip through the Android ClipboardManager and returns it
 * inside a four-entry response map. A successful read gives 1, the current time in milliseconds, a
 * decoded message and a nested map holding the text. Any exception while reading gives 20001, the
 * time, the exception message and an empty map. The continuation is never used, so the map is
 * returned directly rather than suspending.
 */
package app.bridge;

import kotlin.collections.MapsKt;

import StringDecoder.StringDecoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.core4.Logger;

import java.util.Map;

public final class ClipboardCommand2 implements BridgeCommand {

    public final String tag = ClipboardCommand2.class.getSimpleName();

    @Override
    public final String name() {
        return StringDecoder.decode("goiCtlbdrpea");
    }

    public final Context context;

    public ClipboardCommand2(final Context context) {
        this.context = context;
    }

    @Override
    public final Object execute(final Map<?, ?> params, final kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        Logger.DEFAULT.d(tag, "bf987" + params);
        try {
            final Context ctx = context;
            // The service is cast straight to ClipboardManager, so a failed lookup or cast lands
            // in the catch block below.
            ClipboardManager cm = (ClipboardManager) ctx.getSystemService(StringDecoder.decode("cdlpaoirb"));
            ClipData clip = cm.getPrimaryClip();
            // Only item 0 is read; a null clip, or one with no items, takes the decoded fallback
            // instead.
            String text = clip != null && clip.getItemCount() > 0
                    ? clip.getItemAt(0).getText().toString() : StringDecoder.decode("");

            Map dat = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(StringDecoder.decode("tetx"), text));
            return MapsKt.mapOf(
                    new kotlin.Pair<>(StringDecoder.decode("coed"), new Integer(1)),
                    new kotlin.Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())),
                    new kotlin.Pair<>(StringDecoder.decode("mgs"), StringDecoder.decode("")),
                    new kotlin.Pair<>(StringDecoder.decode("daat"), dat)
            );
        } catch (Exception ex) {
            return MapsKt.mapOf(
                    new kotlin.Pair<>(StringDecoder.decode("coed"), new Integer(20001)),
                    new kotlin.Pair<>(StringDecoder.decode("tpieatmms"), new Long(System.currentTimeMillis())),
                    new kotlin.Pair<>(StringDecoder.decode("mgs"), ex.getMessage()),
                    new kotlin.Pair<>(StringDecoder.decode("daat"), kotlin.collections.MapsKt.emptyMap())
            );
        }
    }
}
