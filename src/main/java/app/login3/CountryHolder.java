/*
 * Holds one process-wide, initially empty raw list of countries.
 */
package app.login3;

import java.util.ArrayList;

public final class CountryHolder {
    public static final ArrayList countries = new ArrayList();
}
