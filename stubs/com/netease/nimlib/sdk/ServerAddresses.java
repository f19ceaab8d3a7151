/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.push.net.lbs.IPVersion;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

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

    /** The addresses as JSON (the options report); absent values are left out. */
    public JSONObject toJson() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("module", module);
        map.put("public_key_version", publicKeyVersion);
        map.put("lbs", lbs);
        map.put("lbs_backup", lbsBackup);
        map.put("default_link", defaultLink);
        map.put("default_link_backup", defaultLinkBackup);
        map.put("link_ipv6", linkIpv6);
        map.put("ip_protocol_version", ipProtocolVersion == null ? null : ipProtocolVersion.name());
        map.put("probe_ipv4_url", probeIpv4Url);
        map.put("probe_ipv6_url", probeIpv6Url);
        map.put("nos_upload_lbs", nosUploadLbs);
        map.put("nos_upload_default_link", nosUploadDefaultLink);
        map.put("nos_upload", nosUpload);
        map.put("nos_support_https", nosSupportHttps);
        map.put("nos_download_url_format", nosDownloadUrlFormat);
        map.put("nos_download", nosDownload);
        map.put("nos_access", nosAccess);
        map.put("nos_download_set", nosDownloadSet);
        map.put("nos_cdn_enable", nosCdnEnable);
        map.put("nt_server_address", ntServerAddress);
        map.put("bd_server_address", bdServerAddress);
        map.put("test", test);
        map.put("dedicated_cluster_flag", dedicatedClusteFlag);
        map.put("nego_key_neca", negoKeyNeca);
        map.put("nego_key_enca_key_version", negoKeyEncaKeyVersion);
        map.put("comm_enca", commEnca);
        map.put("handshake_type", handshakeType == null ? null : String.valueOf(handshakeType));
        map.put("compass_data_endpoint", compassDataEndpoint);
        for (java.util.Iterator<Object> it = map.values().iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                it.remove();
            }
        }
        return new JSONObject(map);
    }
}
