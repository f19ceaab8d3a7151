/*
 * Immutable JS request carrying a name, an id and a params map.
 */
package app.slide;

import java.util.Map;

public final class JsRequest {
    public final String id;
    public final String name;
    public final Map<String, Object> params;

    /**
     * Arguments come in the order name, id, params.
     */
    public JsRequest(String name, String id, Map params) {
        this.name = name;
        this.id = id;
        this.params = params;
    }
}
