/*
 * Contract for processing a CompressedBlob together with the UserRecord it belongs to.
 */
package app.api2;

public interface Processor {
    void process(UserRecord env, CompressedBlob msg);
}
