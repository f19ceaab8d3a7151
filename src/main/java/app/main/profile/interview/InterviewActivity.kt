package app.main.profile.interview

import androidx.appcompat.app.AppCompatActivity

/**
 * The interview screen. The tree names it only in ComInfoJsImp's check that closes the web page's
 * camera entry while this screen hosts it; nothing starts it or looks up views on it, so it has no
 * content of its own.
 */
class InterviewActivity : AppCompatActivity()
