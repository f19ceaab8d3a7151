/*
 * Builds a Compose screen for picking one entry from a list, with StateContent as the entry point:
 * it draws a title bar with a dismiss icon, then picks a body from the ItemState (an empty box
 * while loading, the selection panel with content, the welcome content on failure). SelectionPanel
 * stacks a header showing the pending pick, a three-column grid of entries and a confirm card. No
 * selection is held here: taps go out through onClick/onSelect, and the caller must pass the
 * chosen entry back in as `item` for the header and checkmark to update. backgroundModifier gives
 * the entry images their rounded clip and shadow.
 */
package app.ui.select

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.appinput.AppEntry
import app.appinput.ItemState
import app.appinput.ComposableSingletons.themeLambda as confirmButtonContent
import image.NetworkImage
import app.layout2.Card
import app.settings.AppSettings
import app.theme.AppTheme
import app.theme2.ColorPalette
import units.textSp
import androidx.compose.ui.graphics.Brush
import com.prirerex.lite.vibe.app.R

/**
 * Fallback body shown for the failed state: a centered image over a bold heading and a smaller
 * line, all in one resource color.
 */
@Composable
fun WelcomeContent(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The negative offset lifts the whole group 60dp above the true center of the box, but
        // layout still measures it at center.
        Column(
            modifier = Modifier.offset(y = (-60).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.lkk),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(height = 2.dp))
            Text(
                text = stringResource(id = R.string.qvp),
                color = colorResource(id = R.color.czv),
                fontSize = textSp(18f),
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(height = 6.dp))
            Text(
                text = stringResource(id = R.string.q98),
                color = colorResource(id = R.color.czv),
                fontSize = textSp(14f),
            )
        }
    }
}

/**
 * Shows two fixed images followed by the image of the given entry, each 72dp or 44dp square.
 */
@Composable
fun ProfileHeader(state: AppEntry?, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.mipmap.l_q),
            contentDescription = null,
            modifier = backgroundModifier(modifier = Modifier.size(size = 72.dp)),
        )
        Image(
            painter = painterResource(id = R.mipmap.l1u),
            contentDescription = null,
            modifier = Modifier.size(size = 44.dp),
        )
        // With no entry, a 72dp spacer takes the image's place, so the row keeps the same width
        // and the two fixed images do not shift.
        if (state != null) {
            NetworkImage(
                model = state.component,
                contentDescription = null,
                modifier = backgroundModifier(modifier = Modifier.size(size = 72.dp)),
            )
        } else {
            Spacer(modifier = Modifier.size(size = 72.dp))
        }
    }
}

/**
 * `current` is the entry already in effect and `selected` is the pending pick; the header and the
 * grid's checkmark follow `selected`.
 */
@Composable
fun SelectionPanel(
    items: List<AppEntry>,
    current: AppEntry?,
    selected: AppEntry?,
    onSelect: (AppEntry) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(height = 42.dp))
        ProfileHeader(state = selected)
        Spacer(modifier = Modifier.height(height = 20.dp))
        Text(
            text = stringResource(id = R.string.q_j),
            color = AppTheme.colors.textPrimary,
            fontSize = textSp(16f),
            lineHeight = textSp(19f),
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(height = 42.dp))
        // weight(1f) gives the grid whatever height is left after the fixed spacers, texts and
        // card, so those stay on screen and the grid scrolls within the remaining space.
        TrackList(
            items = items,
            selected = selected,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp).weight(1f),
            onClick = onSelect,
        )
        Spacer(modifier = Modifier.height(height = 20.dp))
        Text(
            text = stringResource(id = R.string.q1s),
            modifier = Modifier.padding(horizontal = 36.dp),
            color = AppTheme.colors.textSecondary,
            fontSize = textSp(14f),
            textAlign = TextAlign.Center,
            lineHeight = textSp(17f),
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        // Confirming is only enabled when an entry other than the current one is picked.
        val isChanged = selected != null && current?.label != selected.label
        // Worked cases for the flag passed as the third argument: current label "A" with pick "A"
        // gives false, pick "B" gives true, a null current with any pick gives true, and a null
        // pick gives false. The test compares labels, while the grid marks selection with equals
        // on the whole entry.
        Card(
            onConfirm,
            Modifier.size(width = 260.dp, height = 52.dp),
            isChanged,
            Brush.horizontalGradient(ColorPalette.paletteLazy()),
            confirmButtonContent,
        )
        Spacer(modifier = Modifier.height(height = 24.dp))
    }
}

/**
 * Lays entries out three per row whatever the width, spread evenly across each row with 20dp
 * between rows.
 */
@Composable
fun TrackList(
    items: List<AppEntry>,
    selected: AppEntry?,
    modifier: Modifier = Modifier,
    onClick: (AppEntry) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // A cell is marked when its entry equals the pending pick, so at most one cell shows the
        // checkmark unless the list holds equal entries.
        items(items) { item ->
            ListItem(
                item = item,
                isSelected = selected == item,
                onClick = onClick,
            )
        }
    }
}

/**
 * The `item` argument is the caller's pending pick, while state.selected supplies the entry
 * currently in effect.
 */
@Composable
fun StateContent(
    state: ItemState,
    item: AppEntry?,
    onClick: (AppEntry) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // remember reads the setting once when StateContent enters composition; a later change to it
    // does not recolor the body until this composable leaves and re-enters composition.
    val isThemeBackground = remember {
        AppSettings.isThemeBackground()
    }
    Column(
        modifier = Modifier.fillMaxSize().background(color = AppTheme.colors.background),
    ) {
        ActionButton(onClick = onDismiss)
        val backgroundColor = if (isThemeBackground) {
            AppTheme.colors.background
        } else {
            colorResource(id = R.color.cu1)
        }
        Box(
            modifier = Modifier.fillMaxSize().background(color = backgroundColor),
        ) {
            // Any ItemState other than the three handled ones leaves the colored box empty.
            when (state) {
                is ItemState.LoadingState -> Box(modifier = Modifier.fillMaxSize())
                is ItemState.ContentState ->
                    SelectionPanel(
                        items = state.items,
                        current = state.selected,
                        selected = item,
                        onSelect = onClick,
                        onConfirm = onConfirm,
                    )

                is ItemState.FailedState ->
                    WelcomeContent(modifier = Modifier.fillMaxSize())

                else -> {}
            }
        }
    }
}

/**
 * The whole column, image and label, is the tap target, and a tap reports this cell's own entry.
 */
@Composable
fun ListItem(item: AppEntry, isSelected: Boolean, onClick: (AppEntry) -> Unit) {
    Column(
        modifier = Modifier.clickable { onClick(item) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The entry image is inset 6dp inside the 68dp box, so the 26dp checkmark pinned to the
        // top-end corner overlaps the image edge.
        Box(modifier = Modifier.size(size = 68.dp)) {
            NetworkImage(
                model = item.component,
                contentDescription = null,
                modifier = backgroundModifier(
                    modifier = Modifier.align(Alignment.Center).fillMaxSize().padding(all = 6.dp),
                ),
            )
            if (isSelected) {
                Image(
                    painter = painterResource(id = R.mipmap.sye),
                    contentDescription = null,
                    modifier = Modifier.size(size = 26.dp).align(Alignment.TopEnd),
                )
            }
        }
        Spacer(modifier = Modifier.height(height = 4.dp))
        Text(
            text = item.label,
            color = AppTheme.colors.textPrimary,
            fontSize = textSp(14f),
            lineHeight = textSp(17f),
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun ActionButton(onClick: () -> Unit) {
    // Title bar 50dp tall and full width, with the dismiss icon at the start and the title
    // centered.
    Box(
        modifier = Modifier.height(height = 50.dp).fillMaxWidth(),
    ) {
        // Modifier order matters here: 8dp outer padding, then a 30dp square, then 5dp inner
        // padding, and clickable last, so both the drawn icon and its touch area are the inner
        // 20dp square.
        Image(
            painter = painterResource(id = R.mipmap.ssg),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 8.dp)
                .size(size = 30.dp)
                .padding(all = 5.dp)
                .clickable(onClick = onClick),
        )
        // The 45dp side padding keeps the centered title clear of the icon, which reaches 38dp
        // from the start edge (8dp padding plus 30dp size); longer titles wrap to two lines and
        // then end in an ellipsis.
        Text(
            text = stringResource(id = R.string.q1q),
            modifier = Modifier.padding(horizontal = 45.dp).align(Alignment.Center),
            color = colorResource(id = R.color.f_f),
            fontSize = textSp(18f),
            lineHeight = textSp(22f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title,
        )
    }
}

// Clips to a rounded shape and casts a small shadow.
@Composable
fun backgroundModifier(modifier: Modifier): Modifier {
    // graphicsLayer takes shadow elevation in pixels, so the 4dp is converted with the current
    // density; for example, at density 2.0 this gives 8px.
    val elevation = with(LocalDensity.current) { 4.dp.toPx() }
    return modifier
        .graphicsLayer(
            shadowElevation = elevation,
            shape = RoundedCornerShape(15.dp),
            clip = true,
        )
}
