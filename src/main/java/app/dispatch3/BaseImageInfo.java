/*
 * Abstract base for frame metadata types; adds nothing to FrameInfo's contract.
 */
package app.dispatch3;

public abstract class BaseImageInfo implements FrameInfo {
}
