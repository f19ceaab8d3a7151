/*
 * Shows a single-select list of payment methods and lets the selected method take a preset account
 * number. bindItem draws each row from payMethods and selectedIndex. A row click, set up in
 * initViews, writes the new index and reports it through onSelect. Edits to the account field are
 * kept to the decoded prefix plus digits, and the text is stored back into the selected item's
 * presetAccountModel. setAccountRowVisible toggles that input row and moves the icon to match.
 */
package app.contacts.list

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import StringDecoder.StringDecoder
import app.ui12.ViewAndNetUtil
import app.ui14.ItemAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayMethod

/**
 * 支付方式列表适配器，支持单选并可填写预设账号。
 */
internal class PayMethodAdapter(private val context: Context, val payMethods: List<PayMethod>, val onSelect: Function1<Int, Unit>) : ItemAdapter(context) {
    /** 当前选中的支付方式下标。 */
    var selectedIndex: Int = 0
    /** trader 类型条目显示的提示文字。 */
    var traderHint: String = StringDecoder.decode("")

    override fun getLayoutId(): Int {
        return R.layout.sha
    }

    override fun getItemCount(): Int {
        return payMethods.size
    }

    /**
     * Uses getOrNull, so a selectedIndex outside the list, such as 0 on an empty list, returns the
     * decoded default instead of throwing.
     */
    fun getSelectedType(): String {
        return (payMethods.getOrNull(selectedIndex) as PayMethod?)?.type ?: StringDecoder.decode("")
    }

    override fun bindItem(itemViewHolder: ItemAdapter.Holder, position: Int) {
        val itemView = itemViewHolder.itemView
        val rootLayout = ItemAdapter.ViewFinder.find(R.id.dgj, itemView) as ConstraintLayout
        val accountLayout = ItemAdapter.ViewFinder.find(R.id.oja, itemView) as LinearLayout
        val accountInput = ItemAdapter.ViewFinder.find(R.id.dko, itemView) as EditText
        val iconView = ItemAdapter.ViewFinder.find(R.id.od2, itemView) as ImageView
        val nameView = ItemAdapter.ViewFinder.find(R.id.hg8, itemView) as TextView
        val checkView = ItemAdapter.ViewFinder.find(R.id.od5, itemView) as ImageView
        val hintView = ItemAdapter.ViewFinder.find(R.id.hc1, itemView) as TextView
        val item = payMethods.get(position)
        // The click listener in initViews reads this tag back to learn which row was tapped.
        rootLayout.tag = position
        nameView.text = item.name
        // Only "trader" items use the bundled icon and traderHint, and the hint stays hidden while
        // traderHint is empty. Other items load item.icon and always hide the hint.
        if (item.type == "trader") {
            iconView.setImageResource(R.mipmap.lny)
            ViewAndNetUtil.setVisibleOrGone(hintView, traderHint.length > 0)
            hintView.text = traderHint
        } else {
            val rets = ImageLoader.lazyProvider
            ImageLoader.loadImageWithDefaults(context, iconView, item.icon, null, null, null, null, 120)
            ViewAndNetUtil.setVisibleOrGone(hintView, false)
        }
        if (position == selectedIndex) {
            checkView.setImageResource(R.mipmap.l78)
        } else {
            checkView.setImageResource(R.mipmap.l74)
        }
        val presetAccountModel = item.presetAccountModel
        // The account row is shown only on the selected item whose preset account is required. An
        // empty stored account is replaced by the decoded prefix, and the cursor moves to the end.
        if (presetAccountModel != null && presetAccountModel.isRequired && selectedIndex == position) {
            setAccountRowVisible(true, accountLayout, iconView)
            if (presetAccountModel.account.length > 0) {
                accountInput.setText(presetAccountModel.account)
            } else {
                accountInput.setText(StringDecoder.decode("03"))
            }
            accountInput.setSelection(accountInput.length())
        } else {
            // Hiding happens only when the icon's top margin is positive. Showing the row sets
            // that margin to 10dp, so the margin marks a recycled view that last displayed the
            // row.
            val layoutParams = iconView.layoutParams
            val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            if (marginLayoutParams != null && marginLayoutParams.topMargin > 0) {
                setAccountRowVisible(false, accountLayout, iconView)
            }
        }
    }

    override fun initViews(view: View) {
        val rootLayout = view.findViewById<ConstraintLayout>(R.id.dgj)
        val accountInput = view.findViewById<EditText>(R.id.dko)
        // The row stays unclickable for 600 ms after a tap, so quick repeat taps cannot call
        // onSelect twice. selectedIndex is set before onSelect runs, so the callback sees the new
        // index.
        rootLayout.setOnClickListener { _ -> rootLayout.setClickable(false)
            val intValue = rootLayout.getTag() as Int
            this@PayMethodAdapter.selectedIndex = intValue
            onSelect.invoke(Integer.valueOf(intValue))
            rootLayout.postDelayed({ rootLayout.setClickable(true) }, 600L)
        }
        // An input holding fewer than two characters is seeded with the decoded prefix.
        if (accountInput.length() < 2) {
            accountInput.setText(StringDecoder.decode("03"))
            accountInput.setSelection(accountInput.text.length)
        }
        accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, positionStart: Int, itemCount: Int, lastPosition: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, positionStart: Int, itemCount: Int, lastPosition: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // An empty field returns early, so fully cleared text is allowed and nothing is
                // written to the model.
                if (editable == null || editable.length == 0) return
                // Text that doesn't start with the prefix is rebuilt as the prefix plus the first
                // nine digits found; for example, "ab1234567890" becomes prefix + "123456789". The
                // setText call runs this method again, but the new text starts with the prefix, so
                // the rebuild does not repeat.
                if (!editable.toString().startsWith(StringDecoder.decode("03"))) {
                    accountInput.setText(StringDecoder.decode("03") + editable.toString().filter { it.isDigit() }.take(9))
                    accountInput.setSelection(accountInput.text.length)
                }
                // The text is written into the preset account of the item at selectedIndex. If
                // that item has no preset account, nothing is stored.
                val payMethod = payMethods.getOrNull(selectedIndex) as PayMethod?
                if (payMethod != null) {
                    val presetAccountModel = payMethod.presetAccountModel
                    if (presetAccountModel != null) {
                        presetAccountModel.account = (accountInput.text.toString())
                    }
                }
            }
        })
        accountInput.setOnKeyListener(AccountKeyListener(accountInput))
    }

    companion object {
        /**
         * The icon must already have layout params of type ConstraintLayout.LayoutParams, or this
         * throws. Assigning the params back is what makes the new margin of 10dp or 0 take effect.
         */
        fun setAccountRowVisible(visible: Boolean, view: LinearLayout, view2: ImageView) {
            if (visible) {
                ViewUtils.show(view)
                val layoutParams = view2.layoutParams
                if (layoutParams == null) {
                    throw NullPointerException(StringDecoder.decode("nnaotrnlinLaaacnpdatCtysttlor.soPctlingiols .yotu yownabuseu nxd.oetalnayedtnnr itaL ut .o- ctmruoa"))
                }
                val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.topMargin = ViewAndNetUtil.dpToPxFloat(10).toInt()
                view2.layoutParams = layoutParams2
            } else {
                ViewUtils.hide(view)
                val layoutParams3 = view2.layoutParams
                if (layoutParams3 == null) {
                    throw NullPointerException(StringDecoder.decode("nnaotrnlinLaaacnpdatCtysttlor.soPctlingiols .yotu yownabuseu nxd.oetalnayedtnnr itaL ut .o- ctmruoa"))
                }
                val layoutParams4 = layoutParams3 as ConstraintLayout.LayoutParams
                layoutParams4.topMargin = 0
                view2.layoutParams = layoutParams4
            }
        }
    }
}
