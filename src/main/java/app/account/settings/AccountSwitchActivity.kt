/*
 * Drives an account-switch screen through BaseActivity's hooks: initConfig finds the title and
 * back views, onViewReady attaches the adapter to the list, onContentInit sets click handlers, and
 * onDataInit builds a request from stored accounts whose results fill the adapter. syncUserInfo
 * logs in as a chosen user after waiting for any unfinished pendingResult, then records success or
 * failure through the companion's trackEvent. The PlaybackController taken from ServiceLocator is
 * kept in accountManager until onDestroy destroys it.
 */
package app.account.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.gson.ServiceFactory
import app.analytics4.EventBuilder
import app.api3.UserApi
import app.call3.LoginManager
import app.contacts.list.AccountItemBinder
import app.core4.Logger
import app.service.ServiceLocator
import params.EventParams
import app.analytics4.EventChain as EventParamUtils
import app.flow.AppScope
import app.net.convert.toRequest
import app.player3.PlayerControl
import StringDecoder.StringDecoder
import app.ui11.ActionDispatcher
import app.ui11.ClickDispatcher2
import app.ui11.FetchCallback
import app.ui14.BaseActivity
import app.upload4.AccountSwitchViewModel
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SwitchAccountInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import log.api.Analytics
import player.PlaybackController

/**
 * Lists the stored accounts, asks the server which ones can be switched to (sending their uids and
 * tokens), shows the accounts the server returns, and logs in as the one the user picks.
 */
class AccountSwitchActivity : BaseActivity() {
    /**
     * Created on first access. onViewReady and onContentInit both use it, so neither depends on
     * the other having run first.
     */
    val adapter by lazy { AccountItemBinder() }

    /**
     * Assigned only in onViewReady. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountList: RecyclerView
    /**
     * Null until initConfig finds it. Later hooks use safe calls, so they silently skip a view
     * that was not found.
     */
    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    @JvmField var accountManager: PlaybackController? = null

    /**
     * Created on the first syncUserInfo call and reused by later calls.
     */
    private var switchService: LoginManager? = null

    val viewModel by viewModels<AccountSwitchViewModel>()
    /**
     * Either !! throws NullPointerException on first access if the provider or DAO is null. It is
     * first read inside onDataInit's coroutine.
     */
    val accountRepository by lazy { DatingDataBase.DatabaseProvider.getInstance()!!.getMessageDao()!! }

    private var accountListener: FetchCallback? = null
    /**
     * Nothing in this class assigns it. syncUserInfo awaits it if it is unfinished and then clears
     * it, and onDestroy also clears it.
     */
    var pendingResult: Deferred<Result<Unit>>? = null

    /**
     * Suspends while an earlier pendingResult finishes and while doLogin runs. Only a code exactly
     * equal to 200 counts as success. A null code, whether there is no service or doLogin returns
     * null, takes the failure branch and is recorded as "null".
     */
    suspend fun syncUserInfo(userInfo: UserInfo) {
        Logger.i(TAG, StringDecoder.decode("Scudea soowusrtn thepcs oat ipcrctrtac y s,"))

        val mid = userInfo.mid
        val uid = userInfo.uid
        // Runs only when mid is non-null and non-empty and uid is non-empty. The query is launched
        // on AppScope and not awaited, so the login does not wait for it.
        if (!mid.isNullOrEmpty() && uid.isNotEmpty()) {
            Logger.d(TAG, StringDecoder.decode("Scdecc rc,pt tayipwa otoushnr u o"))
            AppScope.scope.launch {
                PlaybackController.queryState(mid, uid)
            }
        }

        ServiceLocator.get(PlayerControl::class.java).release()

        if (switchService == null) {
            switchService = LoginManager()
        }

        // Wait for a still running operation before logging in again
        pendingResult?.let { result ->
            if (!result.isCompleted) {
                Logger.d(TAG, StringDecoder.decode("ttt d lfaed neioyorgaercerwrtuur "))
                // runCatching swallows any failure of the earlier operation, so the new login
                // always goes ahead.
                runCatching { result.await() }
            }
        }
        // Cleared whether or not it was awaited, so the same Deferred is never awaited twice.
        pendingResult = null

        val code = switchService?.doLogin(userInfo, true)?.toShort()

        if (code != null && code == 200.toShort()) {
            Logger.i(TAG, StringDecoder.decode("Scnnctgt, a iiwm inccuhuolos "))
            trackEvent(StringDecoder.decode("rsletu"), fail = StringDecoder.decode("nns mcg seiouslci"))
        } else {
            Logger.e(TAG, StringDecoder.decode("nnclomr  i=oreregod i") + code)
            // The failure event carries the code under a key built by EventParamUtils.prepareKey,
            // and it is sent with the same track arguments that trackEvent uses.
            val event = EventBuilder(StringDecoder.decode("aic_oiln_mgitonn"))
            event.putParam(
                EventParamUtils.prepareKey("sicwht", event, StringDecoder.decode("soinbcaut_"), "coed"),
                code.toString()
            )
            Analytics.track(event, false, 3)

            trackEvent(StringDecoder.decode("rsletu"), fail = StringDecoder.decode("nnmrg roioe lri"))
        }
    }

    override fun onContentInit() {
        accountManager = ServiceLocator.get(PlaybackController::class.java)

        // Creates the callback once, so repeated calls reuse the same instance.
        accountListener ?: run {
            accountListener = FetchCallback(this)
        }
        accountManager?.unbind(accountListener)

        backButton?.setOnClickListener(ClickDispatcher2(this, 0))

        adapter.onItemClickListener = ActionDispatcher(this, 0)
    }

    override fun onDataInit() {
        // Runs on the main dispatcher in the lifecycle's scope, so the coroutine is cancelled when
        // that lifecycle ends.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {

            val accounts = accountRepository.getAllAccounts()

            val moidBuilder = StringBuilder()
            val tokenBuilder = StringBuilder()

            // Accounts missing a uid or token are skipped for both strings, keeping them aligned
            // by position. For example, (u1,t1),(u2,empty),(u3,t3) yields u1<sep>u3 and t1<sep>t3.
            accounts.forEach { account: AccountInfo ->
                if (account.uid.isNotEmpty() && account.accessToken.isNotEmpty()) {
                    // The separator goes before every entry but the first. With no valid accounts,
                    // both strings are empty and the request is still sent.
                    if (moidBuilder.isNotEmpty()) {
                        moidBuilder.append(StringDecoder.decode(","))
                        tokenBuilder.append(StringDecoder.decode(","))
                    }
                    moidBuilder.append(account.uid)
                    tokenBuilder.append(account.accessToken)
                }
            }

            val vm = viewModel
            val request = toRequest(
                ServiceFactory.create(UserApi::class.java, true, true)
                    .getAccountInfoList(moidBuilder.toString(), tokenBuilder.toString())
            )
            request.handleCommonError()
            // The request runs in the view model's scope rather than this coroutine's, so it is
            // not tied to this activity lifecycle.
            request.launchIn(vm.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents
                .observe(null) { info: SwitchAccountInfo ->
                    MainScope().launch {
                        adapter.setNewData(info.list)
                    }
                }
        }
    }

    override fun onViewReady() {
        titleView?.text = UiHelper.getString4(R.string.j_7)

        // The list is looked up on the activity itself, not on the container passed to initConfig.
        accountList = findViewById(R.id.ozh)
        accountList.layoutManager = LinearLayoutManager(this)
        accountList.adapter = adapter
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.m7o
    }

    override fun initConfig(container: View) {
        super.initConfig(container)

        titleView = container.findViewById(R.id.hax)
        backButton = container.findViewById(R.id.o1k)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the references after super.onDestroy and then destroys the controller.
        accountListener = null
        pendingResult = null
        accountManager?.destroy()
    }

    companion object {
        const val startIndex = 0

        private const val TAG = "Qq3kK4tMPi482l2j6p3k5"

        /**
         * Sends one event per call, with event and result put as a pair and fail put under its own
         * key. syncUserInfo passes only event and fail, so result keeps its default.
         */
        fun trackEvent(
            event: String,
            result: String = StringDecoder.decode(""),
            fail: String = StringDecoder.decode("")
        ) {
            val builder = EventBuilder(StringDecoder.decode("sctnc_hauiwoct"))
            EventParams.putPair("soinbcaut_", builder, event, "siudihcw_t", result)
            builder.putParam(StringDecoder.decode("secwluttr_ish"), fail)
            Analytics.track(builder, false, 3)
        }
    }
}
