/*
 * A two-argument suspend lambda that uploads one file with an HTTP PUT and completes with a
 * Boolean. Its first run builds a cancellable continuation and either enqueues the request,
 * leaving UploadCallback to resume it, or resumes it with false itself when the file is missing or
 * a step throws. Its second run only passes through the Boolean it was resumed with. Each outcome
 * is reported through EventReporter.
 */
package app.upload2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.report3.EventReporter;
import app.util.AppUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import net.dramenia.HttpClients;

import okhttp3.Request;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FileUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final File file;
	public final String referer;
	public final String userId;
	public final String appVersion;
	public final String packageName;
	/**
	 * Receives upload progress as a whole percentage through ProgressRequestBody; it is null when
	 * the coroutine is started by FeedbackUploader.uploadFile.
	 */
	public final Function1<Integer, Unit> progressCallback;
	public final String uploadUrl;
	public Function1<Integer, Unit> savedCallback;
	/**
	 * Zero on the first run; one once the upload has been started and the coroutine waits for its
	 * result.
	 */
	public int label;

	public FileUploadCoroutine(File file, String referer, String userId, String appVersion, String packageName, String uploadUrl, Function1<? super Integer, Unit> progressCallback, Continuation<? super FileUploadCoroutine> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.file = file;
		this.referer = referer;
		this.userId = userId;
		this.appVersion = appVersion;
		this.packageName = packageName;
		this.uploadUrl = uploadUrl;
		this.progressCallback = (Function1<Integer, Unit>) progressCallback;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Builds a fresh copy with the same captured values for each launch, so one instance's
		// label never leaks into another run.
		return (Continuation<Unit>) (Continuation) new FileUploadCoroutine(this.file, this.referer, this.userId, this.appVersion, this.packageName, this.uploadUrl, (Function1) this.progressCallback, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Creates a new run and starts it, with Unit as the initial result.
		FileUploadCoroutine coroutine = (FileUploadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
		return coroutine.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		int i = this.label;
		// On the resumed run the value passed in is the Boolean from the continuation, and it is
		// returned as the coroutine's result.
		if (i != 0) {
			if (i != 1) {
				throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
			}
			ResultKt.throwOnFailure(obj);
			return obj;
		}
		ResultKt.throwOnFailure(obj);
		String referer = this.referer;
		String userId = this.userId;
		String appVersion = this.appVersion;
		String packageName = this.packageName;
		String uploadUrl = this.uploadUrl;
		File file = this.file;
		Function1<Integer, Unit> callback = (Function1) this.progressCallback;
		this.savedCallback = (Function1) callback;
		// The label has to be set before any branch can resume the continuation; otherwise a
		// resume would replay the start.
		this.label = 1;
		// Wraps this coroutine, intercepted by its dispatcher, so the OkHttp callback thread can
		// resume it and cancellation is observed.
		CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
		cancellableContinuation.initCancellability();
		// The file name is only used in log and event values, and a fallback is used when there is
		// no file.
		String name = file != null ? file.getName() : null;
		if (name == null) {
			name = StringDecoder.decode("");
		}
		done: {
			Exception error;
			failed: {
				if (file != null) {
					try {
						// A null or missing file skips the request and falls through to the
						// missing-file report below.
						if (file.exists()) {
							ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, callback);
							long currentTimeMillis = System.currentTimeMillis();
							Request build = new Request.Builder().url(uploadUrl).put(progressRequestBody).build();
							// The callback resumes the continuation when the upload ends
							HttpClients.lazyClient.getValue().newCall(build).enqueue(new UploadCallback(referer, userId, file, currentTimeMillis, uploadUrl, appVersion, packageName, cancellableContinuation));
							// Leaves the block so no failure handling runs; the result arrives
							// later through UploadCallback.
							break done;
						}
					} catch (Exception e) {
						error = e;
						break failed;
					}
				}
				// No file to upload: report it and resume with false
				Boolean bool = Boolean.FALSE;
				// If this report itself throws, the error path below reports again and still
				// resumes with false.
				try {
					Logger.instance.e(FeedbackUploader.logTag, "upload file failure,result = nofind file:".concat(name));
					String str6 = EventReporter.TAG;
					String eventName = StringDecoder.decode("fpltl_a_laud_eupsel_ifmro");
					Pair[] pairArr = new Pair[6];
					pairArr[0] = new Pair(StringDecoder.decode("tgiad_"), referer);
					pairArr[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0"));
					pairArr[2] = new Pair(StringDecoder.decode("referer"), userId);
					pairArr[3] = new Pair(StringDecoder.decode("cevrm"), appVersion);
					pairArr[4] = new Pair(StringDecoder.decode("pmaerfgo_"), packageName);
					pairArr[5] = new Pair(StringDecoder.decode("esrrgaeoemrs_"), StringDecoder.decode("ni dfeiflno"));
					EventReporter.report(eventName, pairArr);
				} catch (Exception e) {
					error = e;
					break failed;
				}
				try {
					cancellableContinuation.resumeWith(bool);
					break done;
				} catch (Exception e) {
					error = e;
				}
			}
			// Error path: the event carries the exception message, and the continuation is resumed
			// with false so the caller never waits forever.
			String str7 = EventReporter.TAG;
			String eventName2 = StringDecoder.decode("fpltl_a_laud_eupsel_ifmro");
			Pair[] pairArr2 = new Pair[6];
			pairArr2[0] = new Pair(StringDecoder.decode("tgiad_"), referer);
			pairArr2[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0"));
			pairArr2[2] = new Pair(StringDecoder.decode("referer"), name);
			pairArr2[3] = new Pair(StringDecoder.decode("cevrm"), appVersion);
			pairArr2[4] = new Pair(StringDecoder.decode("pmaerfgo_"), packageName);
			pairArr2[5] = new Pair(StringDecoder.decode("esrrgaeoemrs_"), String.valueOf(error.getMessage()));
			EventReporter.report(eventName2, pairArr2);
			Logger.instance.e(FeedbackUploader.logTag, "upload file e:" + error.getMessage() + ", url:" + uploadUrl);
			cancellableContinuation.resumeWith(Boolean.FALSE);
		}
		// Returns the suspended marker while the HTTP call is pending, or the Boolean at once if a
		// resume already happened.
		return cancellableContinuation.getResult();
	}
}
