/*
 * Reacts to commands collected from the binder's stage flow. Every command is logged first. Reload
 * refreshes the paging items, Search shows a toast, and all other commands are ignored.
 */
package app.popup2

import androidx.paging.compose.LazyPagingItems
import app.core4.Logger
import app.core4.ToastHelper
import app.state4.Command
import app.state4.Command.Reload
import app.state4.Command.Search
import app.state4.ViewState
import kotlinx.coroutines.flow.FlowCollector

class PagingEventHandler(
    private val pagingItems: LazyPagingItems<ViewState>
) : FlowCollector<Command> {

    override suspend fun emit(value: Command) {
        Logger.d("RsfsthcattFaignilaetoroineiNnopmi", "celtvtc nloee $value")
        when (value) {
            Reload -> {
                pagingItems.refresh()
            }

            is Search -> {
                // A null or empty query falls back to passing value.page to ToastHelper.show;
                // otherwise the query text itself is passed to showText.
                if (value.query.isNullOrEmpty()) ToastHelper.show(value.page)
                else ToastHelper.showText(value.query)
            }

            else -> Unit
        }
    }
}
