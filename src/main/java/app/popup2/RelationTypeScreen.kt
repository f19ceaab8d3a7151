/*
 * Draws a bottom-sheet style panel for choosing a relationship type and sending an invitation, all
 * driven by the presenter's collected state. The enum `state.value.mode` picks the gradient, the
 * corner artwork and the badge look, while `source` and `name` fill the card and the badge. A
 * selector change goes to `SelectionSetter` and a badge tap goes to `InviteClickAction`. A
 * nullable `invitation` holder decides whether `RelationshipScreen` is composed, and that screen
 * gets `SelectionClearer` and `GiftPicker` built on the same holder. `RelationBadge` stacks its
 * label and title over a per-type background image.
 */
package app.popup2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pairing.RelationshipSelector
import app.pairing.showRelationCard
import app.binding.BaseLiveRoomPresenter
import app.state4.RelationshipType
import com.prirerex.lite.vibe.app.data.model.gift.Gift
import com.prirerex.lite.vibe.app.R

@Composable
fun SelectionScreen(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveRoomPresenter = viewModel(),
    onSelected: (Gift) -> Unit,
    onClick: () -> Unit,
) {
    // `collectAsState` returns the same State object across recompositions, so passing `state`
    // rather than `state.value` into remembered callbacks keeps them from being rebuilt on every
    // state change.
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    val density = LocalDensity.current
    // Starts as null, so no relationship screen shows at first. In this file the holder is only
    // handed to `InviteClickAction`, `SelectionClearer` and `GiftPicker`, which are therefore the
    // only places here that can change it.
    val invitation = remember { mutableStateOf<GiftItem?>(null) }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(
                brush = Brush.horizontalGradient(
                    colors = when (state.value.mode) {
                        // Each `when` over `RelationshipType` lists all three entries with no else
                        // branch. Adding an entry will not compile until this block and the other
                        // five per-type blocks in the file get a branch.
                        RelationshipType.Couple -> listOf(Color(0xFFFFB6F7), Color(0xFFFFFFFF))
                        RelationshipType.Bestie -> listOf(Color(0xFFB6DCFF), Color(0xFFFFFFFF))
                        // The horizontal gradient runs from x = 0 to `endX`, and white is clamped
                        // beyond it. At density 3, for example, 120.dp becomes 360px, so
                        // everything right of 360px is plain white.
                        RelationshipType.Soulmate -> listOf(Color(0xFFFFDF9E), Color(0xFFFFFFFF))
                    },
                    endX = with(density) { 120.dp.toPx() },
                )
            )
    ) {
        // Box draws its children in order, so this artwork is painted first and the Column below
        // covers it where they overlap.
        Image(
            painter = painterResource(
                when (state.value.mode) {
                    RelationshipType.Couple -> R.mipmap.lkd
                    RelationshipType.Bestie -> R.mipmap.lk3
                    RelationshipType.Soulmate -> R.mipmap.lk6
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(139.dp, 126.dp),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.q8q),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Padding is applied after `clickable`, so the tap area includes it. The icon is
                // 24dp, but the touch target is 24 + 2 × 12 = 48dp square.
                Image(
                    painter = painterResource(R.mipmap.lcn),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = onClick)
                        .padding(12.dp)
                        .size(24.dp),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The callback is remembered per presenter, so the selector does not get a new lambda
            // on each recomposition.
            RelationshipSelector(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                types = RelationshipType.entries,
                selected = state.value.mode,
                onSelect = remember(viewModel) { SelectionSetter(viewModel) },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The card shows `state.value.source` and follows presenter updates through
            // recomposition.
            showRelationCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                profile = state.value.source,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.j5a),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = Color(0xFF9097A4),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The remember keys cover everything the action is built from except `invitation`,
            // which is itself remembered and so stays the same object.
            RelationBadge(
                onClick = remember(viewModel, state, context) {
                    InviteClickAction(viewModel, context, state, invitation)
                },
                modifier = Modifier.size(247.dp, 52.dp),
                type = state.value.mode,
                title = state.value.name,
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
    // The invitation screen is composed only while the holder is non-null, and it is emitted after
    // the Box rather than inside it. It gets the current value plus two callbacks built on the
    // same holder.
    invitation.value?.let { value ->
        RelationshipScreen(
            value,
            remember { SelectionClearer(invitation) },
            remember(viewModel, onSelected) { GiftPicker(viewModel, onSelected, invitation) },
        )
    }
}


/**
 * Its size comes entirely from the caller's modifier, for example 247 × 52dp in `SelectionScreen`.
 * Both children use `matchParentSize`, so they fill that box without changing its size.
 */
@Composable
fun RelationBadge(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: RelationshipType,
    title: String,
) {
    Box(
        modifier = modifier
            .clickable(onClick = onClick),
    ) {
        Image(
            painter = painterResource(
                when (type) {
                    RelationshipType.Couple -> R.mipmap.svd
                    RelationshipType.Bestie -> R.mipmap.sv3
                    RelationshipType.Soulmate -> R.mipmap.sv7
                }
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
        )
        // The gap between the two rows is 2dp, and the pair is centred vertically within the
        // badge.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `dp.toSp()` divides by the font scale, so this label keeps a fixed 14dp size and
            // does not grow with the user's font-size setting. The title below works the same way
            // at 12dp.
            Text(
                text = stringResource(
                    when (type) {
                        RelationshipType.Couple -> R.string.j52
                        RelationshipType.Bestie -> R.string.j2u
                        RelationshipType.Soulmate -> R.string.j55
                    }
                ),
                color = Color.White,
                fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                fontWeight = FontWeight.Medium,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.szp),
                    contentDescription = null,
                )
                // A long title is cut to one line with an ellipsis, so the badge height never
                // grows to fit it.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
