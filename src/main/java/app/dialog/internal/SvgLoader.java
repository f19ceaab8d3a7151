/*
 * Loads an SVGA file as a suspend function. The first call opens the file, hands it to the parser
 * with a cache key built from the file name and suspends until the parser calls back.
 * LoadSvgContinuation then re-enters loadSvg with label 1 to return the drawable. Success resumes
 * with an SvgaDrawable, and a parse error deletes the file and resumes with a failure. Callbacks
 * that arrive after the coroutine was resumed are reported to analytics instead. Any failure other
 * than cancellation makes loadSvg return null.
 */
package app.dialog.internal;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import app.dispatch2.ImageCaptureUtils;

import app.svga.SvgaCache;

import app.svga.SvgaDrawable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.CancellationException;

import log.api.Analytics;

public final class SvgLoader {
  public static final Object loadSvg(
      File file,
      com.opensource.svgaplayer.fI parser,
      SVGAImageView imageView,
      String tag,
      kotlin.coroutines.Continuation<? super SvgaDrawable> continuation) {
    // Reuse the continuation when this call is resumed, otherwise wrap the caller's one.
    LoadSvgContinuation state;
    if ((Object) continuation instanceof LoadSvgContinuation
        && (((LoadSvgContinuation) (Object) continuation).labelBits & Integer.MIN_VALUE) != 0) {
      state = (LoadSvgContinuation) (Object) continuation;
      // Clearing the sign bit that invokeSuspend set leaves the plain state label.
      state.labelBits -= Integer.MIN_VALUE;
    } else {
      state = new LoadSvgContinuation(continuation);
    }
    Object result = state.result;
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Label 0 means the first entry and label 1 a resume after the parser callback; any other
    // value is rejected just below.
    int label = state.labelBits;
    if (label == 0) {
      kotlin.ResultKt.throwOnFailure(result);
    } else if (label != 1) {
      throw new IllegalStateException(
          StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
    try {
      if (label == 1) {
        kotlin.ResultKt.throwOnFailure(result);
      } else {
        // The label is set before suspending, so invokeSuspend resumes into the label 1 branch.
        state.labelBits = 1;
        // Resume mode 1 makes the wait cancellable. Once the waiting coroutine is cancelled the
        // continuation is inactive, and later parser callbacks no longer resume it.
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(state), 1);
        cancellable.initCancellability();
        // A missing file throws FileNotFoundException here, which the catch below turns into a
        // null result.
        FileInputStream fileInputStream = new FileInputStream(file);
        SvgaCache.Options options = SvgaCache.DEFAULT;
        com.opensource.svgaplayer.fI.cv(
            parser,
            fileInputStream,
            SvgaCache.keyFor(StringDecoder.decode("fs:iag/e//lv/") + file.getName()),
            new com.opensource.svgaplayer.L(imageView) {
              // Set when a callback resumes the continuation, so only callbacks that come after a
              // resume get reported. Callbacks after a cancellation with no resume are dropped
              // silently.
              public boolean resumed;

              @Override
              public final void h1(SVGAVideoEntity entity) {
                kotlinx.coroutines.CancellableContinuation<SvgaDrawable> pending = (kotlinx.coroutines.CancellableContinuation) cancellable;
                // isActive is false once the continuation was resumed or cancelled, which keeps a
                // second callback from resuming it twice.
                if (pending.isActive()) {
                  resumed = true;
                  pending.resumeWith(new SvgaDrawable(entity));
                } else if (resumed) {
                  // Reports a parser callback that arrives after the load was already resumed.
                  EventBuilder eventBuilder =
                      new EventBuilder(StringDecoder.decode("cteegnvv__rrs_aotrroo"));
                  String fileNameKey = StringDecoder.decode("feieanlm_");
                  String fileName = file.getName();
                  eventBuilder.put(
                      fileNameKey, fileName == null ? StringDecoder.decode("unknown") : fileName);
                  String tagKey =
                      ImageCaptureUtils.putAndGetLocalized(
                          "0", eventBuilder, StringDecoder.decode("tyep"), "ulr");
                  String tagValue = tag;
                  eventBuilder.put(
                      tagKey, tagValue == null ? StringDecoder.decode("unknown") : tagValue);
                  eventBuilder.put(StringDecoder.decode("rpaete"), StringDecoder.decode("1"));
                  Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                }
              }

              @Override
              public final void onError() {
                // The file is deleted on every parse error, whether or not the continuation is
                // still waiting.
                file.delete();
                kotlinx.coroutines.CancellableContinuation<SvgaDrawable> pending = (kotlinx.coroutines.CancellableContinuation) cancellable;
                if (pending.isActive()) {
                  resumed = true;
                  Exception exception =
                      new Exception(
                          StringDecoder.decode("soe g f:d  fed,ad lehpliitceaav")
                              + file.getPath()
                              + ".");
                  // Resuming with a failure makes the label 1 entry throw at throwOnFailure, and
                  // the catch turns that into null.
                  pending.resumeWith(new kotlin.Result.Failure(exception));
                } else if (resumed) {
                  // Reports a parser callback that arrives after the load was already resumed.
                  EventBuilder eventBuilder =
                      new EventBuilder(StringDecoder.decode("cteegnvv__rrs_aotrroo"));
                  String fileNameKey = StringDecoder.decode("feieanlm_");
                  String fileName = file.getName();
                  eventBuilder.put(
                      fileNameKey, fileName == null ? StringDecoder.decode("unknown") : fileName);
                  String tagKey =
                      ImageCaptureUtils.putAndGetLocalized(
                          "1", eventBuilder, StringDecoder.decode("tyep"), "ulr");
                  String tagValue = tag;
                  eventBuilder.put(
                      tagKey, tagValue == null ? StringDecoder.decode("unknown") : tagValue);
                  eventBuilder.put(StringDecoder.decode("rpaete"), StringDecoder.decode("1"));
                  Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                }
              }
            });
        // If the parser already called back synchronously, the outcome is available here at once;
        // otherwise the suspension marker is passed up to the caller.
        result = cancellable.getResult();
        if (result == suspended) {
          return suspended;
        }
      }
      return (SvgaDrawable) result;
    } catch (Throwable error) {
      // Cancellation is rethrown so the coroutine machinery still sees it. Every other error,
      // including parse failures and a missing file, yields null.
      if (error instanceof CancellationException) {
        throw (CancellationException) error;
      }
      return null;
    }
  }

  private static final class LoadSvgContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      // The null arguments are never read: with the sign bit set, loadSvg takes the resume branch,
      // which uses only the stored result.
      return SvgLoader.loadSvg(null, null, null, null, this);
    }

    public LoadSvgContinuation(kotlin.coroutines.Continuation continuation) {
      super(continuation);
    }
  }
}
