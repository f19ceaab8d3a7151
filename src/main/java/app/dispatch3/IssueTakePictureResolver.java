/*
 * Future resolver that turns a request builder into a pending capture request. When its completer
 * is attached, the request gets a callback that settles the future, is built, and is appended to
 * the caller's pending list.
 */
package app.dispatch3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

import app.support.AppContextHolder;
import app.support.Item;

public final class IssueTakePictureResolver implements CallbackToFutureAdapter.Resolver {

    public final StillCapture camera;

    public final Item stage;

    public final List pendingRequests;

    public final AppContextHolder.Builder builder;

    public IssueTakePictureResolver(StillCapture camera, AppContextHolder.Builder builder, ArrayList pendingReqs, Item stage){
        this.camera = camera;
        this.builder = builder;
        this.pendingRequests = pendingReqs;
        this.stage = stage;
    }
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CaptureRequestCallback callback = new CaptureRequestCallback(completer);
        // The callback must be added before build, or the built request would carry nothing that
        // completes this future.
        builder.addCallback(callback);
        AppContextHolder captureRequest = builder.build();
        pendingRequests.add(captureRequest);
        stage.getId();
        return "issueTakePicture[stage=0]";
    }
}
