/*
 * Resolves strings by integer id, with a prefetch step that takes a Context.
 */
package app.resources;

import android.content.Context;

public interface ResourceLookup {

    void prefetch(int id, Context localContext);

    String getString(int id);

}
