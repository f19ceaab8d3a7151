/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.push.net.lbs.IPVersion;
import java.io.Serializable;
import java.util.List;
import java.util.Set;

/** Addresses of the IM service: address book (lbs), link, file upload/download. Set them to reach a private deployment. */
public class ServerAddresses implements Serializable {
    public String module;
    public int publicKeyVersion;
    public String lbs;
    public List<String> lbsBackup;
    public String defaultLink;
    public List<String> defaultLinkBackup;
    public String linkIpv6;
    public IPVersion ipProtocolVersion = IPVersion.IPV4;
    public String probeIpv4Url;
    public String probeIpv6Url;
    public String nosUploadLbs;
    public String nosUploadDefaultLink;
    public String nosUpload;
    public boolean nosSupportHttps = true;
    public String nosDownloadUrlFormat;
    public String nosDownload;
    public String nosAccess;
    public Set<String> nosDownloadSet;
    public boolean nosCdnEnable = true;
    public String ntServerAddress;
    public String bdServerAddress;
    public boolean test;
    public boolean dedicatedClusteFlag;
    public int negoKeyNeca = 1;
    public int negoKeyEncaKeyVersion;
    public String negoKeyEncaKeyParta;
    public String negoKeyEncaKeyPartb;
    public int commEnca = 1;
    public NimHandshakeType handshakeType;
    public String compassDataEndpoint;
}
