package app.banner3;

import androidx.lifecycle.ViewModel;

import app.callbacks2.BooleanHolder;

public final class MelraRaViewModel extends ViewModel {
    /**
     * Starts as null. MelraRaRequest posts TRUE after a successful start and never resets it.
     */
    public final BooleanHolder melraRaData = new BooleanHolder(null);
}
