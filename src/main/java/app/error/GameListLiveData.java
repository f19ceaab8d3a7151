package app.error;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData of a screen's loaded value, with the load states its view models publish next to it.
 * The int constructor is the one Java callers use for "no initial value".
 */
public class GameListLiveData<T> extends MutableLiveData<T> {

    /** The steps of one load, in the order a view model sets them. */
    public enum LoadState {
        LOADING,
        SUCCESS,
        ERROR,
        CANCEL
    }

    /** The step of the current load (ViewModelBase.setState writes it before its event). */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    /** The last load's error (BaseViewModel stores it before its error event). */
    public final MutableLiveData<ErrorInfo> errorState = new MutableLiveData<>();

    public GameListLiveData() {
        super();
    }

    public GameListLiveData(int mask) {
        super();
    }

    /** The value held now, or null before the first one. */
    public T current() {
        return getValue();
    }

    /**
     * Observes the loaded values for owner's lifetime; a null value (nothing loaded yet, or
     * cleared) is not handed on, so the observer only sees data.
     */
    public void observeData(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, value -> {
            if (value != null) {
                observer.onChanged(value);
            }
        });
    }

    /** Observes every value for owner's lifetime, null included (the observer checks it). */
    public void subscribe(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /**
     * Hands data's load errors (the ErrorInfo of each failed load) to observer for as long as the
     * app runs; there is no owner to end it.
     */
    public static void observeError(GameListLiveData<?> data, Observer<? super ErrorInfo> observer) {
        data.errorState.observeForever(error -> {
            if (error != null) {
                observer.onChanged(error);
            }
        });
    }

    /** Publishes value: at once on the main thread, posted to it from any other thread. */
    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
