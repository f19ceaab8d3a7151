/*
 * Resolves the server addresses the SDK uses. Each getter prefers a field of the ServerAddresses
 * object from SdkContext and otherwise falls back, either to DefaultServerLinks.instance or to a
 * decoded constant. Every call reads SdkContext.getServerAddresses() again, so a later change to
 * that object shows on the next call. A null configuration, a null or empty string, and a null or
 * empty list all count as not set. The two static lists built here are not read by any getter in
 * this class.
 */
package com.netease.nimlib.config;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.NimHandshakeType;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerLinks {

    /**
     * Filled once by the static block with four decoded entries; the list is a mutable ArrayList
     * shared across the package.
     */
    static final List<String> defaultLinks;
    /**
     * Starts and stays empty here.
     */
    static final List<String> defaultLinkBackups;

    static {
        // Capacity zero only sizes the first backing array; the list grows as the four add calls
        // run.
        defaultLinks = new ArrayList<>(0);
        String robot1st = StringDecoder.decode("lhe4at4zekeinns-:..1amg-i03");
        defaultLinks.add(robot1st);
        String robot2nd = StringDecoder.decode("lhe4at4zekeinns-:..2amg-i03");
        defaultLinks.add(robot2nd);
        String bbt = StringDecoder.decode("ley.isx:dumgi3hogc-4nenwf4-.zkn-");
        defaultLinks.add(bbt);
        String c2 = StringDecoder.decode("38413.2:1.705.5744");
        defaultLinks.add(c2);

        defaultLinkBackups = new ArrayList<>(0);
    }

    /**
     * Returns the configured lbs unless the config is null or lbs is null or empty. For example,
     * lbs equal to "" yields DefaultServerLinks' value.
     */
    public static String getLbs() {
        String lbs;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        lbs = serverAddresses == null ? null : serverAddresses.lbs;
        if (TextUtils.isEmpty(lbs)) {
            return DefaultServerLinks.instance.getLbs();
        } else {
            return lbs;
        }
    }

    /**
     * Same rule for lists: a null or empty lbsBackup gives the default backups. A non-empty list
     * is returned as the configuration's own reference, not a copy, so changes to it by a caller
     * change the configuration.
     */
    public static List<String> getLbsBackups() {
        List<String> lbsBackups;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        lbsBackups = serverAddresses == null ? null : serverAddresses.lbsBackup;
        if (CollectionUtils.isEmpty(lbsBackups)) {
            return DefaultServerLinks.instance.getLbsBackups();
        } else {
            return lbsBackups;
        }
    }

    /**
     * Falls back to DefaultServerLinks when no IPv4 probe URL is set.
     */
    public static String getProbeIpv4Url() {
        String probeIpv4Url;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        probeIpv4Url = serverAddresses == null ? null : serverAddresses.probeIpv4Url;
        if (TextUtils.isEmpty(probeIpv4Url)) {
            return DefaultServerLinks.instance.getProbeIpv4Url();
        } else {
            return probeIpv4Url;
        }
    }

    /**
     * Same pattern as the IPv4 probe, with its own default.
     */
    public static String getProbeIpv6Url() {
        String probeIpv6Url;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        probeIpv6Url = serverAddresses == null ? null : serverAddresses.probeIpv6Url;
        if (TextUtils.isEmpty(probeIpv6Url)) {
            return DefaultServerLinks.instance.getProbeIpv6Url();
        } else {
            return probeIpv6Url;
        }
    }

    /**
     * Falls back to DefaultServerLinks' default link when the config has none.
     */
    public static String getDefaultLink() {
        String defaultLink;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        defaultLink = serverAddresses == null ? null : serverAddresses.defaultLink;
        if (TextUtils.isEmpty(defaultLink)) {
            return DefaultServerLinks.instance.getDefaultLink();
        } else {
            return defaultLink;
        }
    }

    /**
     * A configured non-empty list is returned by reference; an empty one defers to the defaults.
     */
    public static List<String> getDefaultLinkBackups() {
        List<String> defaultLinkBackup;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        defaultLinkBackup = serverAddresses == null ? null : serverAddresses.defaultLinkBackup;
        if (CollectionUtils.isEmpty(defaultLinkBackup)) {
            return DefaultServerLinks.instance.getDefaultLinkBackups();
        } else {
            return defaultLinkBackup;
        }
    }

    /**
     * With no IPv6 link configured, this returns the general default link from DefaultServerLinks,
     * the same value getDefaultLink falls back to.
     */
    public static String getLinkIpv6() {
        String linkIpv6;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        linkIpv6 = serverAddresses == null ? null : serverAddresses.linkIpv6;
        if (TextUtils.isEmpty(linkIpv6)) {
            return DefaultServerLinks.instance.getDefaultLink();
        } else {
            return linkIpv6;
        }
    }


    // 获取上传lbs地址
    public static String getNosUploadLbs() {
        // From here on, the fallback is a decoded constant in this class rather than a
        // DefaultServerLinks value.
        String nosUploadLbs;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        nosUploadLbs = serverAddresses == null ? null : serverAddresses.nosUploadLbs;
        if (TextUtils.isEmpty(nosUploadLbs)) {
            nosUploadLbs = StringDecoder.decode("hw2b/7tnt/n:ens1ospa.l/st.");
        }
        return nosUploadLbs;
    }

    // 获取上传默认的地址
    public static String getNosUploadDefaultLink() {
        // Uses a configured non-empty value, otherwise a decoded constant.
        String nosUploadDefaultLink;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        nosUploadDefaultLink = serverAddresses == null ? null : serverAddresses.nosUploadDefaultLink;
        if (TextUtils.isEmpty(nosUploadDefaultLink)) {
            nosUploadDefaultLink = StringDecoder.decode("hn1to1p-eunpt./s.7t/zh:2s");
        }
        return nosUploadDefaultLink;
    }

    // 获取上传的默认地址
    public static String getNosUpload() {
        // Same fallback rule as the two getters above.
        String nosUpload;
        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        nosUpload = serverAddresses == null ? null : serverAddresses.nosUpload;
        if (TextUtils.isEmpty(nosUpload)) {
            nosUpload = StringDecoder.decode("n1t.s7hueno-21p.z");
        }

        return nosUpload;
    }

    /**
     * A null or empty format from the config is replaced by a decoded constant; the string is
     * returned as it is, without any substitution.
     */
    public static String getNosDownloadUrlFormat() {
        String nosDownloadUrlFormat;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        nosDownloadUrlFormat = serverAddresses == null ? null : serverAddresses.nosDownloadUrlFormat;
        if (TextUtils.isEmpty(nosDownloadUrlFormat)) {
            nosDownloadUrlFormat = StringDecoder.decode("{-emt}t{ud.}sicnjoonb.beetensceak/");
        }
        return nosDownloadUrlFormat;
    }

    // 下载地址
    public static String getNosDownload() {
        // Falls back to a decoded constant.
        String nosDownload;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        nosDownload = serverAddresses == null ? null : serverAddresses.nosDownload;
        if (TextUtils.isEmpty(nosDownload)) {
            nosDownload = StringDecoder.decode("nas.t.mooeesnce");
        }
        return nosDownload;
    }

    /**
     * Has no default: an empty string is turned into null, so callers need only a null check to
     * see that nothing is configured.
     */
    public static String getNosAccess() {
        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        String nosAccess = serverAddresses == null ? null : serverAddresses.nosAccess;

        if (TextUtils.isEmpty(nosAccess)) {
            nosAccess = null;
        }

        return nosAccess;
    }

    /**
     * Gives V1 when the config is null or its handshakeType is null; otherwise the configured
     * type.
     */
    public static NimHandshakeType getHandshakeType() {
        NimHandshakeType type = NimHandshakeType.V1;

        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        if (serverAddresses == null) {
            return type;
        }

        return serverAddresses.handshakeType != null ? serverAddresses.handshakeType : type;
    }
}
