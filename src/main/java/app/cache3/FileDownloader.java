/*
 * Downloads a URL into a file in a given directory, resuming from a byte count stored in
 * preferences when the file already exists. downloadFile is a suspending state machine. It records
 * status 1 for the key, builds the file name from the key and the URL's extension, and sends a
 * ranged request through a Retrofit service it builds on each call. It then passes the response to
 * writeResponseToFile, which maps the target region of the file and streams the body into it. As
 * each whole percent is passed it saves the absolute offset, and once the expected length is
 * reached it records status 2 and returns a successful DownloadResult.
 */
package app.cache3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CancellableContinuationImpl;

import retrofit2.Retrofit;
import retrofit2.Response;

import kotlin.io.CloseableKt;

import app.api3.RawApi;
import app.chat.session.MessageUtils;
import net.telmelor.ErrorResponseInterceptor;
import prefs.PreferenceStore;

import android.net.Uri;
import android.util.Log;


import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public final class FileDownloader {
    public static final FileDownloader INSTANCE = new FileDownloader();

    /**
     * Wraps the blocking write in a cancellable continuation. The paths shown resume it before
     * getResult is read, so getResult yields the DownloadResult or failure instead of suspending.
     */
    public static Object writeResponseToFile(String key, String directory, String fileName, long offset, Response response,
            kotlin.coroutines.Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        try {
            ResponseBody responseBody = (ResponseBody) response.body();
            // A response without a body is reported as a failed result carrying code 404.
            if (responseBody == null) {
                Log.e(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("d e loinnnddwBooasprllos yeus"));
                cancellable.resumeWith(new DownloadResult(false, null, 404, StringDecoder.decode("toeae osritcwet cn kosnnnlwt oh"), 0));
            } else {
                String filePath;
                File dir = new File(directory);
                // If the directory is missing and cannot be created, filePath stays null and the
                // result fails with code -1.
                if (!dir.exists() && !dir.mkdirs()) {
                    filePath = null;
                } else {
                    filePath = directory + "/" + fileName;
                }
                if (filePath == null) {
                    Log.e(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("mirsrrof!elid  !!ekr"));
                    cancellable.resumeWith(new DownloadResult(false, null, -1, StringDecoder.decode("mirlde iorks errf"), 0));
                } else {
                    Log.d(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("seifl ev: a") + offset);
                    // Any status other than 206 means the server sent the whole body, so writing
                    // restarts at byte 0. For example, with offset 5000 and a 200 response, the
                    // file is overwritten from its start.
                    if (offset != 0L && response.code() != 206) {
                        offset = 0L;
                    }
                    // A 206 body's length covers only the remaining bytes, so the total is body
                    // length plus offset. For example, 5000 already saved plus a 3000-byte body
                    // gives 8000.
                    long contentLength = offset == 0L ? responseBody.contentLength() : responseBody.contentLength() + offset;
                    InputStream inputStream = responseBody.byteStream();
                    try {
                        try {
                            File file = new File(filePath);
                            RandomAccessFile randomAccessFile = new RandomAccessFile(file, StringDecoder.decode("rdw"));
                            FileChannel channel = randomAccessFile.getChannel();
                            try {
                            // Maps only the missing region, from offset to contentLength. In
                            // READ_WRITE mode, mapping past the end of the file grows the file to
                            // that size. In the 5000/8000 example the mapping starts at 5000 and
                            // spans 3000 bytes.
                            ByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, offset, contentLength - offset);
                            // The body is copied in chunks of at most 4096 bytes, and the buffer
                            // advances with each put.
                            byte[] buffer = new byte[4096];
                            int lastPercent = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                map.put(buffer, 0, read);
                                offset += (long) read;
                                // Progress uses the absolute offset. For example, 4000 of 8000
                                // gives 50.
                                int percent = (int) ((float) offset / contentLength * 100);
                                // Preferences are written only when the whole percent changes,
                                // which limits writes to about one per percentage step.
                                if (lastPercent != percent) {
                                    Lazy prefs = RetryStore.prefs;
                                    ((PreferenceStore) prefs.getValue()).putLong(offset, StringDecoder.decode("length_").concat(key));
                                    // Completion is checked only inside the percent-change branch.
                                    // Reaching contentLength records status 2 and resumes with
                                    // success, while the loop still runs until the stream reports
                                    // -1.
                                    if (offset == contentLength) {
                                        Log.d(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("D eoofotnel c=ilpdedalmw") + file);
                                        ((PreferenceStore) prefs.getValue()).putInt(2, StringDecoder.decode("saet_t").concat(key));
                                        cancellable.resumeWith(new DownloadResult(true, file, 0, null, 0));
                                    }
                                    lastPercent = percent;
                                }
                            }
                            // The stream ended before the expected length was reached, so the
                            // result fails with code -1.
                            if (!cancellable.isCompleted()) {
                                cancellable.resumeWith(new DownloadResult(false, null, -1, "incomplete body", 0));
                            }
                            inputStream.close();
                            } finally {
                            randomAccessFile.close();
                            channel.close();
                            }
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(inputStream, th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(inputStream, null);
                    } catch (Throwable th) {
                        // Resumes with a failure only if not already completed, because a second
                        // resume of a CancellableContinuationImpl throws.
                        Log.e(StringDecoder.decode("safeUse"), String.valueOf(th.getMessage()));
                        if (!cancellable.isCompleted()) {
                            cancellable.resumeWith(new kotlin.Result.Failure(th));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures outside the write block, for example from response.body() or mkdirs, become
            // a failed Result.
            Log.e(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("se  vrie:rafre ol") + e.getMessage());
            cancellable.resumeWith(new kotlin.Result.Failure(e));
        }
        // Registers a cancellation handler built from the response, after the continuation has
        // been resumed.
        cancellable.invokeOnCancellation(new CloseBodyAction(response));
        Object result = cancellable.getResult();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Builds a fresh OkHttp client with 60-second read, connect and write timeouts plus
     * ErrorResponseInterceptor. It returns a RawApi proxy rooted at baseUrl.
     */
    public static Object createApiService(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder addInterceptor = builder.readTimeout(60L, timeUnit).connectTimeout(60L, timeUnit).writeTimeout(60L, timeUnit)
                .addInterceptor(new ErrorResponseInterceptor());
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(addInterceptor.build());
        retrofitBuilder.baseUrl(baseUrl);
        return retrofitBuilder.build().create(RawApi.class);
    }

    /**
     * Suspending entry point; the value returned is either COROUTINE_SUSPENDED or the final
     * DownloadResult. Every exception caught along the way is turned into a failed DownloadResult
     * instead of propagating.
     */
    public final Object downloadFile(String key, String directory, String url, kotlin.coroutines.Continuation<? super DownloadResult> continuation) {
        String currentKey = key;
        String currentDirectory = directory;
        String currentUrl = url;
        // Coroutine state: label 0 starts the request, 1 resumes with the response, 2 with the written file
        final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public String url;
            public int label;
            public Object result;
            public Object saved;
            public String key;
            public String directory;
            public String fileName;
            public long offset;

            public DownloadContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                result = o;
                // Setting the sign bit marks this object as resuming, so the re-entrant call
                // reuses it instead of wrapping it again.
                label |= 0x80000000;
                FileDownloader instance = FileDownloader.INSTANCE;
                // Re-enters with null arguments; the real values are restored from this object's
                // fields according to label.
                return FileDownloader.this.downloadFile(null, null, null, this);
            }
        }
        DownloadContinuation state;
        reuse: {
            // An existing state object is reused only when the resume flag is set. Subtracting
            // MIN_VALUE clears that bit and leaves the plain label.
            if ((Object) continuation instanceof DownloadContinuation) {
                state = (DownloadContinuation) (Object) continuation;
                int flags = state.label;
                if ((flags & 0x80000000) != 0) {
                    state.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            state = new DownloadContinuation(continuation);
        }
        Object result = state.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        Throwable error;
        failed: {
            String fileName;
            long offset;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // A label other than 0, 1 or 2 means the state machine was resumed
                        // wrongly.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Label 2: the result is writeResponseToFile's outcome. A failure is rethrown
                    // into the error path; otherwise the DownloadResult is returned as is.
                    currentUrl = (String) state.saved;
                    try {
                        ResultKt.throwOnFailure(result);
                        return result;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                // Label 1: restores the locals saved before the request suspended, then checks the
                // response result for failure.
                offset = state.offset;
                fileName = state.fileName;
                currentUrl = state.url;
                currentDirectory = state.directory;
                currentKey = state.key;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // Label 0: first entry, using the method arguments directly.
                ResultKt.throwOnFailure(result);
                try {
                    Log.d(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("swk ,t o=anradoyeltd") + key + StringDecoder.decode(", r= u l") + url);
                    Lazy prefs = RetryStore.prefs;
                    ((PreferenceStore) prefs.getValue()).putInt(1, StringDecoder.decode("saet_t").concat(key));
                    String fileExtension = MessageUtils.getFileExtension(url);
                    // For example, key "abc" and extension "jpg" give "abc.jpg" inside directory.
                    fileName = key + "." + fileExtension;
                    // A saved length is used only if the file exists; otherwise the offset stays 0
                    // whatever the preferences hold.
                    boolean exists = new File(directory + "/" + fileName).exists();
                    offset = 0L;
                    if (exists) {
                        Log.d(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("ur(l") + url + StringDecoder.decode(")onedb rwpdltnoakaoi "));
                        offset = ((PreferenceStore) prefs.getValue()).getLong(StringDecoder.decode("length_").concat(key), 0L);
                    }
                    Log.d(StringDecoder.decode("DMwaanreoonalgd"),
                            StringDecoder.decode("sgtt:h rneatL") + offset + StringDecoder.decode(" osni=txnee") + fileExtension + StringDecoder.decode(",mNea=ifel ") + fileName);
                    Uri parse = Uri.parse(url);
                    String scheme = parse.getScheme();
                    String host = parse.getHost();
                    String path = parse.getPath();
                    Log.i(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("D :D cNehAOsmWOeL ") + scheme + StringDecoder.decode(" :   ru,l ") + url
                            + StringDecoder.decode(" :   so,th") + host + StringDecoder.decode(" :   ta,hp") + path);
                    // The service is rooted at scheme and host only, and the full URL is passed to
                    // downloadRange separately.
                    RawApi rawApi = (RawApi) createApiService(scheme + StringDecoder.decode("://") + host);
                    // The range value ends with the offset followed by "-", so it has no upper
                    // bound. For example, offset 5000 gives a value ending "5000-".
                    String range = StringDecoder.decode("btsy=e") + offset + "-";
                    // Saves every local needed after the suspension point, then sets label 1 so
                    // the next entry continues with the response.
                    state.saved = this;
                    state.key = key;
                    state.directory = directory;
                    state.url = url;
                    state.fileName = fileName;
                    state.offset = offset;
                    state.label = 1;
                    result = rawApi.downloadRange(range, url, state);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // The response comes either from a direct return or from the resumed label-1 path.
                Response response = (Response) result;
                Log.d(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("reu:ts l") + response.raw().code());
                // Only the URL is kept in saved, for the error log. The other fields are cleared
                // because label 2 needs none of them.
                state.saved = currentUrl;
                state.key = null;
                state.directory = null;
                state.url = null;
                state.fileName = null;
                state.label = 2;
                result = writeResponseToFile(currentKey, currentDirectory, fileName, offset, response, state);
            } catch (Exception e) {
                error = e;
                break failed;
            }
            if (result == suspended) {
                return suspended;
            }
            return result;
        }
        // The shared failure path logs the URL and converts the exception into a failed result
        // with code -1.
        Log.e(StringDecoder.decode("DMwaanreoonalgd"), StringDecoder.decode("ur(l") + currentUrl + StringDecoder.decode(")a:o  ooelndrd rwr") + error.getMessage());
        return new DownloadResult(false, null, -1, error.getMessage(), 0);
    }
}
