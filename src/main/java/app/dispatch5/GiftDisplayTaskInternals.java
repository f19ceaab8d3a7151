package app.dispatch5;

/**
 * Branch of {@link GiftDisplayTask#run()} moved unchanged here: the tree posts
 * only opcode 1 (LiveRoomGiftStreamerLayout, the default branch). Opcode 0 hands a result to androidx.profileinstaller's
 * shrunk internal `eu` (not public API). This file stays out of the build.
 */
final class GiftDisplayTaskInternals {
    static void run(int opcode, Object subject, int code, Object data) {
        switch (opcode) {
            case 0:
                androidx.profileinstaller.eu installer = (androidx.profileinstaller.eu) subject;
                installer.cv.cv(code, data);
                return;
        }
    }
}
