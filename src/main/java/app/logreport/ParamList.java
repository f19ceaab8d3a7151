package app.logreport;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * getValue returns the value of the first entry whose name equals the argument, or null when none
 * matches. An entry with a null name throws NullPointerException.
 */
public final class ParamList extends ArrayList<NameValue> {
    public final String getValue(String name) {
        Iterator it = iterator();
        NameValue nv = null;
        while (it.hasNext()) {
            NameValue ip = (NameValue)it.next();
            if (ip.name.equals(name)) {
                nv = ip;
                break;
            }
        }
        if (nv != null) {
            return nv.value;
        }
        return null;
    }
}
