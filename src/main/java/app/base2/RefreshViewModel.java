/*
 * ViewModel whose final onCleared runs onRefresh, an empty hook that subclasses may override.
 */
package app.base2;

import androidx.lifecycle.ViewModel;

public abstract class RefreshViewModel extends ViewModel {
    public void onRefresh() {
    }

    @Override
    public final void onCleared() {
        onRefresh();
    }
}
