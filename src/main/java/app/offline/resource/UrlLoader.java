/*
 * Contract for loading a URL into a string result, with destroy as a separate teardown call.
 */
package app.offline.resource;

public interface UrlLoader {
  String loadUrl(String url);
  void destroy();
}
