package app.model;

/**
 * The app-config part of the account/install answer the config and session requests return
 * (the same object also reads as {@link AccountData}).
 */
public interface ConfigData {
    /** The country/region code the server assigns, or null. */
    String getRegionCode();

    /** 1 asks the client to report its install details again. */
    int getReportFlag();
}
