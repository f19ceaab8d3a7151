package utils

import android.app.Activity

/** Hides the soft keyboard of this screen's focused view. */
fun Activity.hideKeyboard() {
    app.dispatch2.AppUtils.hideKeyboard(this)
}

/** Whether the signed-in user is an interviewee (the flag the user data carries). */
fun isCurrentUserInterviewee(): Boolean = app.dispatch2.AppUtils.isCurrentUserInterviewee()
