package app.jobs;

import logging.TaggedLogger;

import java.util.List;

/**
 * A named, long-lived group of the tracker's jobs (a queue's jobs or the configuration's), kept
 * with the logger tagged by its name.
 */
public abstract class PersistentJob {
    public final String name;
    public final List jobs;
    public final TaggedLogger logger;

    public PersistentJob(String name, List jobs, TaggedLogger logger) {
        this.name = name;
        this.jobs = jobs;
        this.logger = logger;
    }
}
