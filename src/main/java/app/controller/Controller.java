package app.controller;

import app.jobs.JobCallbacks;
import app.jobs.JobSpec;

/**
 * The tracker's controller role (Tracker2): the modules a ServiceRegistry loads register their
 * jobs and conditions with its scheduler through it.
 */
public interface Controller {
    void registerModule(JobCallbacks jobCallbacks);

    void registerHandler(JobSpec job);
}
