package syscall

import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo

/** The system call channel's contract. */
object SystemCallHost {
    object Channel {
        /** Told how a system call start ended: success, the error name, and the call's data on success. */
        fun interface Callback {
            fun deliver(success: Boolean, errorMsg: String, extraInfo: CallExtraInfo?, data: CallData?)
        }
    }
}
