package app.camera

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.ContentAdapterBase
import app.banner3.RankViewModel
import app.event2.EventBus
import app.model7.TaggedValueB
import app.live.ui.LiveGamesDialogFragment
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * The live games dialog's game grid tap (kind 2, the only kind constructed): the picked game goes to
 * the activity's game view model and is posted as the room's game pick (77842), as the game list
 * dialog does for its grid; then the dialog closes. A position outside the data is ignored.
 */
class CameraViewHolder(private val fragment: LiveGamesDialogFragment, private val kind: Int) : ContentAdapterBase.Listener {

    override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
        val game = adapter.data.getOrNull(position) as? GameInfo ?: return
        ViewModelProvider(fragment.requireActivity()).get(RankViewModel::class.java).refresh(game.gameId)
        EventBus.post(TaggedValueB(77842, game))
        fragment.dismiss()
    }
}
