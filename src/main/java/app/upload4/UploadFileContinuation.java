/*
 * Holds the continuation state for UploadViewModel2.uploadFile: the values that function needs
 * after its suspension (file entry, status, listener, file), plus label and the resumed result.
 * invokeSuspend stores the result, sets the high bit of label as a resumption marker, and calls
 * uploadFile again. uploadFile then clears that bit and reuses this object. It passes null for the
 * file and listener, because the label-1 branch restores them from these fields.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;

public final class UploadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public files.FileEntry fileInfo;
    public kotlin.jvm.functions.Function2 listener;
    public File file;
    public int label;
    public Object result;
    public UploadStatus status;
    public final UploadViewModel2 owner;
    public UploadViewModel2 viewModel;

    public UploadFileContinuation(UploadViewModel2 uploadViewModel, kotlin.coroutines.Continuation<? super UploadFileContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = uploadViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return UploadViewModel2.uploadFile(this.owner, null, null, this);
    }
}
