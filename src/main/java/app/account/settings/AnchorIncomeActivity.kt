/*
 * Shows an anchor's income figures for one day and lets the user pick other days from a horizontal
 * date strip. initComponents binds the views, attaches the date adapter to the RecyclerView,
 * subscribes to the daily-income LiveData of the activity's view model and loads the current week
 * into the adapter. A date tap, wired in onBeforeContent, stores the selected index, scrolls to it
 * and asks the view model for that day, whose result comes back through the same observer and
 * overwrites every figure. The click handlers use views assigned in initComponents; if they are
 * still null, the safe calls attach nothing.
 */
package app.account.settings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import StringDecoder.StringDecoder as StringDecoder2
import app.contacts.list.DateAdapter
import app.core4.Logger
import app.ui14.BaseActivity
import app.upload4.AnchorDailyIncomeHolder
import app.ui12.ViewAndNetUtil

import com.prirerex.lite.vibe.app.R
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager

class AnchorIncomeActivity : BaseActivity() {
    companion object {
        /**
         * Baseline for the penalty counts: a penalty counts as present only when it is above this
         * value.
         */
        const val ZERO = 0
    }

    @JvmField
    var contentView: View? = null
    @JvmField var recyclerView: RecyclerView? = null
    private var coinsText: TextView? = null
    private var listText: TextView? = null
    private var extraTaskBonusText: TextView? = null
    private var videoCallCoinsText: TextView? = null
    private var headerText: TextView? = null
    private var changeHostText: TextView? = null
    private var attitudeLayout: RelativeLayout? = null
    private var detailLayout: LinearLayout? = null
    private var textActionCText: TextView? = null
    private var badAttitudeText: TextView? = null
    private var hideFaceText: TextView? = null
    private var noVoiceText: TextView? = null
    private var editTextView: TextView? = null
    private var textActionBText: TextView? = null
    private var noFocusText: TextView? = null
    private var finishView: View? = null
    private var audioCallCoinsText: TextView? = null
    private var callTimeText: TextView? = null
    private var chatCoinsText: TextView? = null
    private var bonusCoinsText: TextView? = null
    private var taskBonusText: TextView? = null
    private var giftText: TextView? = null
    private var activityBonusText: TextView? = null
    private var imageEditView: ImageView? = null
    private var iconActionBView: ImageView? = null
    private var iconActionAView: ImageView? = null
    private var missedCallText: TextView? = null
    private var hungUpText: TextView? = null
    private var imageActionView: ImageView? = null
    private var rejectedCallText: TextView? = null
    private var shareNumberText: TextView? = null
    private var iconActionCView: ImageView? = null

    /**
     * Scoped to this activity through ViewModelProvider, so the same holder survives configuration
     * changes. It is created on first access, which is the observe call in initComponents.
     */
    val incomeHolder by lazy { ViewModelProvider(this)[AnchorDailyIncomeHolder::class.java] }
    /**
     * One lazily built instance is shared by the RecyclerView set up in initComponents and the
     * listener set in onBeforeContent.
     */
    val dateAdapter by lazy { DateAdapter() }

    /**
     * Read from the launching intent on first access; it is null when the intent carries no extra
     * under this key.
     */
    val extra by lazy { intent.getStringExtra(StringDecoder2.decode("aiudcron_h")) }
    private val pickerTypes by lazy {
        arrayListOf(0, 1, 2)
    }

    override fun getLayoutId(): Int {
        return R.layout.mdg
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun initComponents() {
        contentView = findViewById(R.id.m42)
        val summaryLayout = findViewById<ConstraintLayout>(R.id.oy5)
        listText = findViewById(R.id.hfi)
        recyclerView = findViewById(R.id.ols)
        val chatText = findViewById<TextView>(R.id.hs5)
        val callText = findViewById<TextView>(R.id.hor)
        val exposureText = findViewById<TextView>(R.id.hon)
        val rcmdText = findViewById<TextView>(R.id.hvy)
        val todayCoinText = findViewById<TextView>(R.id.h08)
        val todayText = findViewById<TextView>(R.id.hvj)
        val todayPercentText = findViewById<TextView>(R.id.ho8)
        val todayYuanText = findViewById<TextView>(R.id.how)
        coinsText = findViewById(R.id.hlh)
        extraTaskBonusText = findViewById(R.id.hl_)
        callTimeText = findViewById(R.id.hhl)
        videoCallCoinsText = findViewById(R.id.hq6)
        audioCallCoinsText = findViewById(R.id.h6_)
        chatCoinsText = findViewById(R.id.hhv)
        giftText = findViewById(R.id.hef)
        val zentaRiaText = findViewById<TextView>(R.id.hvm)
        val videoCallText = findViewById<TextView>(R.id.hvb)
        val audioCallText = findViewById<TextView>(R.id.hvk)
        val chatText2 = findViewById<TextView>(R.id.hvr)
        bonusCoinsText = findViewById(R.id.hbl)
        taskBonusText = findViewById(R.id.h6y)
        activityBonusText = findViewById(R.id.hhc)
        val raidersText = findViewById<TextView>(R.id.hvs)
        val rvalRankText = findViewById<TextView>(R.id.hs9)
        iconActionAView = findViewById(R.id.of_)
        val dutyText = findViewById<TextView>(R.id.hwb)
        imageEditView = findViewById(R.id.ofj)
        val receiptText = findViewById<TextView>(R.id.hou)
        iconActionBView = findViewById(R.id.oaa)
        missedCallText = findViewById(R.id.hps)
        rejectedCallText = findViewById(R.id.htj)
        hungUpText = findViewById(R.id.hjd)
        val logLoadText = findViewById<TextView>(R.id.hoe)
        val logText = findViewById<TextView>(R.id.ho4)
        imageActionView = findViewById(R.id.ohq)
        val adviceText = findViewById<TextView>(R.id.hwi)
        iconActionCView = findViewById(R.id.oft)
        changeHostText = findViewById(R.id.hhr)
        shareNumberText = findViewById(R.id.hr8)
        headerText = findViewById(R.id.hax)
        finishView = findViewById(R.id.o1k)
        attitudeLayout = findViewById(R.id.m43)
        val healthText = findViewById<TextView>(R.id.hvn)
        badAttitudeText = findViewById(R.id.h6a)
        detailLayout = findViewById(R.id.m48)
        textActionCText = findViewById(R.id.hj1)
        hideFaceText = findViewById(R.id.hj_)
        textActionBText = findViewById(R.id.his)
        noVoiceText = findViewById(R.id.hiw)
        editTextView = findViewById(R.id.hiu)
        noFocusText = findViewById(R.id.hn2)

        // Horizontal and not reversed, so dates run left to right in adapter order.
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = dateAdapter

        // Bound to this activity's lifecycle: updates arrive only while it is at least started,
        // and the observer is removed on destroy. Each emission rewrites every figure, so the
        // screen always shows the most recently loaded day.
        incomeHolder.dailyIncome.observe(this) { info ->
            coinsText?.text = info.coins.toString()
            extraTaskBonusText?.text = info.extraTaskBonus.toString()
            // The raw number is passed as the format argument of a string resource rather than
            // shown bare, unlike the plain counts around it.
            callTimeText?.text = getString(R.string.lwj, info.callTime.toString())
            videoCallCoinsText?.text = info.videoCallCoins.toString()
            audioCallCoinsText?.text = info.audioCallCoins.toString()
            chatCoinsText?.text = info.chatCoins.toString()
            bonusCoinsText?.text = getString(R.string.lwl, info.bonusCoins.toString())
            taskBonusText?.text = getString(R.string.lwl, info.taskBonus.toString())
            activityBonusText?.text = getString(R.string.lwl, info.activityBonus.toString())
            missedCallText?.text = info.missedCallTimes.toString()
            rejectedCallText?.text = info.rejectedCallTimes.toString()
            hungUpText?.text = info.hungUpTimes.toString()
            // Bad attitude is the only penalty: show its single row instead of the detail block
            val onlyShowAttitude = info.badAttitude > ZERO &&
                    info.noFocus == ZERO &&
                    info.noVoice == ZERO &&
                    info.hideFace == ZERO
            // Example: badAttitude = 2 with the other three at 0 takes this branch. badAttitude =
            // 2 with noVoice = 1, or all four at 0, takes the else branch. Each branch updates
            // only the views it will show, so the hidden row or block keeps whatever values it had
            // before.
            if (onlyShowAttitude) {
                badAttitudeText?.text = info.badAttitude.toString()
            } else {
                hideFaceText?.text = info.hideFace.toString()
                noVoiceText?.text = info.noVoice.toString()
                noFocusText?.text = info.noFocus.toString()
            }
            // The two visibility calls take opposite flags, so exactly one of the attitude row and
            // the detail block is visible after each update.
            attitudeLayout?.let { ViewAndNetUtil.setVisibleOrGone(it, onlyShowAttitude) }
            detailLayout?.let { ViewAndNetUtil.setVisibleOrGone(it, !onlyShowAttitude) }

            // Logs which layout was chosen together with the hideFace count, so the branch
            // decision can be checked against the data.
            Logger.log(
                StringDecoder2.decode("duittea-dtq"),
                StringDecoder2.decode("idea=thutBwAtSsiod") + onlyShowAttitude +
                        StringDecoder2.decode(",Fhiec=.edtai") + info.hideFace
            )

            changeHostText?.text = info.changeHost.toString()
            shareNumberText?.text = info.shareNumber.toString()
            giftText?.text = info.gift.toString()
        }

        // Runs after the observer is registered and seeds the strip with the current time. No
        // day's figures load until a date is tapped and the listener calls loadDaily.
        dateAdapter.loadWeek(this, System.currentTimeMillis())
    }

    override fun onBeforeContent() {
        // selIdx is set before scrolling so the adapter knows the selection when it redraws.
        // loadDaily only requests the data; the figures reach the screen through the dailyIncome
        // observer above.
        dateAdapter.listener = { view, position, date ->
            dateAdapter.selIdx = position
            recyclerView?.smoothScrollToPosition(position)
            incomeHolder.loadDaily(date)
        }

        // Closes the screen; the view model is released with the activity.
        finishView?.setOnClickListener {
            finish()
        }
        iconActionAView?.setOnClickListener {
            notYetImplemented(contentView)
        }
        imageEditView?.setOnClickListener {
            notYetImplemented(contentView)
        }
        iconActionBView?.setOnClickListener {
            notYetImplemented(contentView)
        }
        badAttitudeText?.setOnClickListener {
            notYetImplemented(contentView)
        }
        imageActionView?.setOnClickListener {
            notYetImplemented(contentView)
        }
        iconActionCView?.setOnClickListener {
            notYetImplemented(contentView)
        }
        textActionCText?.setOnClickListener {
            notYetImplemented(contentView)
        }
        textActionBText?.setOnClickListener {
            notYetImplemented(contentView)
        }
        editTextView?.setOnClickListener {
            notYetImplemented(contentView)
        }
        listText?.setOnClickListener {
            notYetImplemented(contentView)
        }
    }

    override fun onAfterContent() {
        // The header is a localized resource string followed by a fixed decoded suffix, set after
        // content so headerText has already been bound.
        headerText?.text = getString(R.string.qjx) + StringDecoder2.decode(" UC.5T5+")
    }
}
