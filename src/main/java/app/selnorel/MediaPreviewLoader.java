/*
 * Shows a preview of a picked LocalMedia inside a MediaAttachController. It resolves the media's
 * path through MediaPaths, and a null path, an empty path or one that names a directory clears the
 * controller's selected media instead. Otherwise it releases any existing preview player and
 * builds a new MediaPreviewPlayer on the application context, the controller's player container
 * and the owner's lifecycle scope. It then launches a MediaPreviewTask on the main dispatcher in
 * the player's scope and stores the player on the controller, so the next run can release it.
 */
package app.selnorel;

import kotlin.ResultKt;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import mediaupload.MediaPreviewPlayer;
import mediaupload.MediaPreviewTask;

import mediautil.MediaPaths;

public final class MediaPreviewLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocalMedia media;
    public final MediaAttachController controller;

    public MediaPreviewLoader(LocalMedia media, MediaAttachController controller, kotlin.coroutines.Continuation<? super MediaPreviewLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.media = media;
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MediaPreviewLoader(media, controller, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaPreviewLoader) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This body has no suspension point, so it keeps no label and every call runs from the
        // top.
        ResultKt.throwOnFailure(result);
        LocalMedia media = this.media;
        String path = MediaPaths.Companion.getPath(media);
        MediaAttachController controller = this.controller;
        if (path != null && path.length() != 0) {
            // A directory gets the same handling as a missing path: the selection is cleared and
            // no player is built.
            if (new File(path).isDirectory()) {
                controller.clearSelectedMedia();
                return kotlin.Unit.INSTANCE;
            }
            // Releases the previous preview before a new one is created
            MediaPreviewPlayer previous = controller.previewPlayer;
            if (previous != null) {
                previous.release();
            }
            Context applicationContext = controller.context.getApplicationContext();
            LifecycleCoroutineScope lifecycleScope = lifecycleext.LifecycleScopes.lifecycleScope(controller.owner);
            // The player is bound to the owner's lifecycle scope, and it becomes the scope that
            // the preview task below is launched in.
            MediaPreviewPlayer player = new MediaPreviewPlayer(applicationContext, controller.playerContainer, lifecycleScope);
            String playerPath = MediaPaths.Companion.getPath(media);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = (kotlinx.coroutines.scheduling.DefaultScheduler) kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            MediaPreviewTask task = new MediaPreviewTask(playerPath, player, media, null);
            // The task receives the path read a second time from MediaPaths and runs on the main
            // dispatcher. The controller is updated only after the launch, so previewPlayer refers
            // to the player built by the latest run.
            kotlinx.coroutines.BuildersKt.launch(player.scope, mainDispatcher, null, task, 2);
            controller.previewPlayer = player;
            return kotlin.Unit.INSTANCE;
        }
        controller.clearSelectedMedia();
        return kotlin.Unit.INSTANCE;
    }
}
