package app.queue;

/** The kind of change PersistentQueue reports to its ChangeListeners. */
public enum ChangeType {
    Add,
    Update,
    UpdateAll,
    Remove,
    RemoveAll
}
