/*
 * Builds service paths from the shared static config and runs feedback uploads as Kotlin coroutine
 * code. The path helpers trim trailing slashes from config.rootPath and join the result with the
 * upload or log path. uploadFile blanks selected string arguments according to flag bits, then
 * runs a FileUploadCoroutine on the background dispatcher. uploadFeedback is a hand-driven suspend
 * state machine. It calls FeedbackApi.uploadFile, may suspend, and resumes through its local
 * continuation. It then reports one analytics event and returns either the URL from the response
 * data or a decoded fallback string.
 */
package app.upload2;

import kotlin.Pair;
import kotlin.ResultKt;

import StringDecoder.CoroutineLauncher;
import app.core.AppDispatchers;
import app.core4.Logger;
import StringDecoder.StringDecoder;

import app.error.ApiResponse;
import app.report3.EventReporter;

import com.prirerex.lib.goldeneye.model.UploadData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import net.dramenia.ApiServiceFactory;
import net.dramenia.FeedbackApi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import unnamed.MiscUtils;

/**
 * Uploads files and requests upload URLs for feedback logs.
 */
public final class FeedbackUploader {
    /**
     * Shared path settings read by every path helper. While this is null, trimTrailingSlash
     * returns "" and the other two helpers pass a null suffix to MiscUtils.concat.
     */
    public static CallState config;

    public static final FeedbackUploader instance = new FeedbackUploader();

    /**
     * Log tag shared with UploadCallback, built from a fixed prefix plus a decoded suffix.
     */
    public static final String logTag = "GE#" + StringDecoder.decode("UloieFditlpUal");

    /** Root path with its trailing slashes removed. */
    public static String trimTrailingSlash() {
        String base;
        if (config == null) {
            base = null;
        } else {
            base = config.rootPath;
        }
        char[] sep = new char[] {'/'};

        // Scans backward from the last character while it is '/', then returns the prefix up to
        // the first other character. For example, "a/b//" checks indices 4 and 3, stops at 'b' at
        // index 2 and returns "a/b". A null root, or one made only of slashes, falls through to
        // "".
        int index = base == null ? -1 : base.length() - 1;
        if (index >= 0) {
            while (true) {
                int newIndex = index - 1;
                char c = base.charAt(index);
                boolean found = false;
                // The separator set holds one character, so this inner loop runs once per
                // position.
                for (int i = 0; i < 1; i++) {
                    if (c == sep[i]) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return base.substring(0, index + 1);
                }
                index = newIndex;
                if (newIndex < 0) {
                    break;
                }
            }
        }
        return "";
    }

    /**
     * Joins the trimmed root with config.uploadPath. This method adds no separator between them.
     */
    public static String getUploadPath() {
        String path = trimTrailingSlash();
        String up;
        if (config == null) {
            up = null;
        } else {
            up = config.uploadPath;
        }
        return MiscUtils.concat(path, up);
    }

    /**
     * Same join as getUploadPath, but with config.logPath.
     */
    public static String getLogPath() {
        String path = trimTrailingSlash();
        String lp;
        if (config == null) {
            lp = null;
        } else {
            lp = config.logPath;
        }
        return MiscUtils.concat(path, lp);
    }

    /**
     * Uploads a file and returns whether the upload succeeded.
     * Bits 8, 16 and 32 of {@code flags} replace appVersion, referer and userId with empty strings.
     * @param file file to upload
     * @param uploadUrl file upload url
     * @param continuation coroutine continuation
     */
    public static Object uploadFile(
            File file, String uploadUrl, String packageName, String appVersion, String referer, String userId,
            ContinuationImpl continuation, int flags) {
        // Each bit is tested on its own. For example, flags 24 (8|16) replace both appVersion and
        // referer and leave userId as passed.
        if ((flags & 8) != 0) {
            appVersion = StringDecoder.decode("");
        }
        if ((flags & 16) != 0) {
            referer = StringDecoder.decode("");
        }
        if ((flags & 32) != 0) {
            userId = StringDecoder.decode("");
        }
        // The argument order differs from this method's parameter order: referer and userId come
        // before appVersion, and the upload URL follows packageName. The value withContext
        // returns, possibly the suspension marker, is passed straight back.
        return CoroutineLauncher.withContext(AppDispatchers.background, new FileUploadCoroutine(file, referer, userId, appVersion, packageName, uploadUrl, null, null), continuation);
    }

    /**
     * Requests the upload URL for a feedback log; returns an empty string on failure.
     * @param continuation coroutine continuation
     */
    public final Object uploadFeedback(String logUrl, String feedbackId, String packageName, String referer, String userId, Continuation<? super String> continuation) {
        // Holds the arguments and the resume point across suspension. invokeSuspend stores the
        // result, sets the sign bit of state and re-enters uploadFeedback with null arguments,
        // which are then restored from these fields.
        final class FeedbackUploadContinuation extends ContinuationImpl {
            public String referer;
            public int state;
            public String logUrl;
            public String feedbackId;
            public String packageName;
            public String userId;
            public Object result;

            public FeedbackUploadContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                state |= Integer.MIN_VALUE;
                return FeedbackUploader.this.uploadFeedback(null, null, null, null, null, this);
            }
        }
        FeedbackUploadContinuation cont;
        // The sign bit tells a resumed call apart from a fresh call that merely received a
        // continuation of this class. Only when the bit is set is it cleared and the frame reused;
        // otherwise a new frame wraps the caller's continuation.
        if ((Object) continuation instanceof FeedbackUploadContinuation) {
            FeedbackUploadContinuation ucont = (FeedbackUploadContinuation) (Object) continuation;
            if ((ucont.state & Integer.MIN_VALUE) != 0) {
                ucont.state -= Integer.MIN_VALUE;
                cont = ucont;
            } else {
                cont = new FeedbackUploadContinuation(continuation);
            }
        } else {
            cont = new FeedbackUploadContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = cont.state;
        Exception error;
        failed: {
            if (state == 0) {
                // This check sits outside the try, so a failed result on first entry propagates
                // instead of being reported.
                ResultKt.throwOnFailure(result);
                try {
                    // Java concatenation turns a null feedbackId into the text "null".
                    String path = "tmp/recycle/1m/client/upload/apm/feedback/" + feedbackId;
                    FeedbackApi api = (FeedbackApi) ApiServiceFactory.getService(trimTrailingSlash());
                    // Save the arguments for when the call resumes
                    cont.logUrl = logUrl;
                    cont.feedbackId = feedbackId;
                    cont.packageName = packageName;
                    cont.referer = referer;
                    cont.userId = userId;
                    // State must be 1 before the call, because a suspended call resumes through
                    // invokeSuspend and must then take the restore branch.
                    cont.state = 1;
                    result = api.uploadFile(logUrl, path, cont);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // Returning the marker hands control back to the caller; the response arrives
                // later through invokeSuspend.
                if (result == suspend) {
                    return suspend;
                }
            } else {
                // Only states 0 and 1 are handled; any other value means the frame was resumed
                // improperly.
                if (state != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // The parameters arrive as null on re-entry, so they are restored from the frame
                // before any event is built.
                userId = cont.userId;
                referer = cont.referer;
                packageName = cont.packageName;
                feedbackId = cont.feedbackId;
                logUrl = cont.logUrl;
                try {
                    // A failed API result is routed to the shared failure report below.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                ApiResponse response = (ApiResponse) result;
                // Success and failure report the same event name. Success adds result "1", while
                // failure adds "0" together with the response status and message.
                if (response.isSuccess()) {
                    String str12 = EventReporter.TAG;
                    String eventName = StringDecoder.decode("fedsmoe__turt__lapllrualp_ug");
                    Pair[] pairArr = new Pair[5];
                    pairArr[0] = new Pair(StringDecoder.decode("tgiad_"), userId);
                    pairArr[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("1"));
                    pairArr[2] = new Pair(StringDecoder.decode("referer"), feedbackId);
                    pairArr[3] = new Pair(StringDecoder.decode("cevrm"), referer);
                    pairArr[4] = new Pair(StringDecoder.decode("pmaerfgo_"), packageName);
                    EventReporter.report(eventName, pairArr);
                    UploadData data = (UploadData) response.getData();
                    // A successful response without data still returns normally, with the decoded
                    // fallback in place of a URL.
                    if (data != null) {
                        return data.getUrl();
                    }
                    return StringDecoder.decode("");
                }
                String str13 = EventReporter.TAG;
                String eventName2 = StringDecoder.decode("fedsmoe__turt__lapllrualp_ug");
                Pair[] pairArr2 = new Pair[7];
                pairArr2[0] = new Pair(StringDecoder.decode("tgiad_"), userId);
                pairArr2[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0"));
                pairArr2[2] = new Pair(StringDecoder.decode("referer"), feedbackId);
                pairArr2[3] = new Pair(StringDecoder.decode("cevrm"), referer);
                pairArr2[4] = new Pair(StringDecoder.decode("pmaerfgo_"), packageName);
                pairArr2[5] = new Pair(StringDecoder.decode("edoer_rrco"), String.valueOf(response.getStatus()));
                pairArr2[6] = new Pair(StringDecoder.decode("esrrgaeoemrs_"), String.valueOf(response.getMsg()));
                EventReporter.report(eventName2, pairArr2);
                return StringDecoder.decode("");
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached only through break failed or an exception while reading the response. It reports
        // result "0" without status fields, then logs logUrl, feedbackId and the exception message
        // with the exception attached.
        String str7 = EventReporter.TAG;
        String eventName5 = StringDecoder.decode("fedsmoe__turt__lapllrualp_ug");
        Pair[] pairArr5 = new Pair[5];
        pairArr5[0] = new Pair(StringDecoder.decode("tgiad_"), userId);
        pairArr5[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0"));
        pairArr5[2] = new Pair(StringDecoder.decode("referer"), feedbackId);
        pairArr5[3] = new Pair(StringDecoder.decode("cevrm"), referer);
        pairArr5[4] = new Pair(StringDecoder.decode("pmaerfgo_"), packageName);
        EventReporter.report(eventName5, pairArr5);
        Logger logger = Logger.instance;
        String message = error.getMessage();
        StringBuilder logMsg = new StringBuilder();
        logMsg.append("getUploadLogUrl ");
        logMsg.append(logUrl);
        logMsg.append(" ");
        logMsg.append(feedbackId);
        logMsg.append(" e:");
        logMsg.append(message);
        logger.e(logTag, logMsg.toString(), error);
        return StringDecoder.decode("");
    }
}
