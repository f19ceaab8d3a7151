/*
 * Coroutine body that copies a local file into a content uri, then asks the media scanner to index
 * that file's path and completes a Boolean continuation. The target uri, resolver, owning
 * SaveImageCommand and source file arrive at construction. create copies them into a fresh
 * instance bound to a scope, and invoke runs that instance. The Boolean continuation is resumed
 * with false here when the uri is null; otherwise ScanCompletedListener resumes it with true once
 * the scan calls back.
 */
package app.jsbridge.command;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class MediaScanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object scope;
    public final Uri uri;
    public final ContentResolver resolver;
    public final SaveImageCommand context;
    public final File file;
    /**
     * Completed outside this coroutine's own result: with false here on a null uri, with true from
     * the scan listener.
     */
    public final Continuation<Boolean> continuation;

    public MediaScanContinuation(Uri uri, ContentResolver resolver, SaveImageCommand dataClass, File file, Continuation<? super Boolean> continuation2, Continuation<? super MediaScanContinuation> continuation) {
        // Arity 2 matches Function2: the scope object and the completion continuation.
        super(2, (Continuation) continuation);
        this.uri = uri;
        this.resolver = resolver;
        this.context = dataClass;
        this.file = file;
        this.continuation = (Continuation<Boolean>) continuation2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MediaScanContinuation mediaScanContinuation = new MediaScanContinuation(this.uri, this.resolver, this.context, this.file, this.continuation, (Continuation) continuation);
        // Only the copy gets the scope, so invoke has to go through create before invokeSuspend
        // reads it.
        mediaScanContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) mediaScanContinuation;
    }

    @Override // CallbackTypes.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaScanContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if resumed with a failure; this body has no suspension points, so it runs
            // to the end on its first call.
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Continuation<Boolean> continuation2 = this.continuation;
            Uri uri = this.uri;
            Unit unit = null;
            if (uri != null) {
                ContentResolver contentResolver = this.resolver;
                File file = this.file;
                OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                // A null output stream skips the copy, yet the scan and the broadcast below still
                // run.
                if (openOutputStream != null) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        long copied;
                        try {
                            // Copies in 8192-byte chunks; the input is closed first, then the
                            // output, on both the normal and the error path, and an error is
                            // rethrown after closing.
                            copied = kotlin.io.ByteStreamsKt.copyTo(fileInputStream, openOutputStream, 8192);
                        } catch (Throwable th2) {
                            kotlin.io.CloseableKt.closeFinally(fileInputStream, th2);
                            throw th2;
                        }
                        kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
                        Long l = new Long(copied);
                    } catch (Throwable th4) {
                        kotlin.io.CloseableKt.closeFinally(openOutputStream, th4);
                        throw th4;
                    }
                    kotlin.io.CloseableKt.closeFinally(openOutputStream, null);
                }
                SaveImageCommand dataClass = this.context;
                // The scanner is given the local file path, not the uri; its listener resumes
                // continuation2 with true when the scan finishes.
                MediaScannerConnection.scanFile(SaveImageCommand.getContext(dataClass), new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(continuation2));
                // Below Android 10, a broadcast with a decoded action and the target uri is also
                // sent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    SaveImageCommand.getContext(dataClass).sendBroadcast(new Intent(StringDecoder.decode("aicDN_otMNFdt_CraSNn._inStAEoIiLI.RC.nEEdnAeA"), uri));
                }
                unit = Unit.INSTANCE;
            }
            // unit is still null only when uri was null, the one path that resumes with false
            // here.
            if (unit == null) {
                continuation2.resumeWith(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions from the stream code leave unchanged through the generic rethrow
            // helper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
