package app.binding

import app.request.RequestTracker
import request.RequestWrapper

/** Hands a launched and observed request to the tracker (RequestTracker.track), as the screens' other requests. */
fun RequestWrapper<*>.bind() = RequestTracker.track(this)
