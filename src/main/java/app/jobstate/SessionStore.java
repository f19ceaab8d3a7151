package app.jobstate;

/**
 * What a job's start hook hands back: how many steps it has prepared. Jobs that prepare nothing
 * return create() (none).
 */
public final class SessionStore {
    public final int count;

    public SessionStore(int count) {
        this.count = count;
    }

    public static SessionStore create() {
        return new SessionStore(0);
    }
}
