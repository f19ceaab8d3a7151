/*
 * Shows a bottom-anchored dialog that lists contacts for one relationship type. The companion's
 * show stores the type's code and a source string as fragment arguments, then shows the dialog
 * under a fixed tag. In initViews, findRelationship maps the stored code back to an entry, and
 * that entry picks the title string. The list starts from the view model's current contacts, and
 * observeContacts then keeps the adapter updated from a lifecycle-bound coroutine.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BindView
import app.contacts.list.ContactsAdapter
import app.fragment2.FragmentArgumentNullable
import app.state4.RelationshipType
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.launch

internal class RelationshipTypeDialogFragment : BaseDialogFragment() {
    override fun getGravity(): Int = Gravity.BOTTOM
    private val titleView by BindView<TextView>(R.id.haw)
    private val ivClose by BindView<ImageView>(R.id.o1c)
    private val recyclerView by BindView<RecyclerView>(R.id.osp)
    private val viewModel: RecentContactsViewModel by viewModels()
    /**
     * Uses the boxed Integer class so the argument can be absent and read back as null.
     */
    private var typeArg: Int? by FragmentArgumentNullable(Int::class.javaObjectType, null)
    var source: String? by FragmentArgumentNullable(String::class.java, null)

    /**
     * Returns the entry whose code equals typeArg. If the argument is null or matches no entry, it
     * falls back to Couple, so the title's when always gets a value.
     */
    fun findRelationship(): RelationshipType {
        return RelationshipType.entries.firstOrNull { it.code == typeArg }
            ?: RelationshipType.Couple
    }

    override fun getLayoutResId(): Int {
        return R.layout.m9e
    }

    override fun initViews() {
        titleView?.setText(
            when (findRelationship()) {
                RelationshipType.Couple -> R.string.j5_
                RelationshipType.Bestie -> R.string.j51
                RelationshipType.Soulmate -> R.string.j54
            }
        )

        // The adapter is seeded with the contacts snapshot held now, and later changes arrive
        // through observeContacts below.
        val adapter = ContactsAdapter(viewModel.contacts.value, ResultDismissAction(this))
        recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Runs in the fragment lifecycle's scope, so observation stops when that lifecycle is
        // destroyed.
        lifecycle.coroutineScope.launch {
            observeContacts(this@RelationshipTypeDialogFragment, adapter)
        }
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        fun show(fragmentManager: FragmentManager, current: RelationshipType, source: String) {
            val tag = StringDecoder.StringDecoder.decode("RsctlpnohogSciCattailDeltanoiee")
            // Skips showing after state is saved, because a fragment transaction would fail then.
            // It also skips when a dialog with this tag already exists, so repeated calls never
            // stack duplicates.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return
            RelationshipTypeDialogFragment().apply {
                typeArg = current.code
                this.source = source
            }.show(fragmentManager, tag)
        }
    }
}
