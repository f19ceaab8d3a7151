package app.call.ui;

import DE5.z2;

import android.net.Uri;
import android.os.Bundle;

import app.cache.CacheManager;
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
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.util.f;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.push.packet.c.d;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements several unrelated callback interfaces, and each override delegates to a static
 * helper.
 */
public final class CallMediaHelper implements MyChronometer.OnTickListener, z2.L, ExtractorsFactory, ChunkExtractor.Factory, Bundleable.Creator, ObjectConstructor, f.a {
    
    /**
     * Returns the offset just past the consumed bytes. Example: offset 4 and length 6 give 10.
     */
    public static int addUnpacked(com.netease.nimlib.push.packet.c.f packet, List list, int offset, int length) {
        list.add(d.a(packet));
        return offset + length;
    }
    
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
     * Plain long arithmetic that wraps on overflow. Example: 3 * 4 + 1 + 2 = 15.
     */
    public static long multiplyAdd(long value, long factor, long first, long second) {
        return value * factor + first + second;
    }
    
    public static void startGroup(int key, androidx.compose.runtime.r2 composer, int index, CacheManager content) {
        composer.Dz(key);
        composer.cv(index, content);
    }
    
    public static void postEvent(int type, Object payload) {
        EventBus.post(new ValueBox(type, payload));
    }
    
    /**
     * Drops start chars at the front and endCount chars at the end. Example: "abcdef" with start 1
     * and endCount 2 gives "bcd". Throws StringIndexOutOfBoundsException when start + endCount
     * exceeds the length.
     */
    public static String cutEnds(String text, int endCount, int start) {
        return text.substring(start, text.length() - endCount);
    }
    
    /**
     * Logs everything in the builder so far, not just the appended text.
     */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Logger.log(tag, builder.toString());
    }
    
    /**
     * The list is appended through its toString, and target receives the builder's full content.
     */
    public static void appendAndCollect(StringBuilder builder, List list, ArrayList target) {
        builder.append(list);
        target.add(builder.toString());
    }
    
    @java.lang.Override()
    public java.lang.Object construct() {
        return ConstructorConstructor.DB();
    }
    
    @java.lang.Override()
    public Extractor[] createExtractors() {
        return Ac4Extractor.h1();
    }
    
    @java.lang.Override()
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        return BundledChunkExtractor.h1(primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }
    
    /**
     * The two branches differ only in the flag value written. The write is skipped while
     * DiB.eu.class is in DOo.L.h1, and any throwable from it goes to DOo.L.h1.
     */
    @java.lang.Override()
    public void cv(boolean enabled) {
        Drx.e2 config = Drx.e2.h1;
        if (enabled) {
            DiB.eu instance = DiB.eu.h1;
            if (!DOo.L.h1.contains(DiB.eu.class)) {
                try {
                    DiB.eu.jh.set(true);
                } catch (Throwable e) {
                    DOo.L.h1(DiB.eu.class, e);
                }
            }
        } else {
            DiB.eu instance = DiB.eu.h1;
            if (!DOo.L.h1.contains(DiB.eu.class)) {
                try {
                    DiB.eu.jh.set(false);
                } catch (Throwable e) {
                    DOo.L.h1(DiB.eu.class, e);
                }
            }
        }
    }
    
    @java.lang.Override()
    public Bundleable fromBundle(Bundle bundle) {
        return Cue.h1(bundle);
    }
    
    @java.lang.Override()
    public void onTick(MyChronometer chronometer) {
        chronometer.getText().toString();
    }
    
    @java.lang.Override()
    public java.lang.Object transform(java.lang.Object value) {
        return com.netease.nimlib.session.b.c_2.vz((c_2) value);
    }
    
    @java.lang.Override()
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Passes this instance as the factory.
        return com.google.android.exoplayer2.extractor.eu.h1(this, uri, responseHeaders);
    }
}
