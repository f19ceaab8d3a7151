package com.netease.nimlib.net.connect;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The link layer turns server addresses into raw bytes before it connects. */
public class IpAddressUtilTest {

    @Test
    public void ipv4KeepsEachOctetsBitPattern() {
        assertArrayEquals(new byte[] {(byte) 192, (byte) 168, 1, (byte) 200},
                IpAddressUtil.parseIpv4("192.168.1.200"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void ipv4OctetAbove255IsRefused() {
        IpAddressUtil.parseIpv4("10.0.0.256");
    }

    @Test(expected = IllegalArgumentException.class)
    public void ipv4WithThreePartsIsRefused() {
        IpAddressUtil.parseIpv4("10.0.1");
    }

    @Test
    public void ipv6GapFillsZerosBetweenTheGroups() {
        byte[] expected = new byte[16];
        expected[0] = (byte) 0xfe;
        expected[1] = (byte) 0x80;
        expected[14] = 0x12;
        expected[15] = 0x34;
        assertArrayEquals(expected, IpAddressUtil.parseIpv6("[fe80::1234]"));
    }

    @Test
    public void ipv6LeadingGapFillsZerosBeforeTheGroup() {
        byte[] expected = new byte[16];
        expected[15] = 1;
        assertArrayEquals(expected, IpAddressUtil.parseIpv6("::1"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void ipv6WithTwoGapsIsRefused() {
        IpAddressUtil.parseIpv6("1::2::3");
    }
}
