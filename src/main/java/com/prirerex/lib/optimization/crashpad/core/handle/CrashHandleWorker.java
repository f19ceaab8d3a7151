/*
 * Runs crash-report handling as a WorkManager RemoteCoroutineWorker and schedules it. The suspend
 * method p1 reads three input strings through tc.cv.cv. It parses a ReportInfo and a Lcv.L from
 * two of them and builds a ReportCleaner from the directory path and the report path. It then runs
 * UploadCrashReports under a 60-second withTimeout and returns whatever result that block
 * produces. Scheduler.enqueue builds the input data and constraints, sets a linear backoff, and
 * submits one request through aas.fE(context).
 */
package com.prirerex.lib.optimization.crashpad.core.handle;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.TimeoutKt;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.WorkerParameters;
import androidx.work.multiprocess.RemoteCoroutineWorker;
import androidx.work.multiprocess.RemoteWorkerService;

import callback.ReportCleaner;

import fir.aas;

import fm3.Kl_2;
import fm3.wN_2;
import fm3.yO;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.TimeoutCancellationException;

import app.crash4.L$L;

import parser.CrashDataParser;
import parser.ReportInfoParser;

import upload.ReportInfo;

public final class CrashHandleWorker extends RemoteCoroutineWorker {

  public static final int STATE_IDLE = 0;

  public final CrashDataParser ioDispatcher = CrashDataParser.INSTANCE;
  /**
   * Parses the first input string into the ReportInfo whose path becomes the underlay report file.
   */
  public final ReportInfoParser reportParser = new ReportInfoParser();

  public CrashHandleWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  public final Object p1(Continuation<? super androidx.work.e2.L> $completion) {
    // Resumable frame for p1: result holds the value delivered on resumption and label records
    // which step to resume at. invokeSuspend sets the top bit so the re-entered p1 treats this
    // frame as a resumption rather than a fresh call.
    final class RemoteWorkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public Object result;
      public int label;

      public RemoteWorkContinuation(Continuation completion) {
        super(completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return CrashHandleWorker.this.p1(this);
      }
    }
    RemoteWorkContinuation continuation;
    // The frame is reused only when the flag bit is set. Subtracting MIN_VALUE clears that
    // 0x80000000 bit, leaving label at 0 or 1; any other caller gets a new frame wrapping
    // $completion.
    if ((Object) $completion instanceof RemoteWorkContinuation
        && (((RemoteWorkContinuation) (Object) $completion).label & 0x80000000) != 0) {
      continuation = (RemoteWorkContinuation) (Object) $completion;
      continuation.label -= Integer.MIN_VALUE;
    } else {
      continuation = new RemoteWorkContinuation($completion);
    }
    Object result = continuation.result;
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = continuation.label;
    // Label 0 is a fresh start and 1 is a resumption after withTimeout suspended; any other label
    // is rejected.
    if (label == 0) {
      ResultKt.throwOnFailure(result);
    } else if (label != 1) {
      throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }

    try {
      if (label == 1) {
        ResultKt.throwOnFailure(result);
      } else {
        Log.d(StringDecoder.decode("CdcneesvSaHlrarehi"), StringDecoder.decode("dWde=repktoo Ro:mi") + android.os.Process.myPid() + StringDecoder.decode(" m=puotntnrtCtAue") + tc.oN);

        String reportJson = tc.cv.cv(StringDecoder.decode("ctoia_nsfnr_evhia"));
        // A missing report string leaves remoteReport null, which in turn leaves
        // underlayReportFile null.
        ReportInfo remoteReport = reportJson != null ? reportParser.parse(reportJson) : null;

        String errorJson = tc.cv.cv(StringDecoder.decode("cvsf_e_nnariho"));
        Lcv.L remoteCallback = null;
        // If parsing throws, the stack trace is printed and a no-argument Lcv.L is used, so only
        // an absent string leaves remoteCallback null.
        if (errorJson != null) {
          try {
            remoteCallback = new Lcv.L(errorJson);
          } catch (Exception e) {
            e.printStackTrace();
            remoteCallback = new Lcv.L();
          }
        }

        Log.d(StringDecoder.decode("CdcneesvSaHlrarehi"), StringDecoder.decode("dWt=ove okf:RiemnIotanoer") + remoteReport + StringDecoder.decode(",of=eIv nn") + (remoteCallback != null ? remoteCallback.wN() : null));

        // 上传
        String reportDirPath = tc.cv.cv(StringDecoder.decode("cuena_lslir_hchfa"));
        File reportDir = reportDirPath != null ? new File(reportDirPath) : null;

        File underlayReportFile =
            remoteReport != null && remoteReport.path != null ? new File(remoteReport.path) : null;

        // The cleaner is built before the threshold check so both the early exit here and the
        // upload path can finish it.
        ReportCleaner remoteReportClose = new ReportCleaner(reportDir, underlayReportFile);
        // When tc.oN is 10 or more the upload is skipped: the cleaner is finished at once and L_2
        // is returned.
        if (tc.oN >= 10) {
          Log.e(StringDecoder.decode("CdcneesvSaHlrarehi"), StringDecoder.decode("dWxfe:rokymalraoimRt et edero,"));
          remoteReportClose.finish();
          return new androidx.work.e2.L.L_2();
        }

        // Label is set before the call so that, if withTimeout suspends, the next entry takes the
        // label-1 branch and only returns the delivered result.
        continuation.label = 1;
        // 60 * 1000L is a 60,000 ms limit; when it passes, withTimeout throws
        // TimeoutCancellationException, which is caught below.
        result = TimeoutKt.withTimeout(60 * 1000L,
            new UploadCrashReports(reportDir, underlayReportFile, remoteReportClose, remoteReport, remoteCallback, null),
            continuation);
        if (result == suspended) {
          return suspended;
        }
      }
      // On a fresh run this is the block's direct result; on resumption it is the value stored in
      // the frame.
      return (androidx.work.e2.L) result;

    } catch (TimeoutCancellationException e) {
      // A timeout returns eu, while any other throwable logs and returns L_2.
      return new androidx.work.e2.L.eu();
    } catch (Throwable e) {
      Log.e(StringDecoder.decode("CdcneesvSaHlrarehi"), StringDecoder.decode("error: ") + e.getMessage());
      e.printStackTrace();
      return new androidx.work.e2.L.L_2();
    }
  }


  public static final class Scheduler {

    public static void enqueue(Context context, L$L prefs) {
      ComponentName concurrentWorkerService = new ComponentName(context.getApplicationContext(), RemoteWorkerService.class);

      androidx.work.eu.L prefsBuilder = new androidx.work.eu.L();
      // These two entries store the package and class name of the RemoteWorkerService component
      // under fixed keys. prefs.invoke runs afterwards, so the caller can add entries or overwrite
      // these.
      prefsBuilder.fE(StringDecoder.decode("a.prebrNGdromneT_im.tk_AwrLoEMksaGEoRePrweMoerAllK..ntCeAoEWidURN.sixAk"),
          concurrentWorkerService.getPackageName());
      prefsBuilder.fE(StringDecoder.decode("a.prebrN_o.ktlACEoooeGSileaUNwet.Sr.WTrrn_xmenskdLEmrkoiMRMLesRAw.Aid"),
          concurrentWorkerService.getClassName());

      prefs.invoke(prefsBuilder);
      androidx.work.eu inputData = prefsBuilder.h1();
      fm3.e2.L constraintsBuilder = new fm3.e2.L();
      constraintsBuilder.fE = fm3.tg.CONNECTED;
      fm3.e2 constraints = constraintsBuilder.h1();

      Kl_2.L linkBuilder = new yO.L(CrashHandleWorker.class);
      fvZ.Kl_2 workSpec = linkBuilder.fE;
      workSpec.oN = inputData;
      workSpec.p3 = constraints;
      fm3.L backoffPolicy = fm3.L.LINEAR;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      linkBuilder.h1 = true;
      workSpec.wN = backoffPolicy;
      // The backoff is 10 * 1000 ms = 10,000 ms, which equals the lower bound. Neither warning
      // fires and coerceIn over 10,000 to 18,000,000 ms leaves it at 10,000.
      long backoffMillis = unit.toMillis(10 * 1000L);
      String logTag = fvZ.Kl_2.PT;
      if (backoffMillis > 18000000L) {
        wN_2.jf().mq(logTag, "Backoff delay duration exceeds maximum value");
      }
      if (backoffMillis < 10000L) {
        wN_2.jf().mq(logTag, "Backoff delay duration less than minimum value");
      }
      workSpec.Cl = kotlin.ranges.RangesKt.coerceIn(backoffMillis, 10000L, 18000000L);

      yO request = (yO) linkBuilder.h1();
      // The built request is enqueued as a single-element list.
      aas.fE(context).h1(Collections.singletonList(request));

      Log.d(StringDecoder.decode("CdcneesvSaHlrarehi"), StringDecoder.decode("lencr hsiuavce"));
    }
  }

}
