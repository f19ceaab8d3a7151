package com.netease.yunxin.artemis.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A key under eight characters is refused; empty text gives null, and text that cannot be decrypted comes back as it came. */
@RunWith(RobolectricTestRunner.class)
public class DesDecryptorTest {
    private static final String KEY = "k3y-0f-8+";

    @Test
    public void emptyGivesNullAndUndecryptableTextComesBackUnchanged() {
        assertNull(DesDecryptor.decryptDes(KEY, ""));
        assertNull(DesDecryptor.decryptDes(KEY, null));
        assertEquals("plain text", DesDecryptor.decryptDes(KEY, "plain text"));
    }

    @Test(expected = RuntimeException.class)
    public void keyShorterThanEightIsRefused() {
        DesDecryptor.decryptDes("short", "abc");
    }
}
