/*
 * Session contract that adds identifiers, a token, profile fields such as region, locale, email
 * and gender, and lifecycle calls to Named.
 */
package app.api2;

import com.prirerex.lib.scommon.Gender;

public interface UserSession extends Named {

    String getSessionId();

    String getToken();

    String getUid();

    void close();

    String getRegion();

    String getCity();

    String getLocale();

    String getDisplayName();

    void pause();

    String getEmail();

    Gender getGender();

    String getAvatarUrl();

    void clear();

    void refresh();

    void reset();
}
