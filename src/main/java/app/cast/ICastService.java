package app.cast;

/**
 * The cast service the live tool bar (LiveUtilBar) asks the app joint for: {@link #accept()} when
 * the cast panel is opened from the footer (after its 81925 event), {@link #show()} when the left
 * panel's entry is tapped. Nothing in the tree registers an implementation, so the bar's lookups
 * answer null and it stops at its null check.
 */
public interface ICastService {
    void accept();

    void show();
}
