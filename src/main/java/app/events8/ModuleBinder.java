/*
 * Binds a FragmentCallbacks delegate, returning a DelegatingPresenter for it, and sets an
 * EventCallback listener.
 */
package app.events8;

import app.ui14.DelegatingPresenter;

public interface ModuleBinder<T> {

    DelegatingPresenter<T> setDelegate(FragmentCallbacks<T> delegate);

    void setEventListener(EventCallback callback);
}
