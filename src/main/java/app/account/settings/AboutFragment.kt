package app.account.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.debug.MultiTapCounter
import app.ui11.ActionClickListener
import app.ui11.ClickRouter
import app.ui11.CopyLongClickListener
import app.ui11.ObserverAdapter
import app.ui11.SettingsDialogClickListener
import app.ui11.SettingsLongClickListener
import app.ui14.BaseActivity
import app.ui14.LiveDataHolder
import app.upload4.SupportViewModel
import com.prirerex.lite.vibe.app.R

/**
 * The about screen (opened from the account settings): the app's icon, name and version, and the
 * support text of [SupportViewModel] (region and uid), shown in [adContainer] once it is not empty
 * (a long press copies it). [REQUIRED_TAPS] quick taps on the icon open the info dialog, and every
 * tap after that; a long press on the name opens the debug list (app.ui.list.ItemListFragment).
 * The back button closes the screen.
 */
class AboutFragment : BaseActivity() {

    lateinit var viewModel: SupportViewModel

    /** The holder of the support text (the same view model). */
    lateinit var aboutViewModel: LiveDataHolder<String>

    lateinit var adContainer: View

    lateinit var contactText: TextView

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(SupportViewModel::class.java)
        aboutViewModel = viewModel
        viewModel.tapCounter = MultiTapCounter(REQUIRED_TAPS, TAP_INTERVAL_MS, { showInfoDialog() })
    }

    override fun onAfterContent() {
        val root = rootView
        adContainer = root.findViewById(R.id.about_support)
        contactText = root.findViewById(R.id.about_support_text)
        val logo = root.findViewById<ImageView>(R.id.about_logo)
        logo.setImageDrawable(applicationInfo.loadIcon(packageManager))
        root.findViewById<TextView>(R.id.about_name).text = applicationInfo.loadLabel(packageManager)
        root.findViewById<TextView>(R.id.about_version).text =
            runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull().orEmpty()
    }

    override fun onBeforeContent() {
        val root = rootView
        root.findViewById<View>(R.id.about_back).setOnClickListener(ClickRouter(this, 1))
        root.findViewById<View>(R.id.about_logo).setOnClickListener(ActionClickListener(this, 1))
        root.findViewById<View>(R.id.about_name).setOnLongClickListener(SettingsLongClickListener(this))
        contactText.setOnLongClickListener(CopyLongClickListener(this))
        viewModel.liveData.observe(this, ObserverAdapter(this, 0))
    }

    /** The info dialog (uid, versions and the debug switches). */
    private fun showInfoDialog() {
        SettingsDialogClickListener(this, 1).onClick(rootView)
    }

    companion object {
        /** Read by the screen's listeners; nothing asks this screen for a result. */
        const val REQUEST_CODE = 0

        const val REQUIRED_TAPS = 7

        const val TAP_INTERVAL_MS = 1000L
    }
}
