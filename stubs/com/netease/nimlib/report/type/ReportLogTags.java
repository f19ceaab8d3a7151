/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.type;

/** What a custom file/cache report is about. */
public enum ReportLogTags {
    CACHE,
    CREATE_FILE,
    FILE_CREATE,
    FILE_TRIM,
    COPY_FILE,
    RENAME_FILE,
    DELETE_FILE,
    SAVE_BITMAP,
    /** Computing a file's MD5 failed (HashUtils). */
    MD5_FAILURE
}
