package app.dns;

/**
 * Single flag check; ActionLogger treats a null Enablement as enabled.
 */
public interface Enablement {
    boolean isEnabled2();
}
