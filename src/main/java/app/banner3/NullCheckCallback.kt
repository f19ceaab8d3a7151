/*
 * Sets the sink's hasLink flag to whether the given link is non-null.
 */
package app.banner3

import app.live.model2.ContentLink

class NullCheckCallback(private val sink: AuditScene) : Function1<ContentLink?, Unit> {
    override fun invoke(p1: ContentLink?) {
        sink.hasLink.p3(p1!=null)
    }
}
