/*
 * Static helpers plus a transcoder that turns a GIF drawable's buffer into a bytes resource. The
 * helpers hash bytes, name the current network type, build a time-and-user id, suspend a coroutine
 * on a PendingFuture and log analytics events. currentNetworkType reads the static
 * connectivityManager and returns a fallback label while it is null. awaitFuture follows the
 * coroutine state-machine pattern: the first call sets up and suspends, and the resumed call
 * returns the stored result. Both logEvent overloads end in the map-based one, which writes a log
 * line and then sends a tracked event.
 */
package app.target;

import app.user3.UserManager;

import app.analytics4.EventBuilder;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import Collections2.MapUtils;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import concurrent.PendingFuture;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.bumptech.glide.load.engine.Resource;

import app.dialog.internal.DialogContinuation;
import app.dialog.internal.FutureCanceller;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;

import com.bumptech.glide.load.Options;

import app.core4.Logger;


import text.StringBuilders;

import tracking.EventTracker;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import util.ByteBufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import android.app.ActivityManager;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static fields carry shared app state, and instances serve only as the Glide transcoder.
 */
public final class AppUtils implements ResourceTranscoder {
    public static ActivityManager activityManager;
    public static ConnectivityManager connectivityManager;
    public static volatile boolean initialized;
    public static volatile Application application;
    public static int retryCount;
    public static int maxRetries;

    /**
     * Hashes the whole input in one call with the decoded algorithm name.
     */
    public static byte[] digestBytes(byte[] bArr) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode("M5D")).digest(bArr);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When the algorithm is unavailable, callers get an empty array rather than an
            // exception, so a zero-length result means failure.
            digest = new byte[0];
        }
        return digest;
    }

    /**
     * Maps the active connection to a decoded label, first by type code and then, for some types,
     * by subtype code.
     */
    public static String currentNetworkType() {
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager2 = connectivityManager;
        // A null manager and an exception from getActiveNetworkInfo return the same label as an
        // unmatched type code.
        if (connectivityManager2 == null) {
            return StringDecoder.decode("OEHRT");
        }
        try {
            networkInfo = connectivityManager2.getActiveNetworkInfo();
        } catch (RuntimeException unused) {
            return StringDecoder.decode("OEHRT");
        }
        // No active network has its own label, distinct from the unknown-type fallback.
        if (networkInfo == null) {
            return StringDecoder.decode("Dcetsnoinc");
        }
        switch (networkInfo.getType()) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                // Type codes 0 and 2 to 5 share this one subtype lookup, so their label depends
                // only on the subtype.
                switch (networkInfo.getSubtype()) {
                    case 1:
                        return StringDecoder.decode("GPSR");
                    case 2:
                        return StringDecoder.decode("EDEG");
                    case 3:
                        return StringDecoder.decode("UMST");
                    case 4:
                        return StringDecoder.decode("CDAM");
                    case 5:
                        return StringDecoder.decode("EOD0V");
                    case 6:
                        return StringDecoder.decode("EODAV");
                    case 7:
                        return StringDecoder.decode("1TRTx");
                    case 8:
                        return StringDecoder.decode("HPDAS");
                    case 9:
                        return StringDecoder.decode("HPUAS");
                    case 10:
                        return StringDecoder.decode("HSAP");
                    case 11:
                        return StringDecoder.decode("IDNE");
                    case 12:
                        return StringDecoder.decode("EODBV");
                    case 13:
                        return StringDecoder.decode("LET");
                    case 14:
                        return StringDecoder.decode("EPRDH");
                    case 15:
                        return StringDecoder.decode("HAPPS");
                    // Subtypes outside 1 to 15 get a separate default label, not the type-level
                    // fallback.
                    default:
                        return StringDecoder.decode("UNKNOWN");
                }
            case 1:
                return StringDecoder.decode("WIIF");
            case 6:
                return StringDecoder.decode("WAMXI");
            case 7:
                return StringDecoder.decode("BHLEOOUTT");
            case 8:
                return StringDecoder.decode("DMMYU");
            case 9:
                return StringDecoder.decode("ETEENHTR");
            default:
                return StringDecoder.decode("OEHRT");
        }
    }

    /**
     * Joins the current millis and the user id with an underscore, so millis 123 and uid 42 give
     * "123_42".
     */
    public static String timestampedId() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(currentTimeMillis);
        sb.append('_');
        UserManager.INSTANCE.getClass();
        sb.append(UserManager.getUid());
        return sb.toString();
    }

    // Suspends until the future completes; label 1 marks the resumed state.
    public static final Object awaitFuture(PendingFuture future, Continuation continuation) {
        DialogContinuation awaitContinuation;
        block: {
            // A continuation of this type with the high bit set in its label is a resume of an
            // earlier call, so it is reused after the bit is cleared.
            if (continuation instanceof DialogContinuation) {
                awaitContinuation = (DialogContinuation) continuation;
                int label = awaitContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    awaitContinuation.label = label - Integer.MIN_VALUE;
                    break block;
                }
            }
            // Any other continuation, including a first call, is wrapped in a new state holder
            // whose label starts at 0.
            awaitContinuation = new DialogContinuation<>(continuation);
        }
        Object result = awaitContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = awaitContinuation.label;
        Throwable failure;
        if (label != 0) {
            // Only labels 0 and 1 are valid states, and any other value throws.
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                ResultKt.throwOnFailure(result);
                return result;
            } catch (Throwable th) {
                failure = th;
            }
        } else {
            // At label 0 the stored result must not already be a failure before setup starts.
            ResultKt.throwOnFailure(result);
            try {
                awaitContinuation.future = future;
                // The label is set to 1 before suspending, so the resumed call takes the branch
                // that returns the result.
                awaitContinuation.label = 1;
                CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(awaitContinuation), 1);
                cancellableContinuation.initCancellability();
                // Cancelling the waiting coroutine hands the future to FutureCanceller.
                cancellableContinuation.invokeOnCancellation(new FutureCanceller(future));
                // get blocks, so it waits on an IO thread while the caller suspends.
                Dispatchers.getIO().dispatch(cancellableContinuation.getContext(), () -> {
                    try {
                        cancellableContinuation.resumeWith(future.get());
                    } catch (Throwable th) {
                        cancellableContinuation.resumeWith(ResultKt.createFailure(th));
                    }
                });
                result = cancellableContinuation.getResult();
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // COROUTINE_SUSPENDED tells the caller to wait for the IO task to resume the
                // coroutine, and any other value means the result was already available.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return result;
            } catch (Throwable th) {
                failure = th;
            }
        }
        // A failed future or setup reaches the caller as that failure, not as a null value.
        ResultKt.throwOnFailure(ResultKt.createFailure(failure));
        return null;
    }

    /**
     * Builds a map from the pairs and delegates, so both overloads log and send the same way.
     */
    public static void logEvent(String eventName, String primaryValue, String secondaryValue, Pair... pairArr) {
        logEvent(MapUtils.mapOf(pairArr), eventName, primaryValue, secondaryValue);
    }

    public static void logEvent(Map map, String eventName, String primaryValue, String secondaryValue) {
        // An empty event name logs and sends nothing.
        if (eventName.length() == 0) {
            return;
        }
        Logger logger = Logger.DEFAULT;
        // The log line joins fixed markers with the name, both values and the map's string form.
        StringBuilder append = StringBuilders.of("f379fbf333", eventName, "e7968", primaryValue, "4dd13");
        append.append(secondaryValue);
        append.append("e247a1c9");
        append.append(map);
        logger.i("30d956", append.toString());
        EventBuilder eventBuilder = EventTracker.newEvent(eventName);
        EventBuilder statsEvent = eventBuilder;
        statsEvent.param(StringDecoder.decode("tyep"), primaryValue);
        statsEvent.param(StringDecoder.decode("tgiad_"), secondaryValue);
        statsEvent.param(StringDecoder.decode("cvre"), StringDecoder.decode("141.1."));
        // The map is copied into a new HashMap before its entries are added to the event.
        statsEvent.putAllParams(new java.util.HashMap<>(map));
        statsEvent.send(false, false);
    }

    @Override
    public Resource transcode(Resource resource, Options loadOptions) {
        // The drawable's buffer is taken as a read-only view, so the code below never writes to
        // the drawable's own buffer.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
        ByteBufferUtils.SafeArray safeArray;
        // Only a writable, array-backed buffer yields a SafeArray, and every other buffer leaves
        // it null and goes to the copy branch.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new ByteBufferUtils.SafeArray(array, arrayOffset, limit);
        } else {
            safeArray = null;
        }
        byte[] bytes;
        // The backing array is returned without a copy only when it starts at offset 0 and the
        // limit equals its full length.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = buffer.array();
        } else {
            // Copy the whole readable content into a fresh array.
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            // The copy holds index 0 up to the limit, whatever the buffer's current position.
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
