/*
 * Runs one of five deferred actions chosen by `kind`, casting `target` and `arg` to the types that
 * branch needs. Kind 0 passes a capture result to its callback, and kind 1 loads an SVGA
 * decoration into an effect view unless that view's activity is finishing. Kinds 2 and 3 and the
 * default pass `arg` to a call on `target`. Nothing is checked before the casts, so a mismatched
 * pair throws ClassCastException when the task runs.
 */
package app.dispatch4;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.common.collect.ImmutableMap;
import com.luck.picture.lib.PictureSelectorActivity;
import com.netease.nimlib.report.extension.i;
import com.netease.nimlib.report.n;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;

import app.chat.session.MessageUtils;
import app.capture.CaptureCallback;
import app.capture.CaptureResult;
import app.ui12.ActivityHelper;
import app.gift3.DecorationSet;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import app.dialog.internal.ViewUtils;

public final class SwitchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The argument order is kind, then target, then arg.
     */
    public SwitchRunnable2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ((CaptureCallback) obj2).onCompleted((CaptureResult) obj);
                return;
            case 1:
                AnimEffectView animEffectView = (AnimEffectView) obj2;
                DecorationSet decorationSet = (DecorationSet) obj;
                // All work is skipped when the view's activity is finishing.
                if (!ActivityHelper.isFinishing(ViewUtils.getActivity(animEffectView))) {
                    // The cache lookup is keyed by the decoration title, and a null decoration
                    // passes a null title.
                    File cacheFile = MessageUtils.getCacheFile(decorationSet != null ? decorationSet.getTitle() : null);
                    SVGAImageView sVGAImageView = animEffectView.svgaView;
                    // Both player settings are applied before either load path runs.
                    sVGAImageView.setClearsAfterDetached(false);
                    sVGAImageView.setFillMode(SVGAImageView.FillMode.Forward);
                    // With no cache file, a bundled fallback asset is loaded instead, keyed by the
                    // hash of its path string, with the last flag true.
                    if (cacheFile == null || !cacheFile.exists()) {
                        Logger.ErrorLogger.d(StringDecoder.decode("LGaorRemrSievotemfit"), StringDecoder.decode("srgybg:LioeUpWcUhkanlylruprSlac waolup Breennaid ") + (decorationSet != null ? decorationSet.getTitle() : null));
                        String valueOf = String.valueOf(StringDecoder.decode("se_ssk.uwalgrb_gy/v_nvacugip").hashCode());
                        animEffectView.loadAnimation(1, valueOf, AnimEffectView.PathUtils.withPrefix(StringDecoder.decode("se_ssk.uwalgrb_gy/v_nvacugip")), true);
                    } else {
                        Logger.ErrorLogger.d(StringDecoder.decode("LGaorRemrSievotemfit"), StringDecoder.decode("srgeeWhcfpnu u=ikSwLBliyoi") + cacheFile);
                        String title = decorationSet != null ? decorationSet.getTitle() : null;
                        // The key is the title's hashCode as text; a null title gives the key "0".
                        String valueOf2 = String.valueOf(title != null ? title.hashCode() : 0);
                        // The title, not cacheFile, is passed as the source, with the flag false.
                        animEffectView.loadAnimation(1, valueOf2, decorationSet != null ? decorationSet.getTitle() : null, false);
                    }
                    // The view is shown on both load paths.
                    ViewUtils.show(animEffectView);
                }
                return;
            case 2:
                ImmutableMap immutableMap = (ImmutableMap) obj;
                ServerSideAdInsertionMediaSource.h1((ServerSideAdInsertionMediaSource) obj2, immutableMap);
                return;
            case 3:
                String str = (String) obj;
                ((PictureSelectorActivity) obj2).bkp(str);
                return;
            // Every kind above 3, and any negative kind, lands here.
            default:
                n.h1((n) obj2, (i) obj);
                return;
        }
    }
}
