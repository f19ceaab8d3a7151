/*
 * Coroutine body that deletes the local file behind the presenter's selected media. create builds
 * a fresh instance bound to the same presenter, and invoke creates an instance and runs it,
 * ignoring the scope argument. invokeSuspend does the work in one step without suspending. Nothing
 * happens when the presenter holds no media or its path cannot be resolved, and the result of
 * delete is ignored.
 */
package app.selnorel;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import app.upload4.UploadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteMediaFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoUploadPresenter presenter;

    public DeleteMediaFileJob(VideoUploadPresenter videoUploadPresenter, Continuation<? super DeleteMediaFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = videoUploadPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMediaFileJob(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteMediaFileJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any file is touched.
        ResultKt.throwOnFailure(obj);
        LocalMedia localMedia = this.presenter.media;
        if (localMedia != null) {
            String strResolvePath = UploadViewModel.PathResolver.resolvePath(localMedia);
            if (strResolvePath != null) {
                new File(strResolvePath).delete();
            }
        }
        return Unit.INSTANCE;
    }
}
