/*
 * Gson-mapped thread with an id, a name and an optional list of stack frames.
 */
package app.crash

import com.google.gson.annotations.SerializedName

data class ThreadInfo(
    @SerializedName("thread_id")
    val threadId: String,
    @SerializedName("thread_name")
    val threadName: String,
    @SerializedName("frames")
    val frames: MutableList<StackFrame>?
)
