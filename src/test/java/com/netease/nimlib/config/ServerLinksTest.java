/*
 * Checks how ServerLinks reads the server addresses in the SDK options: a default link that is set
 * comes back as given, and links left unset fall back to the local machine.
 */
package com.netease.nimlib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerLinksTest {

    @After
    public void tearDown() {
        // SdkContext is shared, so each test clears its configuration.
        SdkContext.config(null, null, null);
    }

    @Test
    public void configuredLinkIsUsedAndUnsetOnesGoToThisMachine() {
        SDKOptions options = new SDKOptions();
        ServerAddresses addresses = new ServerAddresses();
        addresses.defaultLink = "10.1.2.3:9000";
        options.serverConfig = addresses;
        // Only options are given; the context and the login stay null.
        SdkContext.config(null, null, options);

        assertEquals("10.1.2.3:9000", ServerLinks.getDefaultLink());
        // no IPv6 link and no backups configured: the fallbacks point at this machine
        assertEquals("127.0.0.1:8080", ServerLinks.getLinkIpv6());
        assertEquals("http://127.0.0.1:8080/lbs", ServerLinks.getLbs());
        // Having no backups gives an empty list, not null.
        assertTrue(ServerLinks.getDefaultLinkBackups().isEmpty());
    }
}
