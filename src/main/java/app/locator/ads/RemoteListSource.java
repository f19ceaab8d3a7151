/*
 * Suspend-style contract for loading a list of UploadTask items for a string and saving a list
 * back for it.
 */
package app.locator.ads;

import java.util.ArrayList;
import java.util.List;

import app.core3.Result2;
import app.upload3.UploadTask;

public interface RemoteListSource {
    Object searchItems(String str, kotlin.coroutines.Continuation<? super Result2<? extends List<UploadTask>>> continuation);

    Object uploadItems(String str, ArrayList list, kotlin.coroutines.Continuation continuation);
}
