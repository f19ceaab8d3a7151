package web

import android.app.Activity

/** The service that opens a web page (the anchor task page, the configured menu link) from an activity; looked up through the app's services. */
interface WebRouter {
    fun open(activity: Activity, url: String)
}
