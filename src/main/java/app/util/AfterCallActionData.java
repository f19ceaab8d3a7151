/*
 * Serializable record holding one named string value; ParamList stores these and looks them up by
 * name.
 */
package app.util;

import java.io.Serializable;

public final class AfterCallActionData implements Serializable {
    public String name;
    public String value;
    private static final long serialVersionUID = 9190718854844122495L;
    
    public AfterCallActionData() {
    }
}
