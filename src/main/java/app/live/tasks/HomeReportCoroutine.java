/*
 * Sends a home-scene report for the current device through the config store, then logs success or,
 * for network failures, the error code and message. invokeSuspend is a two-label state machine.
 * Label 0 gathers the config, device id and scene and starts the report call; if that call
 * suspends, the coroutine returns and later resumes at label 1, where the delivered result is
 * checked. Both paths then share the result handling below the switch.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import app.context5.App;

import com.prirerex.lib.wire.publish.NetException;

import app.core4.Logger;

import app.config16.ConfigStore;
import app.config16.ConfigHolder;

import app.device2.DeviceIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.proto.ReportBussVercScene;

/**
 * Sends the home-scene report for this device and logs the outcome.
 */
public final class HomeReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the report call, 1 once it has been started.
     */
    public int label;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeReportCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HomeReportCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                ConfigStore appConfig = ConfigHolder.getConfig();
                String deviceId = DeviceIds.getDeviceId(App.instance);
                ReportBussVercScene scene = ReportBussVercScene.REPORT_BUSS_VERC_SCENE_APP_HOME;
                // Set before the call so that a suspended report resumes into case 1 rather than
                // sending a second report.
                this.label = 1;
                result = appConfig.report(deviceId, scene, this);
                if (result == suspended) {
                    return suspended;
                }

                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                break;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }

        // Here result holds the report outcome, whether it was returned directly or delivered on
        // resume.
        Result2 reportResult = (Result2) result;
        if (reportResult instanceof Success) {
            Logger.i(StringDecoder.decode("StatiAhcilpvsy"), StringDecoder.decode("rsn oreeesroeVssc pcSuBccenuts"));
        }

        // A failure whose error is not a NetException is dropped without any log line.
        if (reportResult instanceof Failure) {
            Throwable error = ((Failure) reportResult).error;
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                Logger.INSTANCE.e(StringDecoder.decode("StatiAhcilpvsy"),
                        StringDecoder.decode("rsnrpeEest=roteoNrrVd o rouBcce") + netException.getCode() + StringDecoder.decode(" =msgaees") + netException.getMessage());
            }
        }

        return Unit.INSTANCE;
    }

    // Not meant to be called; always fails.
    public HomeReportCoroutine() {
        super(0);
        throw null;
    }

    public HomeReportCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
