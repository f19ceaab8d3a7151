/*
 * Shows one trader dialog per model on the referenced HomeActivity, in list order; a null or empty
 * list shows nothing.
 */
package app.dispatch6

import app.home.HomeActivity
import com.prirerex.lite.vibe.app.lib_commons.model.TraderCmdModel

class TraderCmdListHandler(private val refer: HomeActivity) : (List<TraderCmdModel>?) -> Unit {
    override fun invoke(it: List<TraderCmdModel>?) {
        it?.forEach { model ->
            refer.showTraderDialog(model)
        }
    }
}
