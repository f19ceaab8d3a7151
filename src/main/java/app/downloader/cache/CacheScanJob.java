/*
 * Rebuilds the cache index as a coroutine body: every file in the configured directory and every
 * stored progress row is turned into a Segment, valid ones are passed to CacheLookup.INSTANCE and
 * invalid ones are deleted. When the scan finishes it opens DownloadCache.ready, releasing threads
 * blocked in obtainEntry or awaitAndDelete. DownloadCache.config must be set first, or the job
 * throws IllegalStateException before ready is opened.
 */
package app.downloader.cache;

import StringDecoder.StringDecoder;

import app.download.dao.ProgressSnapshot;
import app.service3.AppServiceLocator;
import app.storage.FileUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class CacheScanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CacheScanJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; each run starts from a new instance bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new CacheScanJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance and runs its body straight away, with Unit as the resumed value.
        return ((CacheScanJob) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (DownloadCache.config == null) {
            String message = StringDecoder.decode("Poce! ar!fascMtigaelheanr C niesfg!");
            throw new IllegalStateException(message.toString());
        } else {
            CacheLookup findCache = CacheLookup.INSTANCE;
            File[] directoryFiles = DownloadCache.config.directory.listFiles();
            // If listFiles returns null, both the file pass and the database pass are skipped, but
            // ready is still opened.
            if (directoryFiles != null) {
                // files on disk that cannot be read back as segments are removed
                for (File file : directoryFiles) {
                    Segment segment = Segment.Factory.fromFile(file);
                    if (segment != null) {
                        findCache.invoke(segment);
                    } else {
                        FileUtils.deleteFile(AppServiceLocator.getContext(), file);
                    }
                }

                // Database failures are only printed, so the scan still reaches ready.open() and
                // waiting callers are released.
                try {
                    Iterable all = DownloadCache.database.infoDao().getAll();
                    if (all != null) {
                        for (ProgressSnapshot entity : (Iterable<ProgressSnapshot>) all) {
                            Segment segment = Segment.Factory.fromSource(entity);
                            if (segment != null) {
                                findCache.invoke(segment);
                            } else {
                                DownloadCache.database.infoDao().delete(entity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            DownloadCache.ready.open();
            return Unit.INSTANCE;
        }
    }
}
