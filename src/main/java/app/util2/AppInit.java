/*
 * Loading this class calls AuditScene.getInstance() once, from its static initializer.
 */
package app.util2;

import audit.AuditScene;

public final class AppInit {
    public static final int DEFAULT_VALUE = 0;

    static {
        AuditScene.getInstance();
    }
}
