package app.live.audit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.layout2.Card
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo

/**
 * The audit block of a live room, shown to the admin who opened the room from an audit: the room's
 * live id and the audit info handed over in the arguments (live_id, and the AdminEvnoTorInfo under
 * the info key; either may be missing). LiveRoomDialogPresenter shows it on the room's audit button
 * and dismisses it when the room info changes; AuditQueue holds back its own audit prompt while one
 * is shown (both find it by the same tag). The confirm button closes it.
 */
class AdminEvnoTorDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        val liveId = args?.getString(StringDecoder.StringDecoder.decode("live_id"))
        @Suppress("DEPRECATION")
        val info = args?.getParcelable<AdminEvnoTorInfo>(StringDecoder.StringDecoder.decode("afnod_tuii"))
        val view = ComposeView(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        view.setContent {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.White)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(info?.liveId ?: liveId.orEmpty(), color = Color.Black, fontSize = 14.sp)
                if (info != null) {
                    Text(info.scene.name, color = Color.Black, fontSize = 14.sp)
                    Text(info.auditId.toString(), color = Color.Black, fontSize = 14.sp)
                }
                Spacer(Modifier.height(20.dp))
                Card(
                    onClick = { dismiss() },
                    modifier = Modifier.width(232.dp),
                    userData = Brush.horizontalGradient(listOf(Color(0xFFFA8D23), Color(0xFFFA540A))),
                ) {
                    Text(stringResource(R.string.jfj))
                }
            }
        }
        return view
    }
}
