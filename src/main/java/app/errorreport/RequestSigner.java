package app.errorreport;

import StringDecoder.StringDecoder;

import kotlin.text.Charsets;
import app.text.StringUtils;

import app.identity3.DeviceInfo2;

import app.serialize.SdkUtils;

import unnamed.MiscUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Handles signing of request parameters.
 *
 * Signing process:
 * 1. Sort parameters alphabetically
 * 2. Concatenate as key=value pairs with &
 * 3. Combine with the signing key
 * 4. Encode the result and store it as the signature entry
 */
public final class RequestSigner {

  /**
   * Sign request parameters.
   *
   * @param params Request parameters to sign
   * @return Sorted map with signature included
   */
  public static TreeMap signParams(HashMap params) {
    // Sort parameters
    TreeMap sortedParams = new TreeMap();
    // TreeMap orders keys naturally, so the signature does not depend on HashMap iteration order.
    // A null key makes putAll throw.
    sortedParams.putAll(params);

    // Build query string
    StringBuilder queryBuilder = new StringBuilder();
    Set<Map.Entry<String, String>> entries = sortedParams.entrySet();

    for (Map.Entry<String, String> entry : entries) {
      String key = entry.getKey();
      String value = entry.getValue();
      // Blank keys and null values are skipped entirely rather than emitted as empty pairs.
      if (!StringUtils.isBlank(key)) {
        if (value != null) {
          queryBuilder.append(key + "=" + value + "&");
        }
      }
    }

    // Drop the trailing separator, if any
    int length = queryBuilder.length() - 1;
    // Example: "a=1&b=2&" becomes "a=1&b=2"; an empty builder stays empty instead of going to
    // length -1.
    queryBuilder.setLength(length < 0 ? 0 : length);
    String queryString = queryBuilder.toString();

    // Signing key from the device config
    String key2 = DeviceInfo2.getConfig().signingKey;
    String key3 = key2;

    String entrySet = StringDecoder.decode("&");
    // The prefix is added only when absent, so an already-prefixed key is not doubled.
    String key1 = key3.startsWith(entrySet) ? key3 : ("&" + key3);
    String pk = key1;

    String key4 = MiscUtils.concat(queryString, pk);

    // The digest is over UTF-8 bytes; changing the charset or the pair order changes every
    // signature.
    String hashHex = SdkUtils.hexDigest(key4.getBytes(Charsets.UTF_8));

    String signatureKey = StringDecoder.decode("sing");
    // Added after hashing, so the signature never covers itself, and any incoming param with the
    // same key is overwritten.
    sortedParams.put(signatureKey, hashHex);
    return sortedParams;
  }
}
