/*
 * Checks that RemoteConfig2 reads every value from the SessionConfig held by Launcher's singleton
 * at the time of the call, keeping no copy of its own. Strings fall back to the empty string and
 * flags to false when there is no config or a field is null. The getters map onto fields with
 * other names: subtitle gives the API key, message the channel, negativeText the server URL,
 * fullscreen enabled, locked secure and dismissOnBack beta. tearDown clears the singleton's config
 * so that tests stay independent.
 */
package app.identity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.launch2.Launcher;
import app.session5.SessionConfig;

import org.junit.After;
import org.junit.Test;

public class RemoteConfig2Test {
    private final RemoteConfig2 config = new RemoteConfig2();

    @After
    public void tearDown() {
        Launcher.getInstance().config = null;
    }

    @Test
    public void withoutSessionConfigStringsAreEmptyAndFlagsFalse() {
        Launcher.getInstance().config = null;
        assertEquals("", config.getApiKey());
        assertEquals("", config.getRegion());
        assertFalse(config.isEnabled());
        assertFalse(config.isSecure());
    }

    @Test
    public void gettersFollowTheCurrentSessionConfigFields() {
        SessionConfig session = new SessionConfig();
        session.subtitle = "key";
        session.message = "chan";
        session.negativeText = "url";
        session.fullscreen = true;
        session.locked = true;
        Launcher.getInstance().config = session;
        assertEquals("key", config.getApiKey());
        assertEquals("chan", config.getChannel());
        assertEquals("url", config.getServerUrl());
        assertTrue(config.isEnabled());
        assertTrue(config.isSecure());
        assertFalse(config.isBeta());
        // Changing the field after the config was installed still shows up, which proves the
        // getter reads the live object.
        session.dismissOnBack = true;
        assertTrue(config.isBeta());
    }

    @Test
    public void nullStringFieldFallsBackToEmpty() {
        SessionConfig session = new SessionConfig();
        session.positiveText = null;
        Launcher.getInstance().config = session;
        assertEquals("", config.getRegion());
    }
}
