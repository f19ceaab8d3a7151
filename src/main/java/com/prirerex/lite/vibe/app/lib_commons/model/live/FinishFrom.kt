package com.prirerex.lite.vibe.app.lib_commons.model.live

/** What ended before the settle screen opens: a live show, a private room, or a video call. */
enum class FinishFrom {
    LiveFinish,
    PrivateFinish,
    VideoFinish,
}
