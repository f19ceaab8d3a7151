package player;

import app.country.ThirdLoginActivity;

/**
 * Exposes a name, token and URL, and accepts completion callbacks.
 */
public interface ConfigSource {
    String getName();

    void setHandler(Completion completion);

    void setCallback(ThirdLoginActivity thirdLoginActivity);

    void refresh();

    String getToken();

    String getUrl();

    /*
     * The names the login code reads the same values by: the Facebook app id (FacebookLogin's
     * access token default, AppSession's default app id) is the name, the client token (the user id
     * default / default client token) is the token; openProfile opens the login page setCallback
     * opens, and execute hands the completion over like setHandler.
     */
    default String getAccessToken() {
        return getName();
    }

    default String getDefaultAppId() {
        return getName();
    }

    default String getUserId() {
        return getToken();
    }

    default String getDefaultClientToken() {
        return getToken();
    }

    default void openProfile(ThirdLoginActivity thirdLoginActivity) {
        setCallback(thirdLoginActivity);
    }

    default void execute(Completion completion) {
        setHandler(completion);
    }
}
