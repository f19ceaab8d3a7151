/*
 * Copies a local file into a content Uri through a ContentResolver as the body of a suspendable
 * coroutine, then asks the media scanner to index the file and, below API 29, also broadcasts an
 * intent for the Uri. create builds a fresh job with the same fields plus the receiver value, and
 * invoke runs that job through invokeSuspend. The result is reported through resultContinuation: a
 * null Uri or any thrown failure resumes it with FALSE, and otherwise it is handed to
 * ScanCompletionListener.
 */
package app.bridge;

import kotlinx.coroutines.CancellableContinuation;
import StringDecoder.StringDecoder;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import kotlin.io.CloseableKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import streams.StreamUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class SaveFileToGalleryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver value passed to create; invokeSuspend never reads it.
     */
    private Object L$0;
    public final Uri uri;
    public final ContentResolver resolver;
    public final GallerySaver saver;
    public final File file;
    /**
     * The wildcard parameter is cast to this type so that resumeWith can take a Boolean.
     */
    public final CancellableContinuation<Boolean> resultContinuation;

    public SaveFileToGalleryJob(Uri uri, ContentResolver resolver, GallerySaver saver, File file,
            CancellableContinuation<? super Boolean> resultContinuation,
            Continuation<? super SaveFileToGalleryJob> completion) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, (Continuation) completion);
        this.uri = uri;
        this.resolver = resolver;
        this.saver = saver;
        this.file = file;
        this.resultContinuation = (CancellableContinuation<Boolean>) resultContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveFileToGalleryJob job = new SaveFileToGalleryJob(uri, resolver, saver, file, resultContinuation,
                (Continuation) completion);
        job.L$0 = value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke call builds a new job through create, so this instance's state is never
        // reused between calls.
        return ((SaveFileToGalleryJob) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows right away if the coroutine was resumed with a failure, before any I/O
            // starts.
            ResultKt.throwOnFailure(result);
            CancellableContinuation<Boolean> resultContinuation = this.resultContinuation;
            Uri uri = this.uri;
            if (uri == null) {
                // With no target Uri there is nothing to write, so FALSE is reported and the
                // method returns without scanning.
                resultContinuation.resumeWith(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // openOutputStream can return null; the copy is then skipped, but the scan and
            // broadcast below still run.
            OutputStream outputStream = resolver.openOutputStream(uri);
            File file = this.file;
            // Copy the file into the target uri, closing both streams
            if (outputStream != null) {
                Throwable outputFailure = null;
                try {
                    FileInputStream inputStream = new FileInputStream(file);
                    Throwable inputFailure = null;
                    try {
                        StreamUtils.copyTo(inputStream, outputStream);
                    } catch (Throwable t) {
                        inputFailure = t;
                        throw t;
                    } finally {
                        // closeFinally closes the stream and attaches any close error as
                        // suppressed to inputFailure when there is one, so the input closes before
                        // the output.
                        CloseableKt.closeFinally(inputStream, inputFailure);
                    }
                } catch (Throwable t) {
                    outputFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(outputStream, outputFailure);
                }
            }
            // The scan uses the source file's path rather than the Uri and passes null MIME types.
            MediaScannerConnection.scanFile(saver.context, new String[]{file.getAbsolutePath()}, null,
                    new ScanCompletionListener(resultContinuation));
            // The broadcast is sent only on API levels below 29.
            if (Build.VERSION.SDK_INT < 29) {
                Intent intent = new Intent(StringDecoder.decode("aicDN_otMNFdt_CraSNn._inStAEoIiLI.RC.nEEdnAeA"), uri);
                saver.context.sendBroadcast(intent);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Open or copy failures resume resultContinuation with FALSE and propagate unchecked.
            if (this.resultContinuation.isActive()) {
                this.resultContinuation.resumeWith(Boolean.FALSE);
            }
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so checked throwables pass through without being
        // wrapped.
        throw (T) thrown;
    }
}
