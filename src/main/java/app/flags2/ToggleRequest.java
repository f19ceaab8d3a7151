package app.flags2;

/**
 * A request for one remote toggle ({@link Toggle}): what it is keyed by and the user it is asked
 * for.
 */
public final class ToggleRequest {
    public final ToggleKind kind;
    public final String userId;

    public ToggleRequest(ToggleKind kind, String userId) {
        this.kind = kind;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleRequest)) return false;
        ToggleRequest other = (ToggleRequest) o;
        return kind == other.kind && (userId == null ? other.userId == null : userId.equals(other.userId));
    }

    @Override
    public int hashCode() {
        return 31 * (kind == null ? 0 : kind.hashCode()) + (userId == null ? 0 : userId.hashCode());
    }
}
