package app.dispatch3;

import app.game.WebViewJsBridge;

/**
 * The task WebViewJsBridge posts to its web view (kind 3): the web view loads the script text
 * the bridge built, as ReportBridge's posted tasks load theirs. Kind selects the branch; no other
 * kind is posted anywhere in the tree.
 */
public final class ChatPanelMode implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ChatPanelMode(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                WebViewJsBridge bridge = (WebViewJsBridge) target;
                if (bridge.webView != null) {
                    bridge.webView.loadUrl((String) arg);
                }
                return;
            default:
                return;
        }
    }
}
