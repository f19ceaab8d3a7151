/*
 * Copies a paged response's rules into the target's text; a null response sets null.
 */
package app.viewmodel3

import app.paging3.PagedResponse

class SourceUrlUpdater(val target: TextViewModel) : Function1<PagedResponse<*>?, Unit> {

    override fun invoke(p1: PagedResponse<*>?) {
        target.text = p1?.rules
    }
}
