/*
 * Rebuilds the adapter from a new list. It keeps up to 8 distinct "picture" items in their
 * original order, clears the adapter and adds a footer entry. The pictures are then inserted with
 * or without an add entry, and owner.photoRefreshCount goes up by one. A null or empty list leaves
 * the adapter and the counter unchanged.
 */
package app.me

import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

class PictureListUpdater(val owner: ProfileFragment) : (List<ContentData>?) -> Unit {
    override fun invoke(it: List<ContentData>?) {
        if (it.isNullOrEmpty()) {
            return
        }

        // At most 8 distinct pictures
        val uniquePhotos = ArrayList<ContentData>()
        for (item in it) {
            // Duplicates are found with ContentData's equals, because contains uses it.
            if (item.attachmentType != "picture" || uniquePhotos.contains(item)) continue
            if (uniquePhotos.size >= 8) break
            uniquePhotos.add(item)
        }

        owner.contentAdapter.items.clear()
        owner.contentAdapter.notifyDataSetChanged()

        val footerData = ContentData().apply { isFooter = true }
        owner.contentAdapter.addData(footerData)

        val adapter = owner.contentAdapter
        if (uniquePhotos.isEmpty()) {
            adapter.ensureAddItem()
        } else {
            val size = uniquePhotos.size
            // If the footer is the only item, 8 pictures give 1 + 8 > 8, so the pictures go in at
            // index 0. With 7 pictures, 1 + 7 is not over 8, so ensureAddItem runs and the
            // pictures go in from index 1.
            if (adapter.items.size + size > 8) {
                if (adapter.hasAddItem()) {
                    adapter.remove(0)
                    adapter.insertItems(0, uniquePhotos)
                } else {
                    adapter.insertItems(0, uniquePhotos)
                }
            } else {
                adapter.ensureAddItem()
                adapter.insertItems(1, uniquePhotos)
            }
        }
        owner.photoRefreshCount++
    }
}
