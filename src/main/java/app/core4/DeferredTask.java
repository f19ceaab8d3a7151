/*
 * Runnable that, in mode 0, describes a file and hands it to the ExecutorHolder's onSuccess
 * callback. It builds an UploadFileInfo from the duration, the file's MD5 (or a decoded default
 * when hashing returns null), a fixed extension string and the file length. The only constructor
 * sets mode 0, and other modes do nothing.
 */
package app.core4;

import kotlin.jvm.functions.Function2;
import unnamed.FileUtils;
import app.upload3.UploadFileInfo;
import StringDecoder.StringDecoder;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class DeferredTask implements Runnable {
    public final Object source;
    public final int mode;
    public final long durationMillis;
    public final Object argument;

    public DeferredTask(long j, File file, ExecutorHolder recorder) {
        this.mode = 0;
        this.durationMillis = j;
        this.source = file;
        this.argument = recorder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                File file = (File) this.source;
                ExecutorHolder recorder = (ExecutorHolder) this.argument;
                // Converting milliseconds to milliseconds leaves the value unchanged, so this only
                // narrows the long to int. A duration above Integer.MAX_VALUE wraps.
                int millis = (int) TimeUnit.MILLISECONDS.toMillis(this.durationMillis);
                String md5 = FileUtils.fileMd5(file);
                String hash = md5 == null ? StringDecoder.decode("") : md5;
                String extension = StringDecoder.decode(".aca");
                // The length is narrowed to int as well, so files over Integer.MAX_VALUE bytes
                // give a wrapped size.
                int length = (int) file.length();
                UploadFileInfo result = new UploadFileInfo(millis, hash, StringDecoder.decode(""), extension, length);
                Function2 onComplete = recorder.onSuccess;
                // With no callback set, the info is built and then discarded.
                if (onComplete != null) {
                    onComplete.invoke(file, result);
                }
                break;
            }
            default:
                break;
        }
    }
}
