/*
 * Process-wide list that LogEventsJob replaces with its latest event batch.
 */
package app.util7;

import java.util.ArrayList;

public final class PendingLogs {

    public static final ArrayList<String> entries = new ArrayList<>();
}
