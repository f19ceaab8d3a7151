package buffer;

/**
 * The output flags a pipeline buffer carries (MediaBuffer.getOutput/setOutput). A buffer taken
 * from a pool starts with, and is reset to, NONE: no flag set.
 */
public enum BufferInfo {
    NONE
}
