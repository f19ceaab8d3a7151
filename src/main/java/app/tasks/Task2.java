package app.tasks;

import java.util.List;

/**
 * Something a JobScheduler runs or waits on: a job or a condition. It is identified by its id,
 * lists the ids it depends on, gets the scheduler's context once, and is told after every change
 * whether its dependencies are met.
 */
public interface Task2<P> {
    String getId();

    List<String> getDependencies();

    void attachContext(JobContext<P> context);

    void setReady(boolean isReady);

    boolean isCompleted();
}
