package app.core.home.ui.pages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.HomeActivity

/**
 * Receives the app's links from outside (a VIEW intent): the link is kept for the home screen,
 * which opens it once it is up ([pendingUri]), and the home screen is brought to the front.
 */
class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingUri = intent?.data
        val home = Intent(this, HomeActivity::class.java)
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(home)
        finish()
    }

    companion object {
        /** The link waiting for the home screen; it clears it once opened. */
        @Volatile
        @JvmStatic
        var pendingUri: Uri? = null

        /** True when the home screen must switch to the wall tab when it resumes. */
        @Volatile
        @JvmStatic
        var switchToWall: Boolean = false
    }
}
