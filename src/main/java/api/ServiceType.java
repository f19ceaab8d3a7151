package api;

/**
 * The app's backend services and where each one is reached. The backend is not here: every base
 * URL and socket address points at the host and port of the setting below, this machine unless
 * the system properties {@code app.server.host} / {@code app.server.port} say otherwise.
 */
public enum ServiceType {
    Account,
    Assets,
    Call,
    CancelPayChecksum,
    CommonConfig,
    Content,
    Dev,
    Feedback,
    GoldenEyeConfig,
    IpAddress,
    LoginAccount,
    MeetMatch,
    Reco,
    Statistics,
    SubFcmToken,
    Upload,
    User,
    WebSocket;

    /** Host every service is reached on. */
    public static volatile String host = System.getProperty("app.server.host", "127.0.0.1");

    /** Port every service is reached on. */
    public static volatile int port = Integer.getInteger("app.server.port", 8080);

    /** The service's own key: its path segment on the host, also handed on where a token is asked. */
    public final String value;

    ServiceType() {
        this.value = name().toLowerCase(java.util.Locale.ROOT);
    }

    public String getServiceName() {
        return value;
    }

    public String key() {
        return value;
    }

    /** Base URL of the service's HTTP API (ends with '/', as Retrofit needs). */
    public String baseUrl() {
        return "http://" + host + ":" + port + "/" + value + "/";
    }

    /** Address of the service: a ws:// URL for the socket service, the base URL for the others. */
    public String resolve() {
        return this == WebSocket ? "ws://" + host + ":" + port + "/" + value : baseUrl();
    }

    /** The service's name and base URL, for logs. */
    public String describe() {
        return name() + " " + baseUrl();
    }
}
