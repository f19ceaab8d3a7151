/*
 * Shows a centred, undimmed dialog with a grid of rewards taken from a PopupInfo serialized into
 * the arguments. initViews reads that PopupInfo, sizes the grid from the number of rewards and
 * hands the list to a RewardAdapter. bindData then attaches close and action listeners, each given
 * its view and this dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import app.popup.PopupInfo
import reward.RewardAdapter
import app.ui12.ViewAndNetUtil

internal class GridItemDialog : BaseDialogFragment() {

    override fun getGravity(): Int
        = Gravity.CENTER

    override fun getDimAmount(): Float
        = 0f

    private val argsLazy = lazy {
        // The cast allows null, but initViews asserts non-null, so the dialog needs this argument
        // to open.
        arguments?.getSerializable(StringDecoder.decode("ptaap_podu")) as PopupInfo?
    }

    /**
     * Has no synchronization and is read only from initViews.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        RewardAdapter()
    }

    override fun getLayoutResId(): Int
        = R.layout.may

    private lateinit var itemList: RecyclerView

    private lateinit var closeButton: ImageView

    private lateinit var actionView: TextView

    override fun initViews() {
        val view = rootView ?: return

        itemList = view.findViewById(R.id.ou7)
        closeButton = view.findViewById(R.id.o1c)
        actionView = view.findViewById(R.id.hhy)

        val title = view.findViewById<TextView>(R.id.hkw)
        val subtitle = view.findViewById<TextView>(R.id.haw)

        val args = argsLazy.value!!
        val size = args.reward_list.size
        // At most three columns
        val spanCount =
            if (size < 3)
                size
            else
                3

        // With two rewards the grid has two columns; with five it has three and wraps onto a
        // second row.
        itemList.layoutManager = GridLayoutManager(context, spanCount)
        val adapter = adapterLazy.value
        itemList.adapter = adapter
        // The adapter receives the same list that sized the grid.
        adapter.setNewData(args.reward_list)
    }

    override fun bindData() {

        closeButton.setOnClickListener(
            CloseClickListener(
                closeButton,
                this
            )
        )
        actionView.setOnClickListener(
            GridActionClickListener(
                actionView,
                this
            )
        )

        // Replaces any earlier dismiss callback with one that does nothing.
        onDismissCallback = {}
    }

    /**
     * A width of -2 wraps content, while the height is fixed at 300dp, so a long reward list
     * scrolls inside that height.
     */
    override fun getWidth(): Int
        = -2

    override fun getHeight(): Int
        = ViewAndNetUtil.dpToPxInt(300)
}
