/*
 * Runs a screen where the user names a new group. bindViews looks up the title, name field and
 * create button, sets their texts, focuses the field and opens the soft keyboard. loadData then
 * attaches touch, click, text-change and back-press handlers, and it uses lateinit views that only
 * bindViews assigns, so bindViews must run first. setupListeners collects refreshEvents from a
 * ContactViewModel shared with the parent fragment or host activity. Each event dismisses the
 * progress dialog, and a non-null value opens GroupChatActivity and finishes the host activity.
 */
package app.chat.list

import StringDecoder.StringDecoder
import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import entry.ChatEntry as ChatEntrySource
import app.core4.ClickUtils
import app.message2.AnalyticsTracker
import app.ui14.BaseFragment
import app.upload4.ContactViewModel
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity.GroupChatActivity
import kotlinx.coroutines.launch

class CreateGroupFragment : BaseFragment() {
    lateinit var _tv_title: TextView
    lateinit var _edt_group_name: EditText
    lateinit var _tv_create: TextView
    /**
     * Nullable, so each refresh event can safely call dismiss on it even when no dialog is set.
     */
    var progress: Dialog? = null
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    // Shared with the parent fragment, or with the host activity when there is none
    val viewModel: ContactViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireActivity() },
        extrasProducer = { (parentFragment ?: requireActivity()).defaultViewModelCreationExtras },
        factoryProducer = { (parentFragment ?: requireActivity()).defaultViewModelProviderFactory }
    )

    override fun bindViews() {
        _tv_title = rootView!!.findViewById(R.id.hkw)
        _edt_group_name = rootView!!.findViewById(R.id.dkx)
        _tv_create = rootView!!.findViewById(R.id.hau)

        _tv_title.setText(R.string.jg6)
        _tv_create.setText(R.string.j8s)

        // The field takes focus first so that showSoftInput has a focused view to target; the !!
        // calls throw if appContext or the service is null.
        _edt_group_name.requestFocus()
        val imm = appContext!!.getSystemService(InputMethodManager::class.java)
        imm!!.showSoftInput(_edt_group_name, 0)
    }

    override fun initPresenter() {
    }

    override fun loadData() {
        rootView!!.setOnTouchListener(KeyboardDismissTouchListener(this))
        // Debounced clicks keep rapid repeated taps from firing the back or create handler more
        // than once.
        ClickUtils.setDebouncedClick(rootView!!.findViewById<View>(R.id.o5c), BackPressHandler(this))
        ClickUtils.setDebouncedClick(_tv_create, SendMessageHandler(this))
        
        _edt_group_name.addTextChangedListener(ButtonStateWatcher(this))

        val activity = getActivity()
        val dispatcher = activity?.onBackPressedDispatcher
        // With no host activity there is no dispatcher, so no back-press callback is registered.
        dispatcher?.let {
            app.core.AppUtils.enqueueRequest(it, this, DialogCloseHandler(this))
        }
    }

    override fun setupListeners() {
        val vm = viewModel
        // The collector runs in the lifecycle's coroutine scope, so it is cancelled when that
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            vm.refreshEvents.collect { success ->
                progress?.dismiss()
                
                // A null event only closes the dialog and leaves this screen open; otherwise its
                // string form is passed as the chat id.
                if (success != null) {
                    val context = appContext
                    GroupChatActivity.Launcher.start(context, success.toString(), ChatEntrySource.CreateChatGroup)
                    getActivity()?.finish()
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Sends an analytics event each time the fragment becomes visible.
        AnalyticsTracker.RequestSender.sendDefaultTripleTwo(StringDecoder.decode("shwo"))
    }

    override fun getLayoutId(): Int {
        return R.layout.sfv
    }
}
