/*
 * Logs a show event for each banner as it becomes completely visible in the dialog's strip, once
 * per visible stretch. Each scroll callback reads the fully visible range from the dialog's layout
 * manager and logs positions not yet flagged in dialog.loadedPositions. It then flags every
 * position outside the range false, so that position logs again when it comes back.
 */
package app.live.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventLogger
import app.core4.Logger
import StringDecoder.StringDecoder as StringCodec

class BannerScrollListener(
    private val dialog: CmsBannerDialog
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Both values are -1 when no item is fully visible; the whole pass is then skipped and the
        // flags stay as they were.
        var firstVisible = (dialog.layoutManagerLazy.value as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lastVisible = (dialog.layoutManagerLazy.value as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        val visibleSet = mutableSetOf<Int>()
        if (firstVisible != -1 && lastVisible != -1) {
            for (i in firstVisible..lastVisible) {
                visibleSet.add(i)
                // != true covers both a missing key and false. Example: range 2..4 followed by
                // 3..5 logs only position 5 and resets 2 to false.
                if (dialog.loadedPositions[i] != true) {
                    dialog.loadedPositions[i] = true

                    // A position past the end of banners is flagged but logs nothing.
                    val bto = dialog.banners.getOrNull(i)
                    bto?.let {
                        Logger.d(
                            StringCodec.decode("CenoinmiiVrbDWgateWwBlahse"),
                            StringCodec.decode("ollimitFe:VilsynbenopotsiI u") + i + StringCodec.decode(" di: ") + bto.bannerId
                        )
                        EventLogger.logFullEvent(
                            StringCodec.decode("shwo"),
                            StringCodec.decode("lmieorvo_"),
                            StringCodec.decode(""),
                            StringCodec.decode(""),
                            bto.bannerId.toString()
                        )
                    }
                }
            }

            val keysToRemove = dialog.loadedPositions.keys.filter { it !in visibleSet }
            for (key in keysToRemove) {
                dialog.loadedPositions[key] = false
            }
        }
    }
}
