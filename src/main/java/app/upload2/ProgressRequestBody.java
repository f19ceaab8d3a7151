/*
 * Request body that streams a file to OkHttp and reports upload progress as an integer percentage
 * through an optional callback.
 */
package app.upload2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class ProgressRequestBody extends RequestBody {
	public final File file;
	public final Function1<Integer, Unit> progressCallback;
	/**
	 * Set by contentLength(); writeTo divides by it, so contentLength must run before writeTo.
	 */
	public long totalLength;

	public ProgressRequestBody(File file, Function1<? super Integer, Unit> progressCallback) {
		this.file = file;
		this.progressCallback = (Function1<Integer, Unit>) progressCallback;
	}

	@Override
	public final long contentLength() {
		long length = this.file.length();
		this.totalLength = length;
		return length;
	}

	@Override
	public final MediaType contentType() {
		return null;
	}

	@Override
	public final void writeTo(BufferedSink bufferedSink) throws IOException {
		Source source = null;
		try {
			try {
				source = Okio.source(this.file);
				long written = 0;
				while (true) {
					// Reads at most 8192 bytes per pass straight into the sink's buffer.
					// emitCompleteSegments then pushes out full segments, so the whole file is not
					// held in memory.
					long read = source.read(bufferedSink.getBuffer(), 8192L);
					if (read == -1) {
						break;
					}
					written += read;
					bufferedSink.emitCompleteSegments();
					// Report progress as a percentage of the file length
					Function1<Integer, Unit> function1 = this.progressCallback;
					if (function1 != null) {
						// The percentage uses the bytes written so far. For example, a 20000-byte
						// file reports 40, 81, then 100.
						function1.invoke((int) (float) Math.floor(written * 100.0F / this.totalLength));
					}
				}
			} catch (Exception e) {
				// Failures are printed and rethrown; the finally block closes the source either
				// way.
				e.printStackTrace();
				throw e;
			}
		} finally {
			if (source != null) {
				source.close();
			}
		}
	}
}
