/*
 * Lays out a centred relation card in Compose: a row of three images above a row of the two names.
 * Missing names show as empty text. Each name is cut to one line.
 */
package app.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.NetworkImage

/**
 * The relation invite card: the two users' avatars ([RelationProfile.footer], [RelationProfile.badge]) on either
 * side of the type's ring icon, and under them the two names ([RelationProfile.title] and
 * [RelationProfile.subtitle]).
 */
@Composable
fun showRelationCard(modifier: Modifier = Modifier, profile: RelationProfile) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first user's avatar is cropped to fill a 56 dp circle and labelled with that
            // user's name.
            NetworkImage(
                model = profile.footer,
                contentDescription = profile.title,
                modifier = Modifier.size(56.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // An empty imageUrl is passed on as null, not as an empty string. This middle icon is
            // 48 dp and is neither clipped nor cropped.
            NetworkImage(
                model = profile.imageUrl.ifEmpty { null },
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            NetworkImage(
                model = profile.badge,
                contentDescription = profile.subtitle,
                modifier = Modifier.size(56.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
        // The names keep their own widths with a fixed 60 dp gap between them. They do not follow
        // the avatars' positions, so a long name moves the whole row off-centre under the images.
        Row(horizontalArrangement = Arrangement.spacedBy(60.dp)) {
            // A null title shows as empty text; a long one ends in an ellipsis on one line.
            Text(
                text = profile.title.orEmpty(),
                color = Color.Black,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = profile.subtitle.orEmpty(),
                color = Color.Black,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
