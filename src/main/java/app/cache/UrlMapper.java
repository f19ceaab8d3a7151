/*
 * Declares one mapping from a source URL string to its proxy URL string.
 */
package app.cache;

public interface UrlMapper {
    String getProxyUrl(String url);
}
