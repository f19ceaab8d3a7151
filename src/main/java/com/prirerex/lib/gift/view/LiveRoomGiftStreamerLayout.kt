/*
 * Shows incoming streamer gifts in a fixed number of stacked slots and runs their combo counters
 * and reward badges. Each slot is a view inflated at layout time with its own entry animator.
 * enqueueGift either merges a gift into one already on screen with the same comboId or puts it in
 * a main or lucky queue; a message with code 1 then moves the next gift into a free slot. The
 * lists animators and giftViews share one slot index, and animatorGifts, indexViews, indexFlags
 * and indexAnimators map a slot to its gift, view, slide-out state and slide-out animator. Timed
 * steps are posted to handler, and detaching cancels them all and empties the queues.
 */
package com.prirerex.lib.gift.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core4.AppResources
import app.core4.AudioCache
import app.core4.Logger
import StringDecoder.StringDecoder.decode
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialog.internal.BoundedQueue
import common.MapUtils
import app.dialog.internal.ViewUtils
import app.dispatch5.GiftDisplayTask
import effect.SuperLuckyEffectTask
import app.event2.EventBus
import app.game.AppUtils
import giftanim.ComboEndListener
import gift.streamer.GiftComboAnimationListener
import gift.streamer.LuckyFirstCoinsComparator as GiftOrder
import gift.streamer.GiftComparator as LambdaComparator
import gift.streamer.AnimationStopAction as RunningCheck
import giftanim.ShowEndListener
import giftanim.SlideInListener
import giftanim.SlideOutListener
import app.model.data.CountBox
import app.model.data.LuckyGiftResult
import app.image5.ImageLoader
import app.util.value.ValueWrapper
import kotlin.jvm.internal.Ref
import app.prefs3.TimingSettings
import app.gift3.DecorationSet as SlResource
import gift.display.GiftScrollState
import span.RoundedImageSpan
import com.prirerex.lite.vibe.app.R.styleable as Styleables
import tasks.GiftEndRunnable
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.ui7.WeakHandler
import java.util.concurrent.ConcurrentHashMap

class LiveRoomGiftStreamerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutWrapper(context, attrs, defStyleAttr) {
    /**
     * Constant true, so every logging block guarded by it runs.
     */
    val debugLogging = true
    /**
     * Only written into the slot-creation log line in addGiftView.
     */
    val logId = -1

    companion object {
        /** The first streamer slot (0), as GiftDisplayTask reads it; nothing in the tree gives another default. */
        const val defaultIndex = 0

        /**
         * Posts a LuckyGiftResult with the won list and gift amount only when the list is non-null
         * and non-empty and the gift is marked as a shared lucky gift. The combo handler calls it
         * once per counting run, on the first step.
         */
        @JvmStatic
        fun postShareLuckyEvent(gift: StreamerGift) {
            val luckyGiftWonList = gift.luckyGiftWonList
            if (luckyGiftWonList != null && luckyGiftWonList.isNotEmpty() && gift.isShareLuckyGift) {
                EventBus.post(LuckyGiftResult(gift.luckyGiftWonList, gift.giftAmount))
            }
        }
        /**
         * Plays a 200 ms one-shot scale from 1.0 to 1.5 about the view's centre (pivot type 1 is
         * RELATIVE_TO_SELF, at 0.5 and 0.5). No fill-after is set, so the view returns to full
         * size when it ends. The view must not be null.
         */
        @JvmStatic
        fun pulseView(view: View?) {
            val animation: Animation = ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f)
            animation.duration = 200L
            animation.repeatCount = 0
            animation.interpolator = LinearInterpolator()
            view!!.startAnimation(animation)
        }
        /**
         * Posts the gift's comboLuckyGift only for the user's own gift that has a lucky reward and
         * is not a shared lucky gift, and only while luckyRewardPending is false; enqueueGift
         * resets that flag to false on every call.
         */
        @JvmStatic
        fun postLuckyGiftEvent(layout: LiveRoomGiftStreamerLayout, gift: StreamerGift) {
            if (!gift.noRewardByLucky() && gift.isSelf && !layout.luckyRewardPending && !gift.isShareLuckyGift) {
                EventBus.post(gift.comboLuckyGift)
            }
        }
        /**
         * Returns an unstarted two-stage set. The first stage drives two properties from 1.0 to
         * 1.5 in 100 ms with deceleration, and the second brings them back from 1.5 to 1.0 in 100
         * ms with acceleration, so one pulse lasts 200 ms. The pivot is set from width and height
         * first, so the view should already be measured.
         */
        @JvmStatic
        fun buildPulseAnimator(view: MultiScrollNumberTextView): AnimatorSet {
            val set = AnimatorSet()
            view.pivotX = view.width / 4f
            view.pivotY = view.height / 3f
            val set2 = AnimatorSet()
            set2.play(ObjectAnimator.ofFloat(view, decode("saecXl"), 1.0f, 1.5f))
            set2.play(ObjectAnimator.ofFloat(view, decode("saecYl"), 1.0f, 1.5f))
            set2.duration = 100L
            set2.interpolator = DecelerateInterpolator()
            val set3 = AnimatorSet()
            set3.play(ObjectAnimator.ofFloat(view, decode("saecXl"), 1.5f, 1.0f))
            set3.play(ObjectAnimator.ofFloat(view, decode("saecYl"), 1.5f, 1.0f))
            set3.duration = 100L
            set3.interpolator = AccelerateInterpolator()
            set.play(set3).after(set2)
            return set
        }
        /**
         * Creates slot index: inflates the slot view at 82 dp high, inserts it at child position 0
         * and starts a 250 ms entry animator from minus the layout's measured width to 0. Each new
         * slot goes in at position 0, so with two slots the view of slot 1 sits above slot 0. The
         * animator and view are appended to animators and giftViews, so their positions must equal
         * the slot index. The animator also goes into runningAnimators, which marks the slot as
         * free. Skipped in the layout editor.
         */
        @JvmStatic
        fun addGiftView(layout: LiveRoomGiftStreamerLayout, index: Int) {
            if (layout.isInEditMode) {
                return
            }
            val view = LayoutInflaterProvider.from(layout.context).inflate(R.layout.s99, null, false)
            view.id = View.generateViewId()
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewAndNetUtil.dpToPxFloat(82).toInt())
            // Slot 1 gets a negative 20 dp bottom margin, pulling the slot below it 20 dp closer.
            if (index == 1) {
                layoutParams.bottomMargin = -ViewAndNetUtil.dpToPxFloat(20).toInt()
            }
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("cfpeiIicGeVrseett =dwaa") + layout.logId)
            layout.addView(view, 0, layoutParams)
            val animator =
                ObjectAnimator.ofFloat(view, decode("tilnastXnaro"), -layout.measuredWidth.toFloat(), 0.0f)
            animator.duration = 250L
            animator.start()
            animator.addListener(SlideInListener(layout, view))
            layout.animators.add(animator)
            layout.runningAnimators.add(animator)
            ViewUtils.hide(view)
            layout.giftViews.add(view)
        }
        /**
         * Sends message itemId with no delay. Bit 2 in flags forces arg1 to 0; otherwise arg1 is
         * index. Flags 6 therefore sends arg1 0, while scheduleShow(this, 4, 1, 4) sends what 4
         * with arg1 1, because 4 and 2 is 0.
         */
        @JvmStatic
        fun scheduleShow(layout: LiveRoomGiftStreamerLayout, itemId: Int, index: Int, flags: Int) {
            val arg = if (flags and 2 != 0) 0 else index
            layout.sendDelayedMessage(itemId, arg, 0L)
        }
        /**
         * Takes slot itemId's gift off screen. Bit 4 in flags forces the CountBox post, and bit 8
         * selects a 250 ms duration instead of 0 ms. Flags 14 posts CountBox and animates for 250
         * ms; flags 10 animates for 250 ms and posts only if reset2 was true. The slot is marked
         * in indexFlags before the view lookup, so combo messages for it are dropped even when no
         * view is stored. The set moves one property from 0 to minus the measured width and
         * another from 1 to 0. It is kept in indexAnimators so enqueueGift can end it early.
         */
        @JvmStatic
        fun slideOutView(layout: LiveRoomGiftStreamerLayout, itemId: Int, reset2: Boolean, flags: Int) {
            val reset2 = reset2 or (flags and 4 != 0)
            val duration = if (flags and 8 != 0) 250L else 0L
            layout.indexFlags[itemId] = true
            val targetView = layout.indexViews[itemId] ?: return
            val slideAnimator = ObjectAnimator.ofFloat(targetView, decode("tilnastXnaro"), 0.0f, -layout.measuredWidth.toFloat())
            slideAnimator.duration = duration
            val alphaAnimator = ObjectAnimator.ofFloat(targetView, decode("ahpal"), 1.0f, 0.0f)
            alphaAnimator.duration = duration
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(slideAnimator, alphaAnimator)
            animatorSet.start()
            layout.indexAnimators[itemId] = animatorSet
            animatorSet.addListener(SlideOutListener(layout, itemId, targetView, false))
            if (reset2) {
                EventBus.post(CountBox(itemId))
            }
        }
    }

    /**
     * Created on first use by getGiftPreferences. It must stay declared above queueCapacity and
     * displayDuration, because their initializers read it in declaration order.
     */
    val giftPreferencesLazy = lazy(LazyThreadSafetyMode.NONE) { TimingSettings() }
    /**
     * Capacity shared by both queues, read once at construction.
     */
    val queueCapacity: Int = getGiftPreferences().getLimit()
    val mainGiftQueue = BoundedQueue<StreamerGift>(queueCapacity)
    val luckyGiftQueue = BoundedQueue<StreamerGift>(queueCapacity)
    /**
     * Number of slots built at layout; it defaults to 2 and is replaced in init by the styled
     * attribute at index 3.
     */
    var slotCount = 2
    @set:JvmName("setDetachedFlag")
    var detached = false
    /**
     * Blocks postLuckyGiftEvent while true; enqueueGift clears it on every call.
     */
    var luckyRewardPending = false
    /**
     * Set when the user's own gift finds no free slot and slot 0 is being slid out for it. It
     * stops a second slide-out from starting meanwhile and is cleared when the next show message
     * finds a free slot.
     */
    var slotSwapPending = false
    /**
     * Entry animator of each slot, stored at the slot index; getGiftAt and the combo messages look
     * slots up through it.
     */
    val animators = ArrayList<Animator>()
    /**
     * Slot animators whose slot can take a gift; the show message removes an animator when it
     * fills that slot.
     */
    val runningAnimators = HashSet<Animator>()
    /**
     * Slot views in slot order, kept across detach so onAttachedToWindow can re-add them.
     */
    val giftViews = ArrayList<View>()
    /**
     * Gift currently shown by each slot, keyed by the slot's animator; hasComboGift and
     * hasSelfGiftPlaying scan it.
     */
    val animatorGifts = ConcurrentHashMap<Animator, StreamerGift>()
    /**
     * Slide-out animator set per slot index, stored by slideOutView.
     */
    val indexAnimators = ConcurrentHashMap<Int, Animator>()
    /**
     * Slot view per slot index, filled when a gift is placed; slideOutView and the combo messages
     * need it.
     */
    val indexViews = HashMap<Int, View>()
    /**
     * True once a slot starts sliding out, and false again when a new gift is placed in it.
     */
    val indexFlags = HashMap<Int, Boolean>()
    /**
     * Time in ms that a finished combo stays up before its end message; 3000 when the preference
     * is absent.
     */
    val displayDuration = getGiftPreferences().prefs.getInt(decode("rescnyau_w"), 3000).toLong()

    // Message codes: 1 shows the next queued gift, 3..5 run the combo of slot arg1,
    // 99..101 end the display of slot arg1, 1000..1002 advance the combo counter.
    val handler: WeakHandler<LiveRoomGiftStreamerLayout> = WeakHandler(handle@{ msg: Message ->
        when (msg.what) {
            // Show message: peeks the next gift without removing it, using the same priority rule
            // and lock as pollNextGift, then places it in the first free slot.
            1 -> {
                var peekedGift: StreamerGift? = null
                synchronized(this) {
                    // Lucky gifts come first, except when the user's own gift is on screen and
                    // main gifts are waiting; then the main queue goes first. When both queues are
                    // empty the result is null and the message ends.
                    peekedGift = if (luckyGiftQueue.isNotEmpty()) {
                        if (hasSelfGiftPlaying() && mainGiftQueue.isNotEmpty()) {
                            mainGiftQueue.items.peek()
                        } else {
                            luckyGiftQueue.items.peek()
                        }
                    } else if (mainGiftQueue.items.isEmpty()) {
                        null
                    } else {
                        mainGiftQueue.items.peek()
                    }
                }
                val gift = peekedGift ?: return@handle
                val activeCount = animators.size
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("pS ieeLx1=emtirtrNlnasymaa t") + activeCount + decode(" mu=oobcNm") + gift.comboTotal + decode(" =cmIoodb") + gift.comboId)
                var shown = false
                // Walks the slots in index order. If the peeked gift's comboId is already on
                // screen, every slot is skipped and nothing is shown for it.
                for (index in animators.indices) {
                    val anim = animators[index]
                    val hasCombo = hasComboGift(gift.comboId)
                    val shouldShowFirst = runningAnimators.contains(anim)
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("pS aeot xprlraeNte=smy2") + index + decode(" mlranAiodite=") + runningAnimators + decode(" osieH=givbmanC") + hasCombo + decode(" inCsoa=stin") + shouldShowFirst)
                    if (!shouldShowFirst || hasCombo) {
                        continue
                    }
                    // The slot is marked taken before the gift is polled; the polled gift follows
                    // the same rule as the peek.
                    runningAnimators.remove(anim)
                    val target = giftViews.getOrNull(index)
                    Logger.logger.d(
                        decode("LGaorRemrSievotemfit"),
                        decode("pS lr eryeN2t=pma2stxoea") + index + decode(" mu=oobcNm") + gift.comboTotal +
                                decode(" =cmIoodb") + gift.comboId + decode(" rtaamro=S intsdeiat") + anim.isStarted +
                                decode(" nnni=Rsgui") + anim.isRunning + decode(" iwv=e") + target
                    )
                    val nextGift = pollNextGift()
                    // Binding needs both a view and a gift; either way the loop stops after this
                    // slot.
                    if (target != null && nextGift != null) {
                        animatorGifts[anim] = nextGift
                        indexViews[index] = target
                        indexFlags[index] = false
                        if (debugLogging) {
                            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("sn=ttNtCemenm oae") + nextGift.targetNickname + decode(",so=p") + index + decode(" mu=oobcNm") + nextGift.comboTotal + decode(" Croonetbucmr=") + nextGift.currentCombo)
                        }
                        val giftInfoLayout = target.findViewById<ConstraintLayout?>(R.id.dww)
                        val superInfoLayout = target.findViewById<ConstraintLayout?>(R.id.h15)
                        // Super lucky wins use the second layout with its own image, avatar and
                        // caption; all other gifts use the first layout.
                        if (nextGift.isWinSuperLucky) {
                            ViewUtils.hide(giftInfoLayout)
                            ViewUtils.show(superInfoLayout)
                            val mainImage = target.findViewById<ImageView>(R.id.dta)
                            val superAnimView = target.findViewById<AnimEffectView>(R.id.dth)
                            val frameView = target.findViewById<View>(R.id.ovt)
                            val giftIcon = target.findViewById<ImageView>(R.id.h11)
                            val freeGiftIcon = target.findViewById<ImageView>(R.id.o4b)
                            val avatarView = target.findViewById<AvatarImageView>(R.id.h1d)
                            val userNameText = target.findViewById<TextView>(R.id.h13)
                            val infoText = target.findViewById<TextView>(R.id.h14)
                            ViewUtils.show(mainImage)
                            superAnimView.svgaView.stopAnimation()
                            ViewUtils.hide(superAnimView)
                            ViewAndNetUtil.setVisibleOrGone(freeGiftIcon, nextGift.winningSuperLuckyGiftData?.isFree == true)
                            userNameText.text = nextGift.userNickname
                            ImageLoader.loadImageWithDefaults(giftIcon.context, giftIcon, nextGift.giftInfo?.iconUrl)
                            avatarView.bindAvatar(nextGift.realAvatar, nextGift.portraitFrameUrl, nextGift.portraitFrameType, null, ValueWrapper(R.mipmap.st_))
                            // The caption is one of three strings: one for the user's own gift,
                            // one for a male sender, one for any other sender.
                            infoText.text = if (nextGift.isSelf) AppResources.getString5(R.string.q84) else if (nextGift.isMaleBySenderUser) AppResources.getString5(R.string.q81) else AppResources.getString5(R.string.q8_)
                            val giftId = nextGift.giftInfo?.giftId
                            // The decoration list is loaded from the key-value store as JSON only
                            // while it is null or empty. A parse failure is logged and leaves the
                            // list as it was, which falls back to the bundled image below.
                            if (AppResourceUtils.slResourceList.isNullOrEmpty()) {
                                try {
                                    val sl = KvStore.getString(decode("srceerbuenn_o_lsar")) ?: decode("")
                                    AppResourceUtils.slResourceList = Gson().fromJson(sl, object : TypeToken<List<SlResource>>() {}.type)
                                    Logger.logger.d(decode("ArpeelUuociRptss"), decode("gotectcBo=rarlseeisRliLeeLsSRnus rtsneu") + AppResourceUtils.slResourceList)
                                } catch (e: Exception) {
                                    Logger.logger.e(decode("ArpeelUuociRptss"), decode("got ueSL:cret sloreesiRrr") + e)
                                }
                            }
                            // Takes the first decoration whose tags include the gift id; with no
                            // match or a blank key, the bundled image is used.
                            val prefixResource = AppResourceUtils.slResourceList?.firstOrNull { resource -> resource.tags.firstOrNull { it == giftId } != null }
                            val bgKey = prefixResource?.key
                            if (bgKey.isNullOrBlank()) {
                                mainImage.setImageResource(R.mipmap.svw)
                            } else {
                                ImageLoader.loadImageWithDefaults(mainImage.context, mainImage, prefixResource?.key)
                            }
                            // Big wins add the effect-view task after 700 ms; every super lucky
                            // win schedules GiftDisplayTask for the frame view after 300 ms.
                            if (nextGift.winningSuperLuckyGiftData?.isBigWon == true) {
                                handler.postDelayed(SuperLuckyEffectTask(1, superAnimView, prefixResource), 700L)
                            }
                            handler.postDelayed(GiftDisplayTask(frameView, index, 1, nextGift), 300L)
                        } else {
                            ViewUtils.show(giftInfoLayout)
                            ViewUtils.hide(superInfoLayout)
                            val giftText = target.findViewById<TextView>(R.id.osn)
                            val userNameText = target.findViewById<TextView>(R.id.h56)
                            val giftIcon = target.findViewById<ImageView>(R.id.d01)
                            val avatarView = target.findViewById<AvatarImageView>(R.id.hy3)
                            ImageLoader.loadImageWithDefaults(avatarView.context, giftIcon, nextGift.giftInfo?.iconUrl)
                            avatarView.bindAvatar(nextGift.realAvatar, nextGift.portraitFrameUrl, nextGift.portraitFrameType, null, ValueWrapper(R.mipmap.st_))
                            // Gifts sent to all mics show a fixed string instead of the target
                            // nickname.
                            val targetName = if (nextGift.isSendAllMic) {
                                AppResources.getString5(R.string.ql8)
                            } else {
                                nextGift.targetNickname ?: decode("")
                            }
                            giftText.text = AppResources.getFormattedString(R.string.jf8, targetName)
                            userNameText.text = nextGift.userNickname
                            // With showAnimation true, a gift without a lucky reward hides all
                            // reward views.
                            updateRewardViews(target, nextGift, showAnimation = true)
                        }
                        // The slot's entry animator is replayed for the new gift, and
                        // ShowEndListener is attached to it.
                        anim.start()
                        anim.addListener(ShowEndListener(this))
                    }
                    // Finding a free slot ends a pending slot-0 swap.
                    slotSwapPending = false
                    shown = true
                    break
                }
                // The user's own gift found no free slot. If slot 0 shows someone else's gift, its
                // pending combo and counter messages (codes 3 and 1000, the codes of slot 0) are
                // cancelled. The slot then slides out over 250 ms with CountBox posted (flags 14).
                if (!shown && gift.isSelf && !slotSwapPending) {
                    val existingSelfGift = getGiftAt(0)
                    if (existingSelfGift?.isSelf == false) {
                        slotSwapPending = true
                        Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("pS  sllrpyrstlmaNrapeeeom Pelyeeaccayaxe =elptfr") + "0" + decode(" mu=oobcNm") + gift.comboTotal + decode(" =cmIoodb") + gift.comboId + decode(" se0mt=a") + existingSelfGift)
                        cancelMessages(3)
                        cancelMessages(1000)
                        slideOutView(this, 0, false, 14)
                    }
                }
            }
            in 3..<6 -> {
                // Combo message for slot arg1 (what is the slot plus 3). It first cancels the
                // slot's pending end message so the gift stays up while counting. It stops if the
                // layout is detached or the slot is sliding out.
                val viewIndex = msg.arg1
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("rsEECFeaRD_tsEXTvTNIe_Oa EhIMoVwM Om eMGO=gI_eBM") + msg.what + decode(" no=otipis") + viewIndex)
                cancelMessages(viewIndex + 99)
                if (debugLogging) {
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("roristtht=oimsbnaeeopors f C") + viewIndex)
                }
                if (detached || indexFlags[viewIndex] == true) {
                    return@handle
                }
                val giftView = indexViews[viewIndex] ?: return@handle
                val anim = animators.getOrNull(viewIndex) ?: return@handle
                val gift = animatorGifts[anim] ?: return@handle
                val numberText = giftView.findViewById<MultiScrollNumberTextView>(R.id.dic)
                val oldAmount = gift.comboTotal
                val targetAmount = Ref.IntRef()
                // The counter restarts at the lower of currentCombo and comboTotal, but never
                // below 1: currentCombo 0 with a total of 5 shows 1.
                targetAmount.element = minOf(gift.currentCombo, gift.comboTotal)
                if (targetAmount.element == 0) {
                    targetAmount.element = 1
                }
                numberText.updateText(targetAmount.element.toString(), true)
                if (debugLogging) {
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("rodtemsriiC fleehi m=nsoopbod") + viewIndex + decode(" mu=olatNt") + oldAmount + decode(" mu=oobcNm") + gift.comboTotal + decode(" rbcmu=nmioCoeertt.") + gift.currentCombo + decode(" mu=n") + targetAmount.element + decode(" =cmIoodb") + gift.comboId + decode(" ----") + gift)
                }
                // This is the gap left to count. With no gap, the number pulses after 400 ms and
                // GiftComboAnimationListener takes over; otherwise the counter counts up.
                val totalCount = oldAmount - targetAmount.element
                if (totalCount <= 0) {
                    val animatorSet = AnimatorSet()
                    animatorSet.startDelay = 400
                    animatorSet.play(buildPulseAnimator(numberText))
                    animatorSet.start()
                    animatorSet.addListener(GiftComboAnimationListener(gift, targetAmount, this, viewIndex))
                } else {
                    val delta = gift.singleComboGiftTotal
                    val currentAmount = numberText.count
                    // Counting loop: one counter message per value from the shown count up to
                    // comboTotal, 100 ms apart. With count 3 and total 5 it sends 3, 4 and 5 at 0,
                    // 100 and 200 ms, and currentCombo ends at 5. Nothing is sent if the shown
                    // count already exceeds the total. The loop stops early once the combo has
                    // left every slot.
                    if (currentAmount <= oldAmount) {
                        var currentNumber = currentAmount
                        var idx = 0
                        while (true) {
                            val nextDelay = idx + 1
                            if (!hasComboGift(gift.comboId)) {
                                Logger.i(decode("LGaorRemrSievotemfit"), decode("cmleiaosoneA irp tn ehtruc"))
                                break
                            }
                            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("cmp= snineoguoititon nAib") + viewIndex + decode(" mu=n") + currentNumber + decode(" =i") + idx + decode(" nwmuo=N") + currentAmount + decode(" mu=olatNt") + oldAmount + decode(" oTnG=bloitCgatsefilom") + delta + decode(" uctbwVoCnemoio=") + numberText)
                            // currentCombo advances here as messages are posted, not when each one
                            // is handled.
                            gift.currentCombo = currentNumber
                            val scrollState = GiftScrollState()
                            scrollState.numberView = numberText
                            scrollState.amount = currentNumber
                            scrollState.count = oldAmount
                            scrollState.itemId = viewIndex
                            scrollState.gift = gift
                            val message = Message()
                            message.what = viewIndex + 1000
                            message.obj = scrollState
                            handler.sendMessageDelayed(message, idx * 100L)
                            // The share event is sent only on the first step, so it fires once per
                            // run.
                            if (idx == 0) {
                                postShareLuckyEvent(gift)
                            }
                            if (currentNumber != oldAmount) {
                                currentNumber++
                                idx = nextDelay
                                continue
                            }
                            break
                        }
                    }
                }
                // GiftEndRunnable is posted after 1000 ms in every branch that reaches here.
                handler.postDelayed(GiftEndRunnable(giftView, 1, this, gift), 1000)
                if (debugLogging) {
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("ro nCpeothssib=d ermnoiefo") + viewIndex + decode(" mu=oobcNm") + gift.comboTotal + decode(" Croonetbucmr=") + gift.currentCombo)
                }
            }
            in 99..<102 -> {
                // End message for slot arg1 (what is the slot plus 99), which processGift posts
                // after displayDuration. A combo that is no longer active slides out over 250 ms
                // with flags 10, posting CountBox only for a super lucky win. A combo that gained
                // hits meanwhile is re-run at once: for slot 1, what 100 cancels code 4 and sends
                // code 4 with arg1 1.
                val comboIndex = msg.arg1
                val gift = getGiftAt(comboIndex)
                val comboActive = isComboActive(comboIndex)
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("IOXenEEn=ECbMsi_rMiT ErVmtDNuoR_CIg") + comboActive + decode(" no=otipis") + comboIndex + decode(" p=esuSWykinLricu") + gift?.isWinSuperLucky)
                if (!comboActive) {
                    slideOutView(this, comboIndex, gift != null && gift.isWinSuperLucky, 10)
                } else {
                    cancelMessages(comboIndex + 3)
                    scheduleShow(this, comboIndex + 3, comboIndex, 4)
                }
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("IOXoEEnVoMDTNEpMisI_ tR_iE=") + comboIndex + decode(" tmi=e") + gift)
            }
            in 1000..<1003 -> {
                // Counter step from the combo loop: the number is updated only while the combo is
                // still on screen. The step whose amount equals the total pulses after 400 ms and
                // hands over to ComboEndListener.
                val itemState = msg.obj as GiftScrollState
                val gift = itemState.gift
                if (!hasComboGift(gift.comboId)) {
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("ME_  _O cGMstBIeMMhCpUrNe_oNBSrRAalOei"))
                    return@handle
                }
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("ME_iGCMaRI=OnUN_ANa_tmOB aBMDMS") + itemState)
                itemState.numberView!!.updateText(itemState.amount.toString(), true)
                if (itemState.amount == itemState.count) {
                    val pulseSet = AnimatorSet()
                    pulseSet.startDelay = 400
                    pulseSet.play(buildPulseAnimator(itemState.numberView!!))
                    pulseSet.addListener(ComboEndListener(this, itemState))
                    pulseSet.start()
                }
            }
        }
    }, this)

    /**
     * Reads the slot count from styled attributes and turns off child and padding clipping, so
     * animated children are not cut at the bounds. Orientation 1 is vertical. Slots are built at
     * once only if layout is already done; otherwise they are built on the first layout change, so
     * that addGiftView's start offset uses a measured width.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleables.giftStreamerLayout)
        typedArray.getBoolean(2, false)
        slotCount = typedArray.getInt(3, 2)
        typedArray.recycle()
        setClipChildren(false)
        setClipToPadding(false)
        orientation = 1
        if (isLaidOut && !isLayoutRequested) {
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("du=tOoyntnoac Luo") + slotCount)
            removeAllViews()
            var index = 0
            while (index < slotCount) {
                addGiftView(this, index)
                index += 1
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout passes do not rebuild the
                    // slots.
                    view!!.removeOnLayoutChangeListener(this)
                    if (debugLogging) {
                        Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("du=tOoyntnoac Luo") + slotCount)
                    }
                    removeAllViews()
                    var index = 0
                    while (index < slotCount) {
                        addGiftView(this@LiveRoomGiftStreamerLayout, index)
                        index += 1
                    }
                }
            })
        }
    }

    private fun getGiftPreferences() = giftPreferencesLazy.value

    /**
     * Scales the icon to 90% of its intrinsic size, so 40 by 40 becomes 36 by 36. It spans the
     * icon over the last character already in the builder, so the builder must not be empty; the
     * string appended afterwards is outside the span. A null drawable leaves the builder
     * unchanged.
     */
    private fun setSpanDrawable(builder: SpannableStringBuilder) {
        val drawable: Drawable? = AppResources.getDrawable(R.mipmap.l2t)
        if (drawable != null) {
            drawable.setBounds(0, 0, (drawable.intrinsicWidth * 0.9f).toInt(), (drawable.intrinsicHeight * 0.9f).toInt())
            builder.setSpan(RoundedImageSpan(drawable), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(decode(")"))
        }
    }

    /**
     * Removes and returns the next gift by the same rule as the show message's peek, or null when
     * both queues are empty. It shares the layout instance's lock with enqueueGift and clearAll.
     */
    @Synchronized
    fun pollNextGift(): StreamerGift? {
        return if (luckyGiftQueue.isNotEmpty()) {
            if (hasSelfGiftPlaying() && mainGiftQueue.isNotEmpty()) {
                mainGiftQueue.items.poll()
            } else {
                luckyGiftQueue.items.poll()
            }
        } else {
            if (mainGiftQueue.items.isEmpty()) null else mainGiftQueue.items.poll()
        }
    }

    /**
     * Takes a new gift. A lucky gift, or any gift while the main queue is empty, is first checked
     * against the gifts on screen. A match on a non-blank comboId in a slot that is not sliding
     * out copies the new totals and reward data into the shown gift. If that gift is not already
     * counting, currentCombo is increased and the slot's combo message is sent after 200 ms.
     * Otherwise the gift is queued and a show message is sent.
     */
    @Synchronized
    fun enqueueGift(newGift: StreamerGift, toLuckyQueue: Boolean) {
        if (debugLogging) {
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("sdaeat=D atat") + newGift + decode(",= sleifS") + toLuckyQueue + decode(" =cmIoodb") + newGift.comboId + decode(" =mxziaeS") + queueCapacity)
        }
        var combined = false
        luckyRewardPending = false
        if (toLuckyQueue || mainGiftQueue.items.isEmpty()) {
            MapUtils.forEachEntry(animatorGifts) { animator, gift ->
                val index = animators.indexOf(animator)
                // The running state is read before end() is called, so a slot whose slide-out was
                // just ended is still not merged into.
                val isRunning = indexAnimators[index]?.isRunning == true || indexAnimators[index]?.isStarted == true
                if (isRunning) {
                    indexAnimators[index]?.end()
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("sdnetasritAd=m ni Daoiimtnsasoeiot ps") + index)
                }
                if (newGift.comboId == gift.comboId && !gift.comboId.isNullOrBlank() && !isRunning) {
                    combined = true
                    gift.comboTotal = newGift.comboTotal
                    gift.comboLuckyGift = newGift.comboLuckyGift
                    gift.singleComboGiftTotal = newGift.singleComboGiftTotal
                    gift.luckyGiftType = newGift.luckyGiftType
                    gift.luckyGiftWonList = newGift.luckyGiftWonList
                    gift.giftAmount = newGift.giftAmount
                    // The shown gift keeps its own sound and takes the new one only when it has
                    // none.
                    if (gift.giftInfo?.soundUrl.isNullOrBlank()) {
                        gift.giftInfo?.soundUrl = newGift.giftInfo?.soundUrl
                    }
                    MapUtils.forEachEntry(indexAnimators, RunningCheck(Ref.BooleanRef(), this@LiveRoomGiftStreamerLayout))
                    if (debugLogging) {
                        Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("ro nCpeothssib=aDermtoiafo") + index + decode(" Cimmgbsioneti.=") + gift.isCombing + decode(" tomobo=lTca") + gift.comboTotal + decode(" Croonetbucmr=") + gift.currentCombo + decode(" sBeeIs_eGgsM MdaOTFCnO"))
                    }
                    if (!gift.isCombing) {
                        gift.currentCombo++
                        gift.isCombing = true
                        val soundUrl = gift.giftInfo?.soundUrl
                        // Sound plays only for other users' gifts that are not super lucky wins,
                        // and only for a non-blank url.
                        if (!soundUrl.isNullOrBlank() && !gift.isSelf && !gift.isWinSuperLucky) {
                            AudioCache.playAudioPath(gift.giftInfo?.soundUrl ?: decode(""))
                        }
                        // The combo code for slot index is index plus 3, with the slot in arg1.
                        sendDelayedMessage(index + 3, index, 200)
                    }
                }
            }
        }
        if (!combined) {
            if (toLuckyQueue) {
                addToLuckyQueue(newGift)
            } else {
                addToMainQueue(newGift)
                // Only the main queue is re-sorted after an insert, with LambdaComparator over
                // GiftOrder; the lucky queue is not sorted here.
                mainGiftQueue.items.sortWith(LambdaComparator(0, GiftOrder))
            }
            // Flags 6 sends show message 1 with arg1 0 at once.
            scheduleShow(this, 1, 0, 6)
            if (debugLogging) {
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("srtDe httif=etDOscae eeieatvGziraa") + mainGiftQueue.items.size + decode(",MtrGsiacDe y=itfaeevzie") + luckyGiftQueue.items.size + decode(" sTn TgFeeXsdIGseENM_a"))
            }
        }
    }

    /**
     * Posts a plain message whose what selects the handler branch and whose arg1 carries the slot
     * index.
     */
    fun sendDelayedMessage(itemIndex: Int, viewIndex: Int, delayMs: Long) {
        val message = Message()
        message.what = itemIndex
        message.arg1 = viewIndex
        handler.sendMessageDelayed(message, delayMs)
    }

    /**
     * Fills a slot view's reward badges from comboLuckyGift. Small and big rewards are handled
     * separately, so both can show; each hides the other's views only when the other reward is
     * absent. With no comboLuckyGift the views are left unchanged, and a view without the reward
     * root is ignored. Shown views get a pulse.
     */
    fun updateRewardViews(view: View?, gift: StreamerGift, showAnimation: Boolean) {
        val rootReward = view!!.findViewById<View?>(R.id.opm) ?: return
        val textBig = view.findViewById<TextView?>(R.id.opr)
        val iconReward = view.findViewById<ImageView?>(R.id.opk)
        val textScaleSmall = view.findViewById<TextView?>(R.id.opx)
        val textCoinSmall = view.findViewById<TextView?>(R.id.opq)
        if (gift.noRewardByLucky() && showAnimation) {
            ViewUtils.hide(rootReward)
            ViewUtils.hide(textBig)
            ViewUtils.makeInvisible(iconReward)
            ViewUtils.hide(textScaleSmall)
            ViewUtils.hide(textCoinSmall)
            return
        }
        val comboReward = gift.comboLuckyGift
        if (comboReward?.isSmallReward == true) {
            val styledBuilder = SpannableStringBuilder()
            // The text is the formatted total multiplier followed by strings passed through decode
            // around the total coin count; setSpanDrawable then puts the coin icon on its last
            // character.
            styledBuilder.append(AppResources.getFormattedString(R.string.jf4, AppUtils.formatTwoDecimals(gift.totalLuckyGiftWonMul))).append(decode("(")).append(gift.totalLuckyGiftWonCoins.toString()).append(decode(" "))
            setSpanDrawable(styledBuilder)
            textBig?.text = styledBuilder
            ViewUtils.show(rootReward)
            ViewUtils.show(textBig)
            val reward = gift.comboLuckyGift
            if (reward != null && !reward.isBigReward) {
                ViewUtils.makeInvisible(iconReward)
                ViewUtils.hide(textScaleSmall)
                ViewUtils.hide(textCoinSmall)
            }
            if (debugLogging) {
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("ptmulTl mraknsanatSnlaHimvw=tctraiCainoeelSl mbllndopayitAay AyeeR") + "true")
            }
            pulseView(textBig)
        }
        if (gift.comboLuckyGift?.isBigReward == true) {
            textScaleSmall?.text = AppResources.getFormattedString(R.string.jf_, AppUtils.formatTwoDecimals(gift.bigLuckyGiftWonMul))
            // The coin text is built only when its view exists; the multiplier comes from
            // bigLuckyGiftWonMul.
            if (textCoinSmall != null) {
                val coinBuilder = SpannableStringBuilder()
                coinBuilder.append(decode("(")).append(gift.bigLuckyGiftWonCoins.toString()).append(decode(" "))
                setSpanDrawable(coinBuilder)
                textCoinSmall.text = coinBuilder
            }
            ViewUtils.show(iconReward)
            ViewUtils.show(textScaleSmall)
            ViewUtils.show(textCoinSmall)
            val reward = gift.comboLuckyGift
            if (reward != null && !reward.isSmallReward) {
                ViewUtils.hide(rootReward)
                ViewUtils.hide(textBig)
            }
            if (debugLogging) {
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("ptmugiaAHA Bsdmbio  ltcow=nyBarltyaneekRaLltgiiapWynuyranoiae") + "true")
            }
            if (iconReward != null) {
                pulseView(iconReward)
            }
            if (textScaleSmall != null) {
                pulseView(textScaleSmall)
            }
            if (textCoinSmall != null) {
                pulseView(textCoinSmall)
            }
        }
    }

    /**
     * Adds a gift to the lucky queue. Every queued entry with the same non-blank comboId is
     * replaced instead of a second entry being added, and the replacement inherits the old entry's
     * currentCombo so counting continues. With no match, or an empty queue, the gift is pushed.
     */
    fun addToLuckyQueue(gift: StreamerGift) {
        if (luckyGiftQueue.items.isEmpty()) {
            luckyGiftQueue.push(gift)
            return
        }
        var combined = false
        luckyGiftQueue.items.forEachIndexed { idx, existing ->
            if (existing.comboId == gift.comboId && !gift.comboId.isNullOrBlank()) {
                gift.currentCombo = existing.currentCombo
                luckyGiftQueue.items[idx] = gift
                if (debugLogging) {
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("afdee x aMedgdtld reanSyim=") + idx + decode(" rrtGmaeftsie=") + existing + decode(" aad=t") + gift)
                }
                combined = true
            }
        }
        if (!combined) {
            luckyGiftQueue.push(gift)
        }
    }

    /**
     * Applies the same merge as addToLuckyQueue to the main queue; enqueueGift sorts that queue
     * afterwards.
     */
    fun addToMainQueue(gift: StreamerGift) {
        if (mainGiftQueue.items.isEmpty()) {
            mainGiftQueue.push(gift)
            return
        }
        var combined = false
        mainGiftQueue.items.forEachIndexed { idx, existing ->
            if (existing.comboId == gift.comboId && !gift.comboId.isNullOrBlank()) {
                gift.currentCombo = existing.currentCombo
                mainGiftQueue.items[idx] = gift
                if (debugLogging) {
                    Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("aG Otr dteGmaOaead=DtaiecDtrvexrteeghrdhnet aia dtfifei") + idx + decode(" rrtGmaeftsie=") + existing + decode(" aad=t") + gift)
                }
                combined = true
            }
        }
        if (!combined) {
            mainGiftQueue.push(gift)
        }
    }

    /**
     * Decides whether a slot keeps counting or winds down. If the head of the main queue has the
     * same non-blank comboId, it is removed and its comboTotal moves onto this gift. Whether the
     * combo is active is read from the gift shown in the slot, not from the argument. An active
     * combo gets its combo message after scheduleDelayMs. Otherwise the slot's end message follows
     * after displayDuration, for example code 100 after 3000 ms for slot 1.
     */
    fun processGift(gift: StreamerGift, comboIndex: Int, scheduleDelayMs: Long) {
        if (detached) {
            return
        }
        val previous = mainGiftQueue.items.peek()
        if (previous != null && previous.comboId == gift.comboId && !gift.comboId.isNullOrBlank()) {
            gift.comboTotal = mainGiftQueue.items.poll()?.comboTotal ?: 0
        }
        if (isComboActive(comboIndex)) {
            gift.isCombing = true
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("cwneGicmsOsks T=eg edBo MnMFoOSChIeipas_ttIoeh") + comboIndex)
            sendDelayedMessage(comboIndex + 3, comboIndex, scheduleDelayMs)
            val giftSoundUrl = gift.giftInfo?.soundUrl
            if (!giftSoundUrl.isNullOrBlank() && !gift.isSelf && !gift.isWinSuperLucky) {
                AudioCache.playAudioPath(gift.giftInfo?.soundUrl ?: decode(""))
            }
        } else {
            gift.isCombing = false
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("cwneEDtk aREooMEIiIsMpcd_ohg_heEe  mVtOeXs=sMTNnesiIS") + comboIndex + decode(" rne=urirmaDttsaeo") + displayDuration + decode(" p=esuSWykinLricu") + gift.isWinSuperLucky)
            sendDelayedMessage(comboIndex + 99, comboIndex, displayDuration)
        }
    }

    /**
     * True when any slot shows the user's own gift; this lets waiting main-queue gifts go ahead of
     * lucky ones.
     */
    fun hasSelfGiftPlaying(): Boolean {
        var playing = false
        animators.forEach { anim ->
            if (animatorGifts[anim]?.isSelf == true) {
                playing = true
            }
        }
        return playing
    }

    /**
     * Re-adds the stored slot views when the layout was emptied at detach. It then sends a show
     * message so gifts queued since then can appear.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (debugLogging) {
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("oeohwTtnocadiAnWtd"))
        }
        detached = false
        // Slot views removed at detach are put back in their original order.
        if (childCount == 0) {
            giftViews.forEach { addView(it, 0, it.layoutParams) }
        }
        scheduleShow(this, 1, 0, 6)
    }

    /**
     * Marks the layout detached and drops every pending handler message and runnable. It ends the
     * slot animators if any slot ever showed a gift, then empties the queues and slot maps under
     * the lock and removes the views. giftViews and animators are kept for the next attach.
     */
    override fun onDetachedFromWindow() {
        if (debugLogging) {
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("oenaWtihwodeDcrodFnm"))
        }
        detached = true
        cancelMessages(1)
        handler.removeCallbacksAndMessages(null)
        if (debugLogging) {
            Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("rleevgslAMaomsee"))
        }
        if (indexViews.isNotEmpty()) {
            animators.forEach { it.end() }
            if (debugLogging) {
                Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("oenaicirtF mhwLreeondDldi Wmcnataos"))
            }
        }
        clearAll()
        removeAllViews()
        super.onDetachedFromWindow()
    }

    /**
     * Returns the gift shown in slot index, or null for an unknown or empty slot.
     */
    fun getGiftAt(index: Int): StreamerGift? {
        val animator = animators.getOrNull(index) ?: return null
        return animatorGifts[animator]
    }

    /**
     * True if any slot shows a gift with an equal comboId; a null argument matches a gift whose
     * comboId is null.
     */
    fun hasComboGift(comboId: String?): Boolean {
        var found = false
        MapUtils.forEachEntry(animatorGifts) { _, gift ->
            if (gift.comboId == comboId) {
                found = true
            }
        }
        return found
    }

    /**
     * A slot is still comboing while comboTotal is above currentCombo: a total of 5 with current 3
     * is active, but 5 with 5 is not. An empty slot is not active.
     */
    fun isComboActive(viewIndex: Int): Boolean {
        val gift = getGiftAt(viewIndex)
        Logger.logger.d(decode("LGaorRemrSievotemfit"), decode("it ub=ommCgnretseniriC") + gift + decode(" no=otipis") + viewIndex)
        if (gift != null) {
            return gift.comboTotal > gift.currentCombo
        }
        return false
    }

    /**
     * Clears both queues and the slot gift, flag and slide-out maps under the same lock as
     * pollNextGift. indexViews, animators and giftViews are left as they are.
     */
    @Synchronized
    fun clearAll() {
        mainGiftQueue.clear()
        luckyGiftQueue.clear()
        animatorGifts.clear()
        indexFlags.clear()
        indexAnimators.clear()
    }

    /**
     * Removes pending messages with this what code, for example the slot index plus 99 for a
     * slot's end message.
     */
    fun cancelMessages(itemIndex: Int) {
        handler.removeMessages(itemIndex)
    }
}
