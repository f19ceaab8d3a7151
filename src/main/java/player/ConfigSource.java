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
}
