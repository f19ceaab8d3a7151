package base;

/** The marker the app's callbacks implement (PayCallback); it declares no members. */
public interface Callback {
}
