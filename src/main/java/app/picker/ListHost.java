package app.picker;

/**
 * Marker type for the list screen. Presenters cast it to AppPickerActivity.
 */
public interface ListHost {

}
