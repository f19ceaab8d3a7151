package observer;

import java.util.Map;

/**
 * The page's feedback-id request for the bridge's account-detail call: the non-empty id the page
 * sent and the call's optional extra map (params), which the handler reads.
 */
public final class BackInvokerObserver {
    public final String id;
    public final Map params;

    public BackInvokerObserver(String id, Map params) {
        this.id = id;
        this.params = params;
    }
}
