/*
 * Holds whether a state starts complete; completed() gives the true case.
 */
package job.state;

public final class Verdict {

    public final boolean complete;

    public Verdict(boolean complete) {
        this.complete = complete;
    }

    public final static Verdict completed() {
        return new Verdict(true);
    }
}
