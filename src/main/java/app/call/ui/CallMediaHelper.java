/*
 * Groups small static helpers (packet list reading, arithmetic, event posting, string trimming,
 * log and list building) with factory hooks handed to the media player. The factory methods make
 * no choices of their own: they return a single AC-4 extractor, or delegate to the player's
 * bundled chunk extractor factory, its cue creator or the interface default.
 */
package app.call.ui;

import android.net.Uri;
import android.os.Bundle;

import app.core4.Logger;
import app.event2.EventBus;
import app.live.ctrl.ValueBox;

import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CallMediaHelper implements MyChronometer.OnTickListener, ExtractorsFactory, ChunkExtractor.Factory, Bundleable.Creator {
    
    /**
     * The loop step the IM list responses read their entries with: one property is unpacked from
     * the body into the list, and index + step is returned. The entry is the packet property under
     * the push.packet.model name, a subclass of the property class, so it fits either list kind.
     */
    @SuppressWarnings("unchecked")
    public static int appendEncodedPacket(com.netease.nimlib.push.packet.pack.PacketBody body, List list, int index, int step) {
        com.netease.nimlib.push.packet.model.LoginPacket property = new com.netease.nimlib.push.packet.model.LoginPacket();
        body.unpack(property);
        list.add(property);
        return index + step;
    }
    
    /**
     * Returns value * factor + first + second using plain long arithmetic, which wraps silently on
     * overflow; for example, 3, 4, 1, 2 gives 15.
     */
    public static long multiplyAdd(long value, long factor, long first, long second) {
        return value * factor + first + second;
    }
    
    /**
     * Wraps the type and payload in one ValueBox, so subscribers on the app event bus receive both
     * together as a single event.
     */
    public static void postEvent(int type, Object payload) {
        EventBus.post(new ValueBox(type, payload));
    }

    /** Posts the keyboard event (its type and payload) on the app bus, as {@link #postEvent}. */
    public static void hideKeyboard(int type, Object payload) {
        postEvent(type, payload);
    }
    
    /**
     * Drops start characters from the front and endCount characters from the back, so "abcdef"
     * with endCount 1 and start 2 gives "cde". substring throws if start exceeds length minus
     * endCount or if either count is negative.
     */
    public static String cutEnds(String text, int endCount, int start) {
        return text.substring(start, text.length() - endCount);
    }
    
    /**
     * The builder keeps everything appended so far, so each call logs the whole accumulated text
     * under the tag, not just the new piece.
     */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Logger.log(tag, builder.toString());
    }
    
    /**
     * Appends the list's string form to the builder, then stores a snapshot of the builder's full
     * content in target.
     */
    public static void appendAndCollect(StringBuilder builder, List list, ArrayList target) {
        builder.append(list);
        target.add(builder.toString());
    }
    
    @java.lang.Override()
    public Extractor[] createExtractors() {
        // A new extractor array is built on every call, so no extractor instance is shared between
        // streams.
        return new Extractor[] {new Ac4Extractor()};
    }
    
    @java.lang.Override()
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }
    
    @java.lang.Override()
    public Bundleable fromBundle(Bundle bundle) {
        return Cue.CREATOR.fromBundle(bundle);
    }
    
    @java.lang.Override()
    public void onTick(MyChronometer chronometer) {
        chronometer.getText().toString();
    }
    
    @java.lang.Override()
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }
}
