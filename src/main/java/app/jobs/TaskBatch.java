package app.jobs;

import logging.TaggedLogger;

import java.util.List;

/**
 * A named batch of the tracker's actions, with the logger tagged by its name.
 */
public abstract class TaskBatch {
    public final String name;
    public final List actions;
    public final TaggedLogger logger;

    public TaskBatch(String name, List actions, TaggedLogger logger) {
        this.name = name;
        this.actions = actions;
        this.logger = logger;
    }
}
