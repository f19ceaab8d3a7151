package app.me

import androidx.lifecycle.Observer
import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList

/** The user's content list (ContentListLoadTask): its items go to the picture grid as a page does. */
class ContentListObserver(val owner: ProfileFragment) : Observer<ContentDataList?> {
    override fun onChanged(value: ContentDataList?) {
        PictureListUpdater(owner).invoke(value?.list)
    }
}
