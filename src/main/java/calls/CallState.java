package calls;

/** Script helpers of the JS bridge's executor (WebViewJsExecutor). */
public final class CallState {
    private CallState() {
    }

    /** The script as a javascript: URL, the form WebView.loadUrl runs it in. */
    public static String toUrl(String script) {
        return "javascript:" + script;
    }
}
