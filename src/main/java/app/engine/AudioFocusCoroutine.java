/*
 * Runs one bridge call as a suspendable coroutine and yields the answer. When the engine state is
 * LAUNCH, it first restores the engine: sensor listeners (when the bridge is active), audio focus,
 * the orientation listener and the GL view, followed by a fixed notification command. It then
 * dispatches the requested method and params through the JsBridge with a ResumeHandler wrapping a
 * SafeContinuation, so the answer resumes the coroutine. The label field drives a two-state
 * machine: 0 for the first run, 1 after resumption.
 */
package app.engine;

import StringDecoder.StringDecoder;

import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;
import android.view.OrientationEventListener;

import app.core4.Logger;
import app.jsbridge.JsBridge;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxAccelerometer;
import org.cocos2dx.lib.Cocos2dxAudioFocusManager;
import org.cocos2dx.lib.Cocos2dxLib;

public final class AudioFocusCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final EngineBridge engine;
    public final String methodName;
    public final HashMap<String, Object> params;
    /**
     * Holds 0 before the first run and 1 while waiting for or after receiving the answer; any
     * other value makes invokeSuspend throw.
     */
    public int label;

    public AudioFocusCoroutine(EngineBridge engine, String methodName, HashMap<String, Object> params, kotlin.coroutines.Continuation<? super AudioFocusCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.engine = engine;
        this.methodName = methodName;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Copies the three captured values into a fresh instance whose label starts at 0, so each
        // start runs from the beginning.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AudioFocusCoroutine(this.engine, this.methodName, this.params, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope value reaches create but is not used there; the return is either the answer or
        // the suspended marker.
        return ((AudioFocusCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Resumes sensors, audio focus and rendering when the engine is already launched,
     * then sends the event and suspends until its answer arrives.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                String method = this.methodName;
                HashMap<String, Object> arguments = this.params;
                // This is set before dispatch so that, when the handler resumes this continuation,
                // invokeSuspend enters case 1 instead of dispatching again.
                this.label = 1;
                // Wrapping the intercepted continuation lets getOrThrow tell whether the answer
                // was already delivered synchronously.
                kotlin.coroutines.SafeContinuation sink = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this));
                EngineBridge bridge = this.engine;
                bridge.getClass();
                // In any other engine state, the restore steps are skipped and the call is
                // dispatched directly.
                if (Cocos2dxLib.getEngineState() == Cocos2dxLib.L.LAUNCH) {
                    Logger.DEFAULT.i("8ebee", "ba14ff");
                    // Sensor listeners are registered only when the bridge is active and an
                    // accelerometer exists; the same delay constant 1 is used for all three
                    // registrations.
                    if (bridge.active) {
                        Cocos2dxAccelerometer accelerometer = bridge.accelerometer;
                        if (accelerometer != null) {
                            SensorManager sensorManager = accelerometer.h1;
                            sensorManager.registerListener(accelerometer, accelerometer.cv, 1);
                            sensorManager.registerListener(accelerometer, accelerometer.fE, 1);
                            sensorManager.registerListener(accelerometer, accelerometer.jf, 1);
                        }
                    }
                    Cocos2dxGLSurfaceView glView = bridge.surfaceView;
                    // Holding the class lock makes the write of the shared static view field and
                    // the focus request one step.
                    synchronized (Cocos2dxAudioFocusManager.class) {
                        Cocos2dxAudioFocusManager.h1 = glView;
                        // With a view present, focus is requested for stream 3 with gain type 1; a
                        // return value of 1 means granted, and any other value is logged as an
                        // error.
                        if (glView == null) {
                            Log.e(StringDecoder.decode("AursdnoieguFaMoac"), StringDecoder.decode("rus,f  A senec Vldir tlc!oSuFueawoiiefllesuugsidqa"));
                        } else if (((AudioManager) glView.getContext().getSystemService(StringDecoder.decode("aidou"))).requestAudioFocus(Cocos2dxAudioFocusManager.cv, 3, 1) == 1) {
                            Log.d(StringDecoder.decode("AursdnoieguFaMoac"), StringDecoder.decode("rusddsuoeoeFq Aeccetucsui"));
                        } else {
                            Log.e(StringDecoder.decode("AursdnoieguFaMoac"), StringDecoder.decode("rus!dfuodoeFq Aelietucsai"));
                        }
                    }
                    OrientationEventListener orientationListener = bridge.orientationHelper;
                    if (orientationListener != null) {
                        orientationListener.enable();
                    }
                    Cocos2dxGLSurfaceView surfaceView = bridge.surfaceView;
                    if (surfaceView != null) {
                        surfaceView.onResume();
                    }
                    JsBridge bridgeListener = bridge.jsBridge;
                    if (bridgeListener != null) {
                        // The null handler means no answer is awaited for this command, and it is
                        // always sent before the requested call.
                        bridgeListener.dispatchCommand(StringDecoder.decode("aeptoBevpccAeim"), new HashMap<>(), null);
                    }
                }
                JsBridge bridgeListener2 = bridge.jsBridge;
                if (bridgeListener2 != null) {
                    // The handler holds the sink, so delivering the answer resumes this coroutine.
                    bridgeListener2.dispatchCommand(method, arguments, new ResumeHandler(sink));
                } else {
                    // Without a bridge no answer can come: null, as when no answer arrives in time.
                    sink.resumeWith(null);
                }
                // If no answer has arrived yet, the suspended marker is returned and the coroutine
                // yields; a synchronous answer comes back at once and case 0 ends with it.
                Object await = sink.getOrThrow();
                if (await == coroutineSingletons) {
                    return coroutineSingletons;
                }
                result = await;
                break;
            case 1:
                // On resumption, a failure result is rethrown here; otherwise the delivered value
                // becomes the return value.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only if the label holds a value other than 0 or 1.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return result;
    }
}
