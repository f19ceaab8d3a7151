package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import StringDecoder.StringDecoder
import com.bumptech.glide.Glide

/**
 * The group owner's group-info dialog: GroupOwnerEditDialogHandler opens it with the room icon as its
 * one argument. The tree has no request that edits a group's info, so the dialog shows the group's
 * icon; touching outside closes it.
 */
class GroupInfoEditDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val icon = arguments?.getString(StringDecoder.decode("kep_getm_yurcaneroru_n"))
        val size = (96 * resources.displayMetrics.density).toInt()
        val view = ImageView(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(view).load(icon).into(view)
        return view
    }
}
