/*
 * Coroutine body that zips the given file paths into one archive at $zipFilePath, then uploads
 * that archive up to three times with five-second pauses. It deletes the archive and returns a
 * path string made from a fixed prefix and $zipName on success, or a decoded fallback otherwise.
 * ZipUploader builds one with a null completion and passes it to StringDecoder.withContext.
 * invokeSuspend runs as a state machine whose label says where to resume. The fields label, L$0,
 * fileNames, zipFile and attempt carry state across suspensions, so each is saved before label is
 * set and a suspending call is made.
 */
package app.upload2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;
import files.FileNames;
import app.core4.Logger;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.ZipOutputStream;

public final class ZipUploadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of invokeSuspend: 0 before zipping, 1 after the zip wait, 2 after an upload
     * call, 3 after the retry delay; any other value throws.
     */
    public int label;
    /**
     * Coroutine scope received through create, restored on every resume.
     */
    private Object L$0;
    /**
     * Comma-terminated list of the archived file names, sent with each upload attempt and kept
     * across suspensions.
     */
    public String fileNames;
    public File zipFile;
    /**
     * Zero-based index of the current upload attempt; reaching 3 ends retrying.
     */
    public int attempt;
    /**
     * Values captured from ZipUploader; $uploadResult is the non-empty string returned by its
     * earlier uploadFeedback call.
     */
    public final List<String> $paths;
    public final String $zipFilePath;
    public final String $uploadResult;
    public final String $appKey;
    public final String $traceId;
    public final String $userId;
    public final String $zipName;

    public ZipUploadContinuation(List<String> paths, String zipFilePath, String uploadResult, String appKey, String traceId, String userId, String zipName, Continuation<? super ZipUploadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$paths = paths;
        this.$zipFilePath = zipFilePath;
        this.$uploadResult = uploadResult;
        this.$appKey = appKey;
        this.$traceId = traceId;
        this.$userId = userId;
        this.$zipName = zipName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a fresh instance with the same captured values so each run starts at label 0,
        // and stores the scope in L$0 for invokeSuspend.
        ZipUploadContinuation zipUploadContinuation = new ZipUploadContinuation(this.$paths, this.$zipFilePath, this.$uploadResult, this.$appKey, this.$traceId, this.$userId, this.$zipName, (Continuation) continuation);
        zipUploadContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) zipUploadContinuation;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh instance for the scope and starts it with Unit as the initial result.
        return ((ZipUploadContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = label;
            String zipFilePath = $zipFilePath;
            List<String> paths = $paths;
            File zipFile;
            uploaded: {
                String fileNames;
                int attempt;
                CoroutineScope scope;
                retry: {
                    Object zipped;
                    if (state != 0) {
                        if (state != 1) {
                            int previousAttempt;
                            if (state != 2) {
                                if (state != 3) {
                                    // Reached only when label holds a value outside 0 to 3.
                                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                // Resuming after the delay: the saved locals are restored, and the
                                // attempt counter is advanced below.
                                previousAttempt = this.attempt;
                                zipFile = this.zipFile;
                                fileNames = this.fileNames;
                                scope = (CoroutineScope) L$0;
                                ResultKt.throwOnFailure(result);
                            } else {
                                previousAttempt = this.attempt;
                                zipFile = this.zipFile;
                                fileNames = this.fileNames;
                                scope = (CoroutineScope) L$0;
                                ResultKt.throwOnFailure(result);
                                // A true upload result skips the retry loop and goes straight to
                                // deleting the archive and returning the path.
                                if ((Boolean) result) {
                                    break uploaded;
                                }
                                // On a failed upload the locals are saved and a five-second delay
                                // begins; if the delay ends without suspending, control falls
                                // through to advance the attempt, just as a resume at label 3
                                // would.
                                L$0 = scope;
                                this.fileNames = fileNames;
                                this.zipFile = zipFile;
                                this.attempt = previousAttempt;
                                label = 3;
                                if (DelayKt.delay(5000L, this) == suspended) {
                                    return suspended;
                                }
                            }
                            // The label 2 and label 3 paths both re-enter the retry loop with the
                            // next attempt number.
                            attempt = previousAttempt + 1;
                            break retry;
                        }
                        // Resuming after the zip wait: result carries the Boolean passed to
                        // resumeWith.
                        scope = (CoroutineScope) L$0;
                        ResultKt.throwOnFailure(result);
                        zipped = result;
                    } else {
                        // First run: label is set to 1 before zipping, so a suspended zip wait
                        // resumes in the branch above.
                        ResultKt.throwOnFailure(result);
                        scope = (CoroutineScope) L$0;
                        L$0 = scope;
                        label = 1;
                        String zipTag = FileZipper.logTag;
                        // A cancellable continuation bridges the blocking zip work to the
                        // coroutine; it is resumed below with whether any file was added.
                        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
                        continuation.initCancellability();
                        // Opening the output file sits outside the inner try, so an error there
                        // reaches the outer catch and is rethrown instead of becoming a false
                        // result.
                        ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(zipFilePath));
                        try {
                            try {
                                // One set is shared by every addToZip call in this run.
                                LinkedHashSet set = new LinkedHashSet<>();
                                // Stays false when every path is missing, so an input made only of
                                // nonexistent files counts as a failed zip.
                                boolean anyZipped = false;
                                for (String path : paths) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        String parent = file.getParent();
                                        // A bare file name has no parent, so the decoded fallback
                                        // is used as the directory prefix.
                                        if (parent == null) {
                                            parent = StringDecoder.decode("");
                                        }
                                        FileZipper.addToZip(parent + File.separator, file.getName(), stream, set);
                                        anyZipped = true;
                                    } else {
                                        Logger.INSTANCE.w(zipTag, "zipFolder, file is no exit, file:" + file.getPath());
                                    }
                                }
                                continuation.resumeWith(anyZipped);
                            } catch (Exception e) {
                                Logger.INSTANCE.e(zipTag, "zipFolder, e:" + e.getMessage(), e);
                                continuation.resumeWith(Boolean.FALSE);
                            }
                        } finally {
                            // The stream is finished and closed whether or not zipping succeeded;
                            // a close error is only logged and leaves the reported result
                            // unchanged.
                            try {
                                stream.finish();
                                stream.close();
                            } catch (Exception e) {
                                Logger.INSTANCE.e(zipTag, "zipFile, close error:" + e.getMessage(), e);
                            }
                        }
                        // If getResult reports suspension, the function returns here and later
                        // resumes at label 1 with the zip outcome.
                        zipped = continuation.getResult();
                        if (zipped == suspended) {
                            return suspended;
                        }
                    }
                    boolean zipSucceeded = (Boolean) zipped;
                    // Every input path adds its name and a comma, so two paths give name1,name2,
                    // with a trailing comma; missing files are listed too.
                    fileNames = StringDecoder.decode("");
                    for (String path : paths) {
                        String name = FileNames.nameOf(new File(path));
                        fileNames = fileNames + name + ",";
                    }
                    zipFile = new File(zipFilePath);
                    // A failed zip deletes any partial archive and returns the fallback without
                    // uploading.
                    if (!zipSucceeded) {
                        zipFile.delete();
                        Logger.INSTANCE.w(ZipUploader.TAG, "ee625cc7ff");
                        return StringDecoder.decode("");
                    }
                    Logger.INSTANCE.i(ZipUploader.TAG, "zip log Success file size = " + zipFile.length());
                    attempt = 0;
                }
                // Up to three upload attempts, five seconds apart
                while (true) {
                    // Worked case: uploads fail at attempts 0, 1 and 2, each followed by a
                    // five-second delay, so attempt reaches 3 and the archive is deleted; that
                    // makes three uploads and three delays in all.
                    if (attempt >= 3) {
                        zipFile.delete();
                        return StringDecoder.decode("");
                    }
                    // Locals are saved before label 2 so a suspended upload resumes in the state 2
                    // branch.
                    L$0 = scope;
                    this.fileNames = fileNames;
                    this.zipFile = zipFile;
                    this.attempt = attempt;
                    label = 2;
                    // uploadFile receives the archive, the earlier upload result, the three ids
                    // and the name list; its Boolean result decides success.
                    Object uploadedResult = FeedbackUploader.uploadFile(zipFile, $uploadResult, $appKey, $traceId, $userId, fileNames, this, 64);
                    if (uploadedResult == suspended) {
                        return suspended;
                    }
                    if ((Boolean) uploadedResult) {
                        break;
                    }
                    L$0 = scope;
                    this.fileNames = fileNames;
                    this.zipFile = zipFile;
                    this.attempt = attempt;
                    label = 3;
                    if (DelayKt.delay(5000L, this) == suspended) {
                        return suspended;
                    }
                    attempt++;
                }
            }
            // Both success routes, from the loop and from the label 2 branch, remove the local
            // archive before returning the path.
            zipFile.delete();
            return "tmp/recycle/1m/client/upload/apm/feedback/" + $zipName;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
