package app.job;

/**
 * An init-config section for a referrer lookup through content providers (LanvaFenJob): whether
 * it runs, the provider authorities to ask and the path to query. The tree gives no hosts or path,
 * so the lookup finds no provider (plain defaults, as RetryConfig's).
 */
public final class HostConfig {
    public boolean enabled = true;
    public String[] hosts = new String[0];
    public String path = null;
}
