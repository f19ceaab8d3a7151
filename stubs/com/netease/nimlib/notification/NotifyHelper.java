/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.notification;

/** Shared notification settings of the message notifiers. */
public final class NotifyHelper {

    private NotifyHelper() {
    }

    /** The tag every message notification is posted and cancelled under (read under two names). */
    public static final class Manager {
        private static final String TAG = "nim_message_notification";

        private Manager() {
        }

        public static String getTag() {
            return TAG;
        }

        public static String getNotificationTag() {
            return TAG;
        }

        /** The request code of the badge notification's pending intent (any fixed code; the tree gives none). */
        public static int getRequestCode() {
            return 0;
        }
    }
}
