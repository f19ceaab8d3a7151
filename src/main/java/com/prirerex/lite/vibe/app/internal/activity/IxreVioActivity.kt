/*
 * Drives a screen with one recording view per upload item. initComponents reads the launch source
 * and a stored record limit, starts the view model's income-record load, and builds one
 * ExecutorHolder and one CallTimer. onViewReady then adds a view for each upload item, and all of
 * those views share that recorder. CallTimer selections reach updateRecordState, which restyles
 * only the view whose config name matches currentTemplate. Submission runs through the view
 * model's LiveData: allSuccessLiveData decides whether to commit, and resultLiveData closes the
 * screen on success.
 */
package com.prirerex.lite.vibe.app.internal.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import audio.CallTimer
import audio.OnSelectListener
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView
import com.prirerex.lite.vibe.app.lib_commons.event.IxreVioFinishData
import com.prirerex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import StringDecoder.StringDecoder
import app.core4.AppResources
import app.core4.ExecutorHolder
import app.core4.Logger
import app.core4.ToastHelper
import util.AppUtils
import dialogs.DialogHelper
import app.event2.EventBus as EventBusManager
import app.util.setVisibleOrGone
import app.chat2.IxreVioFinishClick
import app.chat2.IxreVioNextHandler
import app.chat2.IxreVioPlayerCallback
import app.chat2.IxreVioSkipHandler
import app.call5.LogHelper
import app.core4.RecorderStopTask
import kotlinx.coroutines.launch
import app.upload3.UploadTask
import app.livecall.DebugFieldFormatter as LogTextHelper
import app.view.hide
import app.view.setClickHandler
import app.view.setTopMargin
import app.view.show
import app.upload4.UploadViewModel2
import app.upload4.commitToServer
import app.upload4.loadIncomeRecord
import app.user3.UserManager
import StringDecoder.StringDecoder.decode

/**
 * Shows one IxreVioView per upload item and mirrors recorder state changes onto the view of
 * the current template.
 */
class IxreVioActivity : BaseActivity() {

    /**
     * Read from the intent once in initComponents; only used to derive isSettlingIn and for
     * logging.
     */
    var fromSource: String? = null
    lateinit var rootView: ConstraintLayout
    lateinit var subtitleTv: TextView
    lateinit var hintTv: TextView
    lateinit var paddingFl: LinearLayout
    lateinit var closeIv: ImageView
    lateinit var nextTv: TextView
    lateinit var recordListContainer: LinearLayout
    val viewModel: UploadViewModel2 by lazy {
        ViewModelProvider(this).get(UploadViewModel2::class.java)
    }
    lateinit var recorder: ExecutorHolder
    lateinit var callTimer: CallTimer
    /**
     * True only when fromSource equals the literal "anchor_settling_in". It sets the view model's
     * modeFlag, shows paddingFl and subtitleTv, and adds the H5 event on success.
     */
    var isSettlingIn = false
    var selectedPosition: Int = 0

    // 跟踪当前选中的模板
    var currentTemplate: UploadTask? = null


    /**
     * Lazy, so the dialog is created on first use; onDestroy's isShowing check creates it if
     * nothing else did.
     */
    val ioLoadingDialog by lazy { DialogHelper.createLoadingDialog(this) }

    /**
     * Read once from a persistent store, falling back to 10 when no value is stored, and passed to
     * ExecutorHolder when it is created.
     */
    val maxRecordCnt by lazy {
        StringDecoder.openStore(decode("baes"), decode("fodu_ena_oarrdclp_rhcoun"))
            .getInt(decode("mtu_xdanorai"), 10)
    }

    /**
     * Kept in step with recordListContainer's children so updateRecordState can find a view by its
     * config name.
     */
    val recordViews = mutableListOf<IxreVioView>()

    override fun initComponents() {
        fromSource = intent?.getStringExtra(decode("frmo")) ?: decode("")
        isSettlingIn = fromSource == "anchor_settling_in"
        viewModel.modeFlag = isSettlingIn
        val builder = StringBuilder()
        builder.append(decode("i tmftaaoinrD="))
        LogTextHelper.appendField(builder, fromSource, " eD=crlMnrodpuRoitudxaaao")
        Logger.d(decode("AcrhcoedrRno"), builder.append(maxRecordCnt).toString())
        // Runs in viewModelScope, so the load is tied to the view model rather than to this
        // activity instance.
        viewModel.viewModelScope.launch {
            viewModel.loadIncomeRecord()
        }
        // A single recorder instance, handed to every record view in onViewReady.
        recorder = ExecutorHolder(this@IxreVioActivity, maxRecordCnt)
        callTimer = CallTimer(this@IxreVioActivity).apply {
            listener = object : OnSelectListener {
                override fun onSelected(index: Int) {
                    LogHelper.logInfo(
                        "oSntyhaeg=tttsasaan dulCePer",
                        StringBuilder(),
                        index,
                        Logger,
                        decode("AcrhcoedrRno")
                    )
                    // The selected index is stored and then passed on as the state code for
                    // updateRecordState.
                    selectedPosition = index
                    updateRecordState(index)
                }
            }
        }
    }

    override fun getLayoutDirection2(): Int {
        // Picks right-to-left layout for an Arabic locale and left-to-right for every other
        // locale.
        return if (AppUtils.isArabicLocale(this)) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun onAfterContent() {
        // These lateinit fields are assigned here; onBeforeContent dereferences closeIv,
        // subtitleTv and nextTv, so it throws UninitializedPropertyAccessException if it runs
        // before this method.
        rootView = contentRoot.findViewById(R.id.hdq)
        paddingFl = contentRoot.findViewById(R.id.ooe)
        hintTv = contentRoot.findViewById(R.id.hxe)
        closeIv = contentRoot.findViewById(R.id.ost)
        nextTv = contentRoot.findViewById(R.id.omk)
        recordListContainer = contentRoot.findViewById(R.id.ddq)
        subtitleTv = contentRoot.findViewById(R.id.h5z)
        contentRoot.findViewById<TextView>(R.id.ht6)
        setTopMargin(rootView, getDimension())
        paddingFl.setVisibleOrGone(isSettlingIn)
        subtitleTv.setVisibleOrGone(isSettlingIn)
        // The hint text is formatted with the current user's uid.
        hintTv.text = AppResources.getFormattedString(R.string.lwr, UserManager.getUid())
    }

    // 实现 UI 状态更新的回调
    fun updateRecordState(state: Int) {
        // find returns the first match only, so with duplicate names only the earliest view is
        // restyled. When currentTemplate is null, a view whose config or name is null matches,
        // because null equals null.
        Logger.d(
            decode("AcrhcoedrRno"),
            decode("uarnpPuf=BitldytoaupAdCy.ic o?etgne") + currentTemplate?.name +
                decode(",sasut=t") + state
        )
        
        // 找到与当前模板对应的视图
        val recordingView = recordViews.find { recordingView ->
            recordingView.dorleNorConfig?.name == currentTemplate?.name
        }
        
        // If no view matches, the state change is ignored.
        if (recordingView != null) {
            // Code 11 plays the pulse and shows lj1; codes 12, 13 and 14 pause it and show leu;
            // any other code leaves the view unchanged.
            when (state) {
                11 -> {
                    recordingView.pulseAnimation.playAnimation()
                    recordingView.stopIcon.setImageResource(R.mipmap.lj1)
                }
                12 -> {
                    recordingView.pulseAnimation.pauseAnimation()
                    recordingView.stopIcon.setImageResource(R.mipmap.leu)
                }
                13, 14 -> {
                    recordingView.pulseAnimation.pauseAnimation()
                    recordingView.stopIcon.setImageResource(R.mipmap.leu)
                }
            }
        }
    }


    override fun onBeforeContent() {
        // Each handler receives this activity, so the views above must already be bound.
        closeIv.setClickHandler(IxreVioFinishClick(this))
        subtitleTv.setClickHandler(IxreVioSkipHandler(this))
        nextTv.setClickHandler(IxreVioNextHandler(this))
    }

    override fun onViewReady() {
        // Each emission appends a view for every item; nothing here removes earlier views, so the
        // container and recordViews grow together.
        viewModel.uploadItems.observe(this) { list ->
            list.forEach { item ->
                val recordView = IxreVioView(this, null, 0)
                recordView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // Each view gets its own callback instance, while recorder and activity are
                // shared.
                val playerCallback = IxreVioPlayerCallback(this)
                recordView.dorleNorConfig = item
                recordView.recorder = recorder
                recordView.activity = this
                recordView.uploadCallback = playerCallback

                recordView.hintView.text = item.text
                // 只有特定状态的任务显示定时器
                recordView.timerView.setVisibleOrGone(recordView.dorleNorConfig?.resultCode in listOf(0, 1, 2))
                // 根据录制状态设置文案和背景样式
                when (recordView.dorleNorConfig?.resultCode) {
                    0 -> {
                        recordView.timerView.text = AppResources.getString(R.string.q4g)
                        recordView.timerView.background = AppResources.getDrawable(R.drawable.bta)
                        recordView.titleText.hide()
                        recordView.resetRecordingState()
                    }
                    2 -> {
                        recordView.timerView.text = AppResources.getString(R.string.q8k)
                        recordView.timerView.background = AppResources.getDrawable(R.drawable.bt9)
                        recordView.titleText.show()
                        recordView.resetRecordingState()
                    }
                    1 -> {
                        recordView.timerView.text = AppResources.getString(R.string.q8w)
                        recordView.timerView.background = AppResources.getDrawable(R.drawable.btf)
                        recordView.titleText.hide()
                        recordView.resetRecordingState()
                    }
                }


                recordListContainer.addView(recordView)
                recordViews.add(recordView)
            }
        }
        // Emissions while isLoading is false are only logged. When isLoading is true, true commits
        // and false shows a toast and dismisses the dialog, and isLoading is cleared either way,
        // so one submission is handled at most once.
        viewModel.allSuccessLiveData.observe(this) { allComplete ->
            if (!viewModel.isLoading) {
                Logger.log(decode("AcrhcoedrRno"), decode("ncoSsiuilkmi bCt"))
                return@observe
            }
            if (allComplete) {
                val viewModel = viewModel
                viewModel.viewModelScope.launch {
                    viewModel.commitToServer()
                }
            } else {
                ToastHelper.show(R.string.ja9)
                ioLoadingDialog.dismiss()
            }
            viewModel.isLoading = false
        }
        // nextTv is enabled exactly when the progress flag is true.
        viewModel.progressLiveData.observe(this) { show ->
            nextTv.isEnabled = show
        }
        // The dialog is dismissed on every result; on failure the screen stays open for another
        // try.
        viewModel.resultLiveData.observe(this) { success ->
            ioLoadingDialog.dismiss()

            if (success) {
                ToastHelper.show(R.string.qd5)
                if (isSettlingIn) {
                    // The H5 notification is posted only in settling-in mode, before finish.
                    EventBusManager
                        .post(
                            AppNotifyByH5Event(
                                decode("aeonrodhr_ccr"),
                                IxreVioFinishData(1)
                            )
                        )
                }
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mdt
    }


    override fun onDestroy() {
        super.onDestroy()
        // The stop task is queued on the recorder's own executor rather than run on the main
        // thread during destruction.
        callTimer.release()
        Logger.d(decode("ARacueooiedAcrdr"), decode("release"))
        // 交给录音器的执行线程处理释放
        recorder.executor.execute(RecorderStopTask(recorder, true))
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed
        // activity's window.
        if (ioLoadingDialog.isShowing) {
            ioLoadingDialog.dismiss()
        }
    }
}
