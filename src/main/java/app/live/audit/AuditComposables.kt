/*
 * Supplies a title composable as a stored lambda, so callers can pass it where a composable slot
 * is expected without reaching the private function behind it.
 */
package app.live.audit

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirerex.lite.vibe.app.R

object AuditComposables {
    val titleLambda: @Composable () -> Unit = {
        AuditTitleContent()
    }

    @Composable
    private fun AuditTitleContent() {
        // The explicit white color and 16 sp size override whatever the h2 style sets for those
        // two fields.
        Text(
            stringResource(R.string.jfj),
            modifier = Modifier.padding(vertical = 18.dp),
            color = Color.White,
            fontSize = 16.sp,
            style = MaterialTheme.typography.h2
        )
    }
}
