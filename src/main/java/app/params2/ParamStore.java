/*
 * Collects string parameters in a LinkedHashMap, so iteration follows first-insertion order; put
 * on an existing key replaces the value but keeps the key's original position.
 */
package app.params2;

import java.util.LinkedHashMap;

public final class ParamStore {
    public final LinkedHashMap params;

    public ParamStore() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.params = linkedHashMap;
    }

    public final void put(String k, String v){
        this.params.put(k, v);
    }

}
