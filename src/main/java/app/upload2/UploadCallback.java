/*
 * OkHttp callback that turns an asynchronous upload call into a Boolean coroutine result. Each
 * outcome reports one analytics event carrying the stored request details, file size and elapsed
 * time. It also writes a log line under FeedbackUploader.logTag and resumes the continuation once.
 */
package app.upload2;

import kotlin.Pair;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import StringDecoder.StringDecoder;
import app.core4.Logger;

import app.report3.EventReporter;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class UploadCallback implements Callback {
	public final String referer;
	public final String userId;
	public final File file;
	/**
	 * Wall-clock milliseconds. Both callbacks subtract it from System.currentTimeMillis() to get
	 * the duration field.
	 */
	public final long startTime;
	public final String url;
	public final String appVersion;
	public final String packageName;
	public final Continuation<Boolean> continuation;

	public UploadCallback(String referer, String userId, File file, long startTime, String url, String appVersion, String packageName, CancellableContinuation continuation) {
		this.referer = referer;
		this.userId = userId;
		this.file = file;
		this.startTime = startTime;
		this.url = url;
		this.appVersion = appVersion;
		this.packageName = packageName;
		this.continuation = continuation;
	}

	/**
	 * Network-level failure: the event carries result "0" and the exception message. The
	 * continuation resumes with false rather than an exception, so the caller sees failure as a
	 * plain value.
	 */
	@Override
	public final void onFailure(Call call, IOException iOException) {
		String str = EventReporter.TAG;
		String eventName = StringDecoder.decode("fpltl_a_laud_eupsel_ifmro");
		Pair[] pairArr = new Pair[9];
		pairArr[0] = new Pair(StringDecoder.decode("tgiad_"), this.referer);
		pairArr[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode("0"));
		pairArr[2] = new Pair(StringDecoder.decode("referer"), this.userId);
		// file.length() is read when the callback runs, not when the upload began.
		pairArr[3] = new Pair(StringDecoder.decode("siez"), String.valueOf(this.file.length()));
		pairArr[4] = new Pair(StringDecoder.decode("ceotitsm_"), String.valueOf(System.currentTimeMillis() - this.startTime));
		pairArr[5] = new Pair(StringDecoder.decode("ulr"), this.url);
		pairArr[6] = new Pair(StringDecoder.decode("cevrm"), this.appVersion);
		pairArr[7] = new Pair(StringDecoder.decode("pmaerfgo_"), this.packageName);
		pairArr[8] = new Pair(StringDecoder.decode("esrrgaeoemrs_"), String.valueOf(iOException.getMessage()));
		EventReporter.report(eventName, pairArr);
		Logger.instance.e(FeedbackUploader.logTag, "upload file failure,result = " + iOException.getMessage());
		this.continuation.resumeWith(Boolean.FALSE);
	}

	@Override
	public final void onResponse(Call call, Response response) {
		// Only status 200 counts as success; any other code, including other 2xx codes, resumes
		// with false.
		boolean success = response.code() == 200;
		String str = EventReporter.TAG;
		String eventName = StringDecoder.decode("fpltl_a_laud_eupsel_ifmro");
		Pair[] pairArr = new Pair[10];
		pairArr[0] = new Pair(StringDecoder.decode("tgiad_"), this.referer);
		pairArr[1] = new Pair(StringDecoder.decode("rsletu"), StringDecoder.decode(success ? "1" : "0"));
		pairArr[2] = new Pair(StringDecoder.decode("referer"), this.userId);
		pairArr[3] = new Pair(StringDecoder.decode("siez"), String.valueOf(this.file.length()));
		pairArr[4] = new Pair(StringDecoder.decode("ceotitsm_"), String.valueOf(System.currentTimeMillis() - this.startTime));
		pairArr[5] = new Pair(StringDecoder.decode("ulr"), this.url);
		pairArr[6] = new Pair(StringDecoder.decode("cevrm"), this.appVersion);
		pairArr[7] = new Pair(StringDecoder.decode("pmaerfgo_"), this.packageName);
		pairArr[8] = new Pair(StringDecoder.decode("edoer_rrco"), String.valueOf(response.code()));
		pairArr[9] = new Pair(StringDecoder.decode("esrrgaeoemrs_"), response.message());
		EventReporter.report(eventName, pairArr);
		Logger.instance.d(FeedbackUploader.logTag, "upload file result,response code: " + response.code());
		// The response is closed before resuming, and its body is never read here.
		response.close();
		// resumeWith receives the raw Boolean, which Kotlin treats as a successful Result value.
		this.continuation.resumeWith(Boolean.valueOf(success));
	}
}
