package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * An example profile the "good case" page lists. The page only receives and holds the list, so
 * nothing of an entry is read here.
 */
class GoodCaseInfo : Serializable {
    /** Cover image URL (GoodCaseActivity shows it). */
    var img: String = ""

    /** Video URL (played on VIDEO pages). */
    var url: String = ""
}
