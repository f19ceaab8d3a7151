/*
 * Bridges the uploader's completion callback back to the suspended upload coroutine. finish runs
 * the wrapped cleanup and resumes the stored continuation with e2.L.e2_2. It then logs the
 * REPORT_ID value read from crashData's h1, or null when crashData is null.
 */
package com.prirerex.lib.optimization.crashpad.core.handle;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import Lcv.L;

import android.util.Log;

import androidx.work.e2;

import callback.FinishCallback;

import org.acra.ReportField;

public final class CrashUploadCallback implements FinishCallback {

  public final CancellableContinuation<e2.L> continuation;
  public final L crashData;
  public final FinishCallback cleanup;
  public CrashUploadCallback(FinishCallback cleanup, CancellableContinuationImpl continuation, L crashData) {
    this.cleanup = cleanup;
    this.continuation = continuation;
    this.crashData = crashData;
  }

  /**
   * 关闭清理
   */
  @Override public final void finish() {
    cleanup.finish();
    // A second finish would resume the same continuation again, which CancellableContinuation
    // rejects with an exception.
    continuation.resumeWith(new e2.L.e2_2());
    Log.d(StringDecoder.decode("CdcneesvSaHlrarehi"), StringDecoder.decode("frci  s:hnocsssi rphea") + (crashData != null ? crashData.h1.opt(ReportField.REPORT_ID.toString()) : null));
  }

}
