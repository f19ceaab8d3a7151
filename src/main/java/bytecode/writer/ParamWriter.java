package bytecode.writer;

/**
 * Writes a value under a parameter (ConfigHelpers.setAndGet).
 */
public interface ParamWriter {
    void write(int value, String param);
}
