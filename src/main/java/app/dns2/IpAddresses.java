/*
 * Stores delimited IPv4 and IPv6 address strings read by Gson and splits them into lists on
 * demand.
 */
package app.dns2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public final class IpAddresses implements Serializable {
    @SerializedName("ipv4")
    private String ipv4;
    @SerializedName("ipv6")
    private String ipv6;

    public final List<String> getIpv4List() {
        String ipv4 = this.ipv4;
        // A null ipv4 gives an empty list. Empty pieces are kept, so an empty string yields one
        // empty entry.
        return ipv4 != null ? StringsKt.split(ipv4, new String[]{StringDecoder.decode(",")}, false, 0) : EmptyList.INSTANCE;
    }

    @Override
    public final String toString() {
        Collection<String> ipv4List = (Collection) getIpv4List();
        String ipv6 = this.ipv6;
        // IPv6 entries come first, then IPv4, printed in the list's bracketed form.
        return CollectionsKt.plus((Iterable) (ipv6 != null ? StringsKt.split(ipv6, new String[]{StringDecoder.decode(",")}, false, 0) : EmptyList.INSTANCE),
                ipv4List).toString();
    }
}
