/*
 * ArrayList of named string records with a lookup by name; ReportLogger builds one in buildQuery
 * and reads it back in send.
 */
package app.util;

import java.util.ArrayList;

public final class ParamList extends ArrayList<AfterCallActionData> {
    private static final long serialVersionUID = -6631846409206270206L;

    /**
     * Scans in insertion order and returns the value of the first element whose name equals key.
     * It returns null when nothing matches. Every element must have a non-null name.
     */
    public final String getValue(String key) {
        AfterCallActionData actionData = null;
        for (AfterCallActionData data : this) {
            if (data.name.equals(key))
            {
                actionData = data;
                break;
            }
        }
        if (actionData != null) {
            return actionData.value;
        }
        return null;
    }
}
