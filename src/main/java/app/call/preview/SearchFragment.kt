package app.call.preview

import org.greenrobot.eventbus.Subscribe
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventBuilder
import app.calltask.SessionConfig
import app.contacts.list.ContactListAdapter
import app.core4.Logger as LogModule
import app.dispatch2.AppUtils
import app.model.data.ServerError
import app.ui.CallbackAdapter
import app.ui.ClearButtonTextWatcher
import app.ui.MediaCallbackAdapter
import app.ui.SearchEditorActionListener
import app.ui11.ActionClickListener
import app.ui11.ClickRouter
import app.ui14.BaseActivity
import app.upload4.UserListViewModel3
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import StringDecoder.StringDecoder
import log.api.Analytics
import org.greenrobot.eventbus.ThreadMode

/**
 * Search screen: the trimmed keyword is sent to the view model, and pages of results are appended
 * to the contact list adapter.
 */
class SearchFragment : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Text input for the search keyword. */
    lateinit var searchInput: EditText
    /** Clear (x) button inside the search bar. */
    lateinit var clearButton: ImageView
    /** Cancel button of the search page. */
    lateinit var cancelButton: TextView
    /** Recycler view showing search results. */
    lateinit var resultList: RecyclerView
    /** Group containing empty-state placeholder views. */
    lateinit var emptyGroup: Group
    /** View model handling search requests. */
    lateinit var viewModel: UserListViewModel3
    /** Loading view from the layout. */
    lateinit var loadingView: View
    /** The last keyword submitted to the view model. */
    @JvmField var lastQuery: String = StringDecoder.decode("")

    /** Adapter for the search results, created on first use. */
    private val adapterDelegate by lazy { ContactListAdapter() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ServerError) {
        // Codes 12290 and 12291 both drop every result whose uid equals event.data, then run the
        // search again. Other codes are ignored.
        when (event.code) {
            12290,
            12291 -> {
                // Matches are gathered first and removed afterwards, because removing from
                // adapter.data while looping over it would throw ConcurrentModificationException.
                val result = mutableListOf<UserInfo>()
                val adapter = getAdapter()
                for (item in adapter.data) {
                    if (item.uid == event.data) {
                        result.add(item)
                    }
                }

                if (result.isNotEmpty()) {
                    adapter.data.removeAll(result)
                    adapter.notifyDataSetChanged()
                    LogModule.d(StringDecoder.decode("dqbco-kl"), StringDecoder.decode("serem hrvaeoc ") + event.data)
                }

                // Runs even when nothing was removed. It does nothing if the search box is blank.
                performSearch()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.mb4

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun getScreenId(): Int = 15

    override fun onBeforeContent() {
        searchInput.addTextChangedListener(ClearButtonTextWatcher(this))
        searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        clearButton.setOnClickListener(ClickRouter(this, 2))
        cancelButton.setOnClickListener(ActionClickListener(this, 2))
        // Scrolling to the end of resultList asks for the next page. The hasMore observer in
        // onViewReady ends or completes the load-more state.
        getAdapter().setOnLoadMoreListener(CallbackAdapter(this, 0), resultList)
        getAdapter().clickListener = MediaCallbackAdapter(this)
    }

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(UserListViewModel3::class.java)
    }

    override fun onAfterContent() {
        val root = rootView                              // Views are looked up in the content root.
        searchInput = root.findViewById(R.id.dky)       // Find search EditText.
        resultList = root.findViewById(R.id.ou1)          // Find result RecyclerView.
        clearButton = root.findViewById(R.id.o1j)          // Find clear button ImageView.
        cancelButton = root.findViewById(R.id.tvCancel)        // Find cancel button TextView.
        emptyGroup = root.findViewById(R.id.d0p)             // Find empty-state Group.
        loadingView = root.findViewById(R.id.h7f)           // Find loading view.
        val llEmpty = root.findViewById<LinearLayout>(R.id.duk)  // Find empty layout container.
        val ivEmpty = root.findViewById<ImageView>(R.id.ivEmpty)    // Find empty icon.
        val tvEmpty = root.findViewById<TextView>(R.id.tvEmpty)    // Find empty text.

        searchInput.setInputType(EditorInfo.TYPE_CLASS_TEXT)   // Configure text input type.

        resultList.setLayoutManager(LinearLayoutManager(this));   // Set linear layout manager.
        resultList.setAdapter(getAdapter());                     // Bind the adapter.
        // Inflated with no parent. The adapter shows this view while its data is empty.
        getAdapter().setEmptyView(layoutInflater.inflate(R.layout.slh, null))
    }

    fun getAdapter(): ContactListAdapter = adapterDelegate

    override fun onViewReady() {

        // false stops further paging, and true re-arms load-more for the next page.
        viewModel.hasMore.observe(this) { hasMore ->
            if (!hasMore) {
                getAdapter().loadMoreEnd(false)
            } else {
                getAdapter().loadMoreComplete()
            }
        }

        // A null list means there are no results. The placeholder group is shown only if nothing
        // is already listed, so earlier pages stay visible.
        viewModel.liveData.observe(this) { list ->
            if (list == null) {
                if (getAdapter().itemCount <= 0) {
                    emptyGroup.visibility = View.VISIBLE
                }
            } else {
                emptyGroup.visibility = View.GONE
                val adapter = getAdapter()
                // Appends rather than replaces. A new query starts from an empty list only because
                // performSearch clears the data first.
                adapter.addData(list)
            }
        }
    }

    fun performSearch() {
        // Input such as "  bob " becomes "bob". Whitespace-only input becomes empty and is
        // ignored, leaving lastQuery unchanged.
        val keyword = searchInput.text.toString().trim()   // Read the trimmed search term.
        if (keyword.length > 0) {                          // Proceed when keyword is not empty.
            lastQuery = keyword                              // Cache the latest search keyword.
            // The data must be cleared before loadUsers, otherwise new results would be appended
            // after the previous query's rows.
            getAdapter().data.clear()   // Remove previous results.
            getAdapter().notifyDataSetChanged()              // Refresh the adapter.
            AppUtils.hideKeyboard(this)             // Hide the keyboard.
            viewModel.loadUsers(keyword, true)  // Request search results via the view model.
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first show, so returning to this screen records it
        // again.
        SessionConfig.update(StringDecoder.decode("sacehr"))
        Analytics.track(EventBuilder(StringDecoder.decode("prguseyrauq__ee")), false, 3)
    }
}
