package job.state;

import app.tasks.Task2;

/**
 * Task2 contract implemented by AbstractMideLix. It adds no members.
 */
public interface MideLix<MideLixParametersType> extends Task2<MideLixParametersType> {
}
