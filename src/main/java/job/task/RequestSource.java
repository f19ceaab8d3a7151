package job.task;

/**
 * Marker interface. AbstractMideLix requires the context listener to be non-null before wrapping
 * it.
 */
public interface RequestSource<MideLixParametersType> {
}
