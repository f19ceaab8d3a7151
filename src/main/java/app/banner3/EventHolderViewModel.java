package app.banner3;

/**
 * event is a plain mutable field that stays null until it is assigned.
 */
public final class EventHolderViewModel extends androidx.lifecycle.ViewModel {
    public BannerPagingSource event;
}
