// Stand-in for the web-container library's page client (the library is not served by a registry):
// the platform client under the library's name, so a screen's client subclass works unchanged.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
