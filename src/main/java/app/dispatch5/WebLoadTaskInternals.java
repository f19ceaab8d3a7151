package app.dispatch5;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstallReceiver;

/**
 * Members of {@link WebLoadTask} moved unchanged here: the tree builds the
 * task only through its (code, ReportResult, ComInfoJsImp) constructor (PostResultAction, opcode 1, the default
 * branch). Opcode 0 — its constructor and its branch — hands a result to androidx.profileinstaller's shrunk internal
 * `ProfileInstallReceiver.L` / `e2.e2_2` (not public API); nothing constructs it. This file stays out of the build.
 */
final class WebLoadTaskInternals {
    public final int opcode;
    public final int code;
    public final Object subject;
    public final Object data;

    static void run(int opcode, Object subject, int code, Object data) {
        switch (opcode) {
            case 0:
                androidx.profileinstaller.e2.e2_2 callback = (androidx.profileinstaller.e2.e2_2) subject;
                callback.cv(code, data);
                return;
        }
    }

    /**
     * Opcode 0 hands the code and exception to the callback unchanged.
     */
    public WebLoadTaskInternals(ProfileInstallReceiver.L subject, int code, PackageManager.NameNotFoundException exception) {
        this.opcode = 0;
        this.subject = subject;
        this.code = code;
        this.data = exception;
    }
}
