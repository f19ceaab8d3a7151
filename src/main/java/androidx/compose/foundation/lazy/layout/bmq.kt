package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.PayKeys
import StringDecoder.StringDecoder

/**
 * The coroutine scope screens start their collectors in (callers name it `bmq.p1(owner)`): for a
 * fragment, the scope of its view's lifecycle, null while it has no view (callers then skip the
 * work); for any other lifecycle owner (an activity), its own lifecycle scope.
 */
object bmq {

    @JvmStatic
    fun p1(owner: LifecycleOwner?): LifecycleCoroutineScope? = when (owner) {
        null -> null
        is Fragment -> owner.viewLifecycleOwnerLiveData.value?.lifecycleScope
        else -> owner.lifecycleScope
    }

    /**
     * The UPI apps on the device (callers name it `bmq.mq(context, payType)`: the pay SDK's result screen and
     * checkout before a UPI payment): the package names of the activities that resolve the pay intent, queried as
     * app.talnelor.IpuChannel.getPermissions does (same action, PayKeys.pagePath as data, flags 0), in query order.
     * The pay type the callers pass does not change the query (the tree gives no per-type intent).
     */
    @JvmStatic
    fun mq(context: Context, payType: String?): Array<String> {
        val intent = Intent()
        intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"))
        intent.setData(Uri.parse(PayKeys.pagePath))
        return context.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.packageName }.toTypedArray()
    }
}
