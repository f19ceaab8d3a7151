/*
 * Performs the upload step as a suspend lambda that CrashHandleWorker runs inside withTimeout. It
 * waits on a CancellableContinuationImpl. A registered ReportUploader resumes it by calling finish
 * on CrashUploadCallback. It is resumed with L_2 when no uploader is registered, and with L_2
 * after logging and cleanup when the report directory is missing or the underlay directory lists
 * no files.
 */
package com.prirerex.lib.optimization.crashpad.core.handle;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.CancellableContinuationImpl;

import Lcv.L;

import android.util.Log;

import callback.FinishCallback;

import com.prirerex.lib.appjoint.AppJoint;

import java.io.File;

import upload.ReportInfo;
import upload.ReportUploader;

public final class UploadCrashReports extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * 0 before the first run and 1 once the continuation exists; invokeSuspend rejects any other
   * value.
   */
  public int state;


  public final File reportDir;
  public final File underlayDir;
  public final FinishCallback cleanup;
  public final ReportInfo report;
  public final L crashData;
  public UploadCrashReports(File reportDir, File underlayDir, FinishCallback cleanup, ReportInfo report, L crashData, Continuation<? super UploadCrashReports> $completion) {
    super(2, (Continuation) $completion);
    this.reportDir = reportDir;
    this.underlayDir = underlayDir;
    this.cleanup = cleanup;
    this.report = report;
    this.crashData = crashData;
  }

  @Override public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    // Copies all five captured values into a fresh instance bound to $completion; invoke runs that
    // copy with Unit as input.
    return (Continuation<Unit>) (Continuation) new UploadCrashReports(reportDir, underlayDir, cleanup, report, crashData, (Continuation) $completion);
  }

  @Override public final Object invoke(Object o, Object continuation) {
    return ((UploadCrashReports) (Object) create((CoroutineScope) o, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = this.state;
    if (state != 0) {
      if (state != 1) {
        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
      }
      ResultKt.throwOnFailure($result);
    } else {
      ResultKt.throwOnFailure($result);
      File file = reportDir;
      File remoteReports = underlayDir;
      this.state = 1;
      // Resume mode 1 with initCancellability ties the wait to the parent job, so the withTimeout
      // cancellation can interrupt it.
      CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
      continuation.initCancellability();
      Object uploaded = null;
      check: {
        // Upload is tried only when reportDir exists and underlayDir lists at least one entry.
        // listFiles returns null for a non-directory or an I/O error, which counts as empty here.
        if (file != null && file.exists()) {
          File[] underlayReports = remoteReports != null ? remoteReports.listFiles() : null;
          if (underlayReports != null && underlayReports.length != 0) {
            // the uploader is provided by another module, if one is registered
            ReportUploader ccb = (ReportUploader) AppJoint.Companion.service(ReportUploader.class);
            // Without an uploader the continuation is resumed with L_2 directly, and cleanup is
            // not finished on this path.
            if (ccb != null) {
              ccb.upload(report, crashData,
                  new CrashUploadCallback(cleanup, continuation, crashData));
              uploaded = Unit.INSTANCE;
            }
            if (uploaded == null) {
              continuation.resumeWith(new androidx.work.e2.L.L_2());
            }
            // Leaving the labelled block skips the logging and cleanup fallback below.
            break check;
          }
        }
        // Fallback log: whether reportDir exists (null when reportDir is null) and the file count
        // of underlayDir (null when it is absent or unlistable).
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("focl lrFri:inle ru=eaeh"));
        AlH.L.jf(builder, file != null ? Boolean.valueOf(file.exists()) : null, " el=uFpdim");
        Object fileCount = null;
        if (remoteReports != null) {
          File[] files = remoteReports.listFiles();
          if (files != null) {
            fileCount = Integer.valueOf(files.length);
          }
        }
        Log.e(StringDecoder.decode("CdcneesvSaHlrarehi"), builder.append(fileCount).toString());

        cleanup.finish();
        continuation.resumeWith(new androidx.work.e2.L.L_2());
      }
      // getResult returns the value at once if the continuation was already resumed, as on the
      // no-uploader and fallback paths. It returns COROUTINE_SUSPENDED while the uploader has not
      // yet called finish.
      $result = continuation.getResult();
      if ($result == suspended) {
        return suspended;
      }
    }
    // On resumption $result is the value passed to resumeWith, handed back to withTimeout as the
    // block's result.
    return $result;
  }


}
