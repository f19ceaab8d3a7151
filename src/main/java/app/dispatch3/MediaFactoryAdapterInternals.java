package app.dispatch3;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.curve.Curves;
import app.curve.DoubleMapping;
import app.di.Bindings;
import app.di.Binding;
import app.di.Container;
import app.di.Provider;
import app.di.Provider$Defaults$Default;
import app.exec.StateMonitor;
import app.feature.ReportingFeature;
import app.func.Mapping;
import app.safety.CrashShield;
import app.provider.CameraProviderFuture;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.team.g;

import java.util.List;
import java.util.Map;

/**
 * Members of {@link MediaFactoryAdapter} moved unchanged here: the tree
 * constructs only kind 10 (nim's ServiceObservers, as the collection join's transformer f.a, whose transform stays).
 * The other roles — app.func.Mapping, app.di.Provider, app.curve.DoubleMapping, app.exec.StateMonitor.Listener
 * (declared nowhere) and ExoPlayer's ExtractorsFactory / Bundleable.Creator / ChunkExtractor.Factory and Firebase's
 * LibraryVersionComponent.VersionExtractor, whose bodies call shrunk library internals — belong to kinds nothing
 * constructs. This file stays out of the build.
 */
final class MediaFactoryAdapterInternals implements Mapping, Provider, DoubleMapping, StateMonitor.Listener, ExtractorsFactory, Bundleable.Creator, ChunkExtractor.Factory, LibraryVersionComponent.VersionExtractor {
    public final int kind;

    @Override
    public final void onStateChanged(boolean z) {
        // Only a true state starts reporting, and it is skipped entirely when ReportingFeature is
        // in the disabled set.
        if (!z) {
            return;
        }
        if (!CrashShield.crashingClasses.contains(ReportingFeature.class)) {
            try {
                // The enabled flag is set before start. Any Throwable from start is recorded
                // rather than thrown to the caller.
                ReportingFeature.enabled = true;
                ReportingFeature.INSTANCE.start();
            } catch (Throwable e) {
                CrashShield.handleThrowable(ReportingFeature.class, e);
            }
        }
    }

    MediaFactoryAdapterInternals(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 0 returns null whatever the input.
            case 0:
                Boolean value = (Boolean) obj;
                return null;
            default:
                ProviderConfig config = (ProviderConfig) obj;
                // Every call writes its config into the one shared CameraProviderFuture instance,
                // replacing the config from the previous call.
                CameraProviderFuture future = CameraProviderFuture.INSTANCE;
                future.config = config;
                return future;
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        return FlvExtractor.h1();
    }

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int track, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.h1(track, format, z, list, trackOutput, playerId);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.eu.h1(this, uri, map);
    }

    @Override
    public final double map(double d) {
        // Always evaluates the curve with the default parameters.
        return Curves.evaluate(Curves.DEFAULT_PARAMS, d);
    }

    @Override
    public final Binding provide(Container instanceResolver) {
        return Bindings.create(instanceResolver, Provider$Defaults$Default.INSTANCE);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return TrackGroup.h1(bundle);
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.jf((Context) obj);
    }

}
