/*
 * Coroutine body that reports the end of a match call. It dispatches an analytics event carrying
 * the match id and the reason string from the pair's first element. It then calls the suspending
 * MatchReporter.report and writes a log line once that call returns. Label 0 builds the event and
 * starts the report, and label 1 is the point where the coroutine resumes after report suspends.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import kotlin.jvm.functions.Function2;
import app.analytics4.EventBuilder;
import app.text.LogChain;
import app.dispatch2.ImageCaptureUtils;
import app.livecall.TextBuilders;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import log.api.Analytics;
import match.MatchReporter;
import match.MatchReporterHolder;

public final class MatchReportSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CallExtraInfo callInfo;
    /**
     * The first element of the pair supplies the reason string for both the analytics event and
     * the report call.
     */
    public final kotlin.Pair<String, Boolean> resultCallback;
    public int label;

    public MatchReportSender(CallExtraInfo callExtraInfo, kotlin.Pair<String, Boolean> pair2, Continuation<? super MatchReportSender> continuation) {
        super(2, (Continuation) continuation);
        this.callInfo = callExtraInfo;
        this.resultCallback = pair2;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance is made with the same call info and pair; the scope argument is not
        // stored.
        return (Continuation<kotlin.Unit>) (Continuation) new MatchReportSender(this.callInfo, this.resultCallback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MatchReportSender) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons dispatchQueue = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        kotlin.Pair<String, Boolean> pair2 = this.resultCallback;
        CallExtraInfo callExtraInfo = this.callInfo;
        // Label 0 is the first run, label 1 is the resume after report, and any other label
        // throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume, a failure from report is rethrown here, so the final log line is skipped.
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);

            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("aylsltice_ns_tcmoa"));
            // The parameter keys come from helper calls that are also handed the builder, so they
            // may add entries to it as well.
            eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("ucacnlree_s", eventBuilder, StringDecoder.StringDecoder.decode("soinbcaut_"), "cc_ai_dltalhm"), callExtraInfo.getMatchId());
            eventBuilder.putParam(TextBuilders.sendCallTag(callExtraInfo, eventBuilder, StringDecoder.StringDecoder.decode("c_atgdlli_a"), "raoens"), pair2.getFirst());

            // The event is dispatched before report is called, so it is sent even if report fails
            // afterwards.
            Analytics.EventDispatcher.dispatchEvent(eventBuilder, false, 3);
            MatchReporter reporter = (MatchReporter) MatchReporterHolder.INSTANCE.getValue();
            String matchId = callExtraInfo.getMatchId();
            String next = pair2.getFirst();
            // The label is set before the suspending call, so a resumed call skips straight to the
            // log line.
            this.label = 1;
            // If report finishes without suspending, execution falls through to the log line in
            // this same call.
            if (reporter.report(matchId, next, this) == dispatchQueue) return dispatchQueue;
        }
        String tag = StringDecoder.StringDecoder.decode("SlyHeeeaClptslmr");
        // This is reached only after report has completed without an exception.
        LogChain.appendAndLog(new StringBuilder().append(StringDecoder.StringDecoder.decode("ratol:cdepacrIhe m tcn")).append(callExtraInfo.getMatchId()).append(StringDecoder.StringDecoder.decode(",ranoe:s")), pair2.getFirst(), tag);
        return kotlin.Unit.INSTANCE;
    }
}
