package redirect;

/** The activity redirect state as the RPC reports it: the activity's type, its active flag and how long it stays in effect. */
public final class RedirectInfo {
    public final int actType;
    public final int actActive;
    public final long actEffectiveSec;

    public RedirectInfo(int actType, int actActive, long actEffectiveSec) {
        this.actType = actType;
        this.actActive = actActive;
        this.actEffectiveSec = actEffectiveSec;
    }
}
