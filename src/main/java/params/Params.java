package params;

/**
 * Request parameters.
 */
public final class Params {
    private Params() {
    }

    /** Makes the parameter named by the given key. */
    public interface ParamBuilder {
        String build(String key);
    }
}
