package app.ui14;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.dispatch2.DispatchRunnable3;

/**
 * A base view model holding a LiveData instance.
 *
 * On creation a task for this holder is posted to the main thread.
 */
public abstract class LiveDataHolder<T> extends ViewModel {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final MutableLiveData<T> liveData = new MutableLiveData<>();

    public LiveDataHolder() {
        // Posted rather than run directly, so the task runs on the main thread after construction
        // finishes.
        handler.post(new DispatchRunnable3(this, 5));
    }
    public void notifyChanged() {
        ViewModelKt.getViewModelScope(this);
    }

    /** Hook for holders that register listeners (BlockListViewModel removes its store callbacks here); runs when the view model is cleared. */
    public void unsubscribe() {
    }

    @Override
    protected void onCleared() {
        unsubscribe();
    }
}
