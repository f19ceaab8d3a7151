/*
 * Static helpers for string emptiness checks, path and file-extension parsing, MIME lookup, JSON
 * detection, UUID text, byte-buffer dumps and text summaries of server addresses and the device.
 * The methods keep no shared state, so they can be called in any order. getMimeType builds on
 * getFileExtension. bytesToString and decodeUtf8 read the buffer's backing array from index zero
 * up to the smaller of its limit and a caller cap, regardless of the buffer's position.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.ServerAddresses;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一些工具类方法的集合
 */
public class CommonUtils {
    /**
     * A null reference counts as empty, and a length is never negative, so this holds exactly for
     * null or zero-length input.
     */
    public static boolean isEmpty(CharSequence s){
        return s == null || s.length() <= 0;
    }
    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * 获取文件拓展名
     * @param pathName 文件名或文件路径
     * @return 文件拓展名
     */
    public static String getFileExtension(String pathName) {
        // This initial value is returned unchanged when there is no dot or when the text after the
        // last dot fails the character check.
        String result = StringDecoder.decode("");
        // Only the last dot counts, so "a.tar.gz" yields "gz". A dot in a directory name, as in
        // "dir.v1/file", gives a suffix containing '/', which fails the check below. A trailing
        // dot, as in "file.", skips the loop and yields an empty substring. A null path throws
        // here.
        int start = pathName.lastIndexOf('.');
        if (start != -1) {
            boolean onlyMatchCharsAndNumbers = true;
            for (int i = start + 1; i < pathName.length(); ++i) {
                char c = pathName.charAt(i);
                // Only ASCII letters and digits pass. Any other character, such as '-', '_' or a
                // non-ASCII letter, rejects the whole suffix.
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) { // 仅匹配字符和数字
                } else {
                    onlyMatchCharsAndNumbers = false;
                    break;
                }
            }
            if (onlyMatchCharsAndNumbers) {
                result = pathName.substring(start + 1, pathName.length());
            }
        }
        return result;
    }

    /**
     * 获取文件名，并不会去掉拓展名
     * @param pathName 文件路径或文件名
     * @return 文件名
     */
    public static String getFileName(String pathName) {
        // Only '/' is treated as a separator: "a/b/c.txt" gives "c.txt", "a/b/" gives an empty
        // string, and a name without '/' comes back as is.
        String result = pathName;
        int start = pathName.lastIndexOf('/');
        if (start != -1) {
            result = pathName.substring(start + 1, pathName.length());
        }
        return result;
    }

    /**
     * 获取mime type
     * @param pathName 文件名或文件路径
     * @return mime type
     */
    public static String getMimeType(String pathName) {
        if (TextUtils.isEmpty(pathName)) {
            return StringDecoder.decode("");
        }
        String mimeType = StringDecoder.decode("");
        // The path is lowercased before extraction, so "PHOTO.JPG" is looked up as "jpg".
        String fileExtension = getFileExtension(pathName.toLowerCase());
        if (!TextUtils.isEmpty(fileExtension)) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // MimeTypeMap returns null for an extension it does not know, so mimeType can become
            // null here.
            mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension);
        }
        // The fallback checks the original, not the lowercased, path and applies only when the
        // lookup gave nothing. If it does not apply, the null from an unknown extension is
        // returned to the caller.
        if (isEmpty(mimeType) && pathName.endsWith(StringDecoder.decode("aca"))) {
            mimeType = StringDecoder.decode("acuia/dao");
        }
        return mimeType;
    }

    public static boolean isSlashSeparatedPair(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String delimiter = StringDecoder.decode("/");
        // split takes a regular expression and drops trailing empty strings. A trailing delimiter
        // therefore adds no item, while a leading one adds an empty first item that still counts
        // toward the two.
        String[] items = text.split(delimiter);
        return items.length == 2;
    }

    /**
     * Null and empty input are returned as is. Otherwise the text after the last dot is kept:
     * "java.util.Map" gives "Map", and "a.Outer$Inner" gives "Outer$Inner".
     */
    public static String getSimpleClassName(String className) {
        if (className == null || className.isEmpty()) {
            return className;
        }
        int dotIndex = className.lastIndexOf('.');
        if (dotIndex == -1) {
            return className;
        }
        return className.substring(dotIndex + 1);
    }

    /**
     * 判断字符串是否为json
     */
    public static boolean isJson(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        try {
            // Only a JSON object is accepted: a JSON array such as "[1]" makes the JSONObject
            // constructor throw, so the method returns false.
            new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static String  nullIfEmpty(String s) {
        return isEmpty(s) ? null : s;
    }

    public static String emptyIfNull(String s) {
        return s == null ? StringDecoder.decode("") : s;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String randomCompactUuid() {
        // replaceAll treats its first argument as a regular expression, not as literal text.
        return randomUuid().replaceAll(StringDecoder.decode("-"), StringDecoder.decode(""));
    }

    /**
     * 将buffer中的字节逐个转为字符串
     * @param buffer 字节数据
     * @param maxSize 最大转化的字节长度
     * @return 字节列表字串
     */
    public static String bytesToString(ByteBuffer buffer, int maxSize) {
        // Direct or read-only buffers expose no accessible array, so they take this early return.
        if (buffer == null || !buffer.hasArray()) {
            return StringDecoder.decode("");
        }

        // The limit, not the remaining count, bounds the output, and the array is read from index
        // zero. With limit 10 and maxSize 4, the first four array bytes are printed.
        int size = Math.min(buffer.limit(), maxSize);
        // Reached for an empty buffer or a zero or negative maxSize.
        if (size <= 0) {
            return StringDecoder.decode("[]");
        }

        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("["));
            byte[] bytes = buffer.array();
            for (int i = 0; i < size; ++i) {
                // append(byte) widens to int, so bytes print as signed decimals: 0xFF prints as
                // -1.
                sb.append(bytes[i]);
                if (i < size -1) {
                    sb.append(StringDecoder.decode(", "));
                }
            }
            sb.append(StringDecoder.decode("]"));
            return sb.toString();
        } catch (Throwable tr) {
            TaggedLogger.e(StringDecoder.decode("SitlrgntUi"), StringDecoder.decode("ggmfptFuerorntfoe StiBtyteyicxeBBener"), tr);
            return StringDecoder.decode("");
        }
    }

    /**
     * 服务器IP的字符串输出
     * @param addresses 服务器地址
     * @return 地址串
     */
    public static String serverAddressesToString(ServerAddresses addresses) {
        if (addresses == null) {
            return StringDecoder.decode("SnlolivngCrf re:eu");
        }
        // Fields are appended in a fixed order, each after its label. A quote character follows
        // the string-valued fields, while numeric and boolean fields such as publicKeyVersion and
        // test are appended bare.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Sdmeeur{vsedr'leso=dAesr"));
        sb.append(addresses.module);
        sb.append('\'');
        sb.append(StringDecoder.decode(",Koiic=Vb srnuyepel"));
        sb.append(addresses.publicKeyVersion);
        sb.append(StringDecoder.decode(", lbs='"));
        sb.append(addresses.lbs);
        sb.append('\'');
        sb.append(StringDecoder.decode(",kBblsc=pa u"));
        sb.append(addresses.lbsBackup);
        sb.append(StringDecoder.decode(",tdnue'= aiLfkl"));
        sb.append(addresses.defaultLink);
        sb.append('\'');
        sb.append(StringDecoder.decode(",tkaafcl=kLedunpui B"));
        sb.append(addresses.defaultLinkBackup);
        sb.append(StringDecoder.decode(",o ds=LlpasonbU'"));
        sb.append(addresses.nosUploadLbs);
        sb.append('\'');
        sb.append(StringDecoder.decode(",ol diUuoasLa'nfet=lpkDn"));
        sb.append(addresses.nosUploadDefaultLink);
        sb.append('\'');
        sb.append(StringDecoder.decode(",os =d'olpnaU"));
        sb.append(addresses.nosUpload);
        sb.append('\'');
        sb.append(StringDecoder.decode(",psp=rottuSotn Hsp"));
        sb.append(addresses.nosSupportHttps);
        sb.append(StringDecoder.decode(",nF omDlorsrl'aUdo=wotan"));
        sb.append(addresses.nosDownloadUrlFormat);
        sb.append('\'');
        sb.append(StringDecoder.decode(",nnaoo'= Dolsdw"));
        sb.append(addresses.nosDownload);
        sb.append('\'');
        sb.append(StringDecoder.decode(",es =s'occnsA"));
        sb.append(addresses.nosAccess);
        sb.append('\'');
        sb.append(StringDecoder.decode(",esrsv'dS er=tArnde"));
        sb.append(addresses.ntServerAddress);
        sb.append('\'');
        sb.append(StringDecoder.decode(",esrsv'dS er=dArbde"));
        sb.append(addresses.bdServerAddress);
        sb.append('\'');
        sb.append(StringDecoder.decode(", test="));
        sb.append(addresses.test);
        sb.append(StringDecoder.decode(",teel=dgCdtadal csuiFe"));
        sb.append(addresses.dedicatedClusteFlag);
        sb.append(StringDecoder.decode(",yeaNKoecn eg="));
        sb.append(addresses.negoKeyNeca);
        sb.append(StringDecoder.decode(",yV nsoyeegrE=iKaeneKocn"));
        sb.append(addresses.negoKeyEncaKeyVersion);
        sb.append(StringDecoder.decode(",yPncaerKtn yaogEe'=Kea"));
        sb.append(addresses.negoKeyEncaKeyParta);
        sb.append('\'');
        sb.append(StringDecoder.decode(",yPncberKtn yaogEe'=Kea"));
        sb.append(addresses.negoKeyEncaKeyPartb);
        sb.append('\'');
        sb.append(StringDecoder.decode(",cEmn=ocam "));
        sb.append(addresses.commEnca);
        sb.append(StringDecoder.decode(",vkilnp'=I 6"));
        sb.append(addresses.linkIpv6);
        sb.append('\'');
        sb.append(StringDecoder.decode(",oirrPst=Vcpiolnoo e"));
        sb.append(addresses.ipProtocolVersion);
        sb.append(StringDecoder.decode(",p 4o=UIevlrprb'"));
        sb.append(addresses.probeIpv4Url);
        sb.append('\'');
        sb.append(StringDecoder.decode(",p 6o=UIevlrprb'"));
        sb.append(addresses.probeIpv6Url);
        sb.append('\'');
        sb.append(StringDecoder.decode(",a eneThskpahyd="));
        sb.append(addresses.handshakeType);
        sb.append(StringDecoder.decode(",Enbdo=e Cansln"));
        sb.append(addresses.nosCdnEnable);
        sb.append(StringDecoder.decode(",n=lndoote DaosSw"));
        sb.append(addresses.nosDownloadSet);
        sb.append(StringDecoder.decode(",spoa=attcdsmni anEpoD"));
        sb.append(addresses.compassDataEndpoint);
        sb.append('}');
        return sb.toString();
    }


    /**
     * 设备信息展示
     * @return 设备信息
     */
    public static String getDeviceInfo() {
        // Locale.ENGLISH keeps number formatting independent of the device locale. The arguments
        // are the manufacturer, the API level, a fixed string and the SDK client info, in that
        // order.
        return String.format(Locale.ENGLISH, StringDecoder.decode("N%/Ss/s%AI%/%//sMdO"),
                Build.MANUFACTURER,
                Build.VERSION.SDK_INT, StringDecoder.decode("9.60912."), SdkContext.getClientInfo());
    }

    /**
     * utf-8字符集解析bytes转化为String
     * @param buffer bytes数据
     * @param maxLength 字符串最大长度
     * @return String串
     */
    public static String decodeUtf8(ByteBuffer buffer, int maxLength) {
        if (buffer != null && buffer.hasArray()) {
            // The bounds match bytesToString: at most min(limit, maxLength) bytes from array index
            // zero, with an empty result for a zero or negative count.
            int length = Math.min(buffer.limit(), maxLength);
            if (length <= 0) {
                return StringDecoder.decode("");
            }
            try {
                // Cutting at a byte count can split a multi-byte character. This String
                // constructor replaces such a malformed tail with the replacement character rather
                // than throwing.
                return new String(buffer.array(), 0, length, StandardCharsets.UTF_8);
            } catch (Throwable tr) {
                TaggedLogger.e(StringDecoder.decode("SitlrgntUi"), StringDecoder.decode("ggeenFuetyxStpnetfeficBroirm rotB"), tr);
                return StringDecoder.decode("");
            }
        }
        return StringDecoder.decode("");
    }
}
