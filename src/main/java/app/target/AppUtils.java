package app.target;

import app.user3.UserManager;

import app.analytics4.EventBuilder;

import app.util.value.ValueWrapper;

import builders.ListBuilder;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import Collections2.MapUtils;

import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.StringDecoder;

import concurrent.PendingFuture;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.bumptech.glide.load.engine.Resource;

import kotlin.jvm.functions.Function0;

import app.animation.AwaitContinuation;
import app.dialog.internal.FutureCanceller;

import gestures.FlingHandler;
import gestures.ScrollOrientation;

import gif.GifImage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import lang.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import com.bumptech.glide.load.Options;

import logging.Logger;

import query.SqlQuery;

import room.RoomDb;

import saveable.Saveables;

import scroll.InitialScrollFactory;
import scroll.ScrollPosition;

import sqlite.Database;

import state.StateSaver;

import stats.StatsEvent;

import support.StdLib;

import text.Builders;

import tracking.Events;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import util.ByteBufferUtils;

import androidx.compose.foundation.ScrollingLayoutElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.io.Closeable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import android.app.ActivityManager;
import android.app.Application;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Turns a GIF resource into raw bytes, and also holds static helpers and process-wide shared
 * state.
 */
public final class AppUtils implements ResourceTranscoder {
    public static ActivityManager activityManager;
    public static ConnectivityManager connectivityManager;
    public static volatile boolean initialized;
    public static volatile Application application;
    public static int retryCount;
    public static int maxRetries;

    // For objects whose class carries ValueWrapper, returns the value of the first primitive field.
    public static final Object unwrapValue(Object obj) throws IllegalAccessException, NoSuchFieldException {
        if (obj != null) {
            Annotation[] annotations = obj.getClass().getAnnotations();
            int i = 0;
            for (Annotation annotation : annotations) {
                if (annotation instanceof ValueWrapper) {
                    Field[] declaredFields = obj.getClass().getDeclaredFields();
                    int length = declaredFields.length;
                    for (; i < length; i++) {
                        Field field = declaredFields[i];
                        if (field.getType().isPrimitive()) {
                            // The matching field is looked up again by name and opened with
                            // setAccessible, so private primitive fields can be read.
                            Field declaredField = obj.getClass().getDeclaredField(field.getName());
                            declaredField.setAccessible(true);
                            return declaredField.get(obj);
                        }
                    }
                    // Reached only when the class carries ValueWrapper but declares no primitive
                    // field; null and unannotated objects come back unchanged.
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
            }
        }
        return obj;
    }

    /**
     * All trigger names are read and the cursor closed before any DROP runs, so no statement
     * executes while the query is open.
     */
    public static final void dropFtsSyncTriggers(Database database) {
        ListBuilder triggerNames = StdLib.newListBuilder();
        Closeable closeable = (Closeable) database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            Cursor cursor = (Cursor) closeable;
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                StdLib.closeFinally(closeable, th);
            }
        }
        // On the normal path the cursor is closed with no pending error.
        StdLib.closeFinally(closeable, null);
        ListIterator listIterator = triggerNames.build().listIterator(0);
        while (true) {
            ListBuilder.Itr itr = (ListBuilder.Itr) listIterator;
            if (!itr.hasNext()) {
                return;
            }
            String str = (String) itr.next();
            if (str.startsWith("room_fts_content_sync_")) {
                // Only triggers with the room_fts_content_sync_ prefix are dropped; IF EXISTS
                // keeps a repeat call harmless.
                database.execSQL("DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    /**
     * If the algorithm is unavailable this returns a zero-length array, so callers must handle an
     * empty result.
     */
    public static byte[] digestBytes(byte[] bArr) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode("M5D")).digest(bArr);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digest = new byte[0];
        }
        return digest;
    }

    /**
     * A null manager, a RuntimeException from it and an unlisted type all give the same fallback
     * label.
     */
    public static String currentNetworkType() {
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager2 = connectivityManager;
        if (connectivityManager2 == null) {
            return StringDecoder.decode("OEHRT");
        }
        try {
            networkInfo = connectivityManager2.getActiveNetworkInfo();
        } catch (RuntimeException unused) {
            return StringDecoder.decode("OEHRT");
        }
        // Null means there is no active network, which has its own label.
        if (networkInfo == null) {
            return StringDecoder.decode("Dcetsnoinc");
        }
        // Types 0 and 2 to 5 share one subtype lookup; subtypes outside 1 to 15 give the default
        // label.
        switch (networkInfo.getType()) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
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
     * Millis, an underscore, then the uid, for example 12345_42; two calls in the same millisecond
     * for one user give the same id.
     */
    public static String timestampedId() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(currentTimeMillis);
        sb.append('_');
        // Dereferences INSTANCE, so a null instance throws before getUid runs.
        UserManager.INSTANCE.getClass();
        sb.append(UserManager.getUid());
        return sb.toString();
    }

    /**
     * Horizontal, not reversed, enabled, with no fling handler.
     */
    public static Modifier horizontalScroll(Modifier modifier, ScrollPosition scrollPosition) {
        return scrollModifier(modifier, scrollPosition, false, null, true, false);
    }

    // Suspends until the future completes; label 1 marks the resumed state.
    public static final Object awaitFuture(PendingFuture future, Continuation continuation) {
        AwaitContinuation awaitContinuation;
        block: {
            if (continuation instanceof AwaitContinuation) {
                awaitContinuation = (AwaitContinuation) continuation;
                int label = awaitContinuation.label;
                // A set sign bit marks a continuation coming back after a suspension; clearing it
                // restores the real label, otherwise a new one wraps the caller.
                if ((label & Integer.MIN_VALUE) != 0) {
                    awaitContinuation.label = label - Integer.MIN_VALUE;
                    break block;
                }
            }
            awaitContinuation = new AwaitContinuation<>(continuation);
        }
        Object result = awaitContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = awaitContinuation.label;
        Throwable failure;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 exist; any other value means the state machine was entered
                // wrongly.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                ResultKt.throwOnFailure(result);
                return result;
            } catch (Throwable th) {
                failure = th;
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                awaitContinuation.future = future;
                // The label is set to 1 before suspending, so a resumed call takes the return path
                // above.
                awaitContinuation.label = 1;
                CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(awaitContinuation), 1);
                cancellableContinuation.initCancellability();
                // Cancelling the coroutine is passed on to the future.
                cancellableContinuation.invokeOnCancellation(new FutureCanceller(future));
                try {
                    // The future's value resumes the continuation; anything get throws resumes it
                    // as a failure instead.
                    cancellableContinuation.resumeWith(future.get());
                } catch (Throwable th) {
                    cancellableContinuation.resumeWith(new Result.Failure(th));
                }
                result = cancellableContinuation.getResult();
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The suspended marker goes straight back so the caller suspends too.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return result;
            } catch (Throwable th) {
                failure = th;
            }
        }
        return null;
    }

    // Copies the rows into memory when the cursor window holds fewer rows than the result.
    public static final Cursor queryWithCopy(RoomDb roomDb, SqlQuery sqlQuery, boolean copyPartialWindow) {
        roomDb.assertNotMainThread();
        // Both checks run before any query is issued.
        roomDb.assertNotSuspendingTransaction();
        Cursor queryCursor = roomDb.getOpenHelper().getWritableDatabase().query(sqlQuery);
        if (!copyPartialWindow || !(queryCursor instanceof AbstractWindowedCursor)) {
            return queryCursor;
        }
        AbstractWindowedCursor abstractWindowedCursor = (AbstractWindowedCursor) queryCursor;
        int count = abstractWindowedCursor.getCount();
        int numRows = abstractWindowedCursor.hasWindow() ? abstractWindowedCursor.getWindow().getNumRows() : count;
        // The window already holds every row, so the live cursor is returned as it is.
        if (numRows >= count) {
            return queryCursor;
        }
        Closeable closeable = (Closeable) queryCursor;
        MatrixCursor matrixCursor;
        try {
            Cursor cursor = (Cursor) closeable;
            // The in-memory cursor is sized to the full row count up front.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                int columnCount = queryCursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    // Types 0 to 4 are null, integer, float, string and blob; any other type
                    // throws, and the source cursor is still closed.
                    int type = cursor.getType(i);
                    if (type == 0) {
                        objArr[i] = null;
                    } else if (type == 1) {
                        objArr[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        objArr[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        objArr[i] = cursor.getString(i);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        objArr[i] = cursor.getBlob(i);
                    }
                }
                matrixCursor.addRow(objArr);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                StdLib.closeFinally(closeable, th);
            }
        }
        // The source cursor is closed here, and the caller owns the returned copy.
        StdLib.closeFinally(closeable, null);
        return matrixCursor;
    }

    public static void logEvent(String eventName, String primaryValue, String secondaryValue, Pair... pairArr) {
        // Repeated keys in pairArr are resolved by mapOf before the event is logged.
        logEvent(MapUtils.mapOf(pairArr), eventName, primaryValue, secondaryValue);
    }

    public static final ScrollPosition rememberScrollState(Composer composer) {
        Object[] inputs = new Object[0];
        StateSaver saver = ScrollPosition.SAVER;
        // The factory is rebuilt when the composer reports a change or nothing is remembered yet;
        // the saved position starts at 0.
        boolean changed = composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new InitialScrollFactory(0);
            composer.updateRememberedValue(rememberedValue);
        }
        return (ScrollPosition) Saveables.rememberSaveable(inputs, saver, (Function0) rememberedValue, composer, 0, 4);
    }

    public static Modifier scrollModifier(Modifier modifier, ScrollPosition scrollPosition, boolean reverseScrolling, FlingHandler flingHandler, boolean enabled, boolean isVertical) {
        // The gesture modifier comes first, then the layout element; both get the same reverse
        // flag, and orientation follows isVertical.
        return androidx.compose.foundation.lg.h1(modifier, scrollPosition, isVertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal, enabled, reverseScrolling, flingHandler, scrollPosition.interactionSource, true, null).then(new ScrollingLayoutElement(scrollPosition, reverseScrolling, isVertical));
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollPosition scrollPosition) {
        // Vertical, not reversed, enabled, with no fling handler.
        return scrollModifier(modifier, scrollPosition, false, null, true, true);
    }

    public static void logEvent(Map map, String eventName, String primaryValue, String secondaryValue) {
        // An empty event name is neither logged nor reported.
        if (eventName.length() == 0) {
            return;
        }
        Logger logger = Logger.DEFAULT;
        StringBuilder append = Builders.of("f379fbf333", eventName, "e7968", primaryValue, "4dd13");
        append.append(secondaryValue);
        append.append("e247a1c9");
        append.append(map);
        logger.i("30d956", append.toString());
        EventBuilder eventBuilder = Events.newEvent(eventName);
        StatsEvent statsEvent = (StatsEvent) eventBuilder;
        statsEvent.param(StringDecoder.decode("tyep"), primaryValue);
        statsEvent.param(StringDecoder.decode("tgiad_"), secondaryValue);
        statsEvent.param(StringDecoder.decode("cvre"), StringDecoder.decode("141.1."));
        // The map entries are added after the three fixed params.
        statsEvent.putAll(map);
        statsEvent.report();
    }

    @Override
    public Resource transcode(Resource resource, Options loadOptions) {
        ByteBuffer buffer = ((GifImage) resource.get()).state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
        ByteBufferUtils.SafeArray safeArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new ByteBufferUtils.SafeArray(array, arrayOffset, limit);
        } else {
            safeArray = null;
        }
        byte[] bytes;
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = buffer.array();
        } else {
            // Copy the whole readable content into a fresh array.
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            // The copy runs from position 0 up to the limit, whatever the current position is; for
            // example, a limit of 1024 gives a 1024-byte array.
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
