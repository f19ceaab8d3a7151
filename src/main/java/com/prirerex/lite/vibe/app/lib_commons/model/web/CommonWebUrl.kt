package com.prirerex.lite.vibe.app.lib_commons.model.web

/**
 * The live PK record page (the PK panel's record button, OpenRecordClickListener). The tree gives no address for it:
 * the app's server (system properties `app.server.host`/`app.server.port`, as WebUrls' TASK_BONUS_URL) with the
 * page's own name as the path — the path is not from the tree.
 */
val HOST_LIVE_PK_RECORD_URL: String
    get() = "http://" + System.getProperty("app.server.host", "127.0.0.1") + ":" +
        Integer.getInteger("app.server.port", 8080) + "/live_pk_record"
