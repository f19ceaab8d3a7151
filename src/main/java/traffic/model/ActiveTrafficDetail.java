package traffic.model;

/**
 * One record of the active-traffic trackers; only records with a positive count are drained for
 * reporting.
 */
public final class ActiveTrafficDetail {
    public int count;
}
