/*
 * Hook that receives the application context. PayManager.init calls it first and lets its
 * NameNotFoundException propagate.
 */
package init;

import android.content.Context;
import android.content.pm.PackageManager;

public interface ContextInitializer {
    void init(Context context) throws PackageManager.NameNotFoundException;
}
