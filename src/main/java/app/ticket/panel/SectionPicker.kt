/*
 * Reads the caller's section list and selection on each composition and keeps only the menu's open
 * flag as its own state; the label and the menu are both built from that one list.
 */
package app.ticket.panel

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.metrics4.CountFlagPair

/**
 * A small control showing the selected section's count; a tap opens the enabled sections
 * ([CountFlagPair.flag]) to pick from, and the one picked goes to onSelect.
 */
object SectionPicker {

    @Composable
    fun show(
        modifier: Modifier,
        sections: () -> List<CountFlagPair>,
        selected: (List<CountFlagPair>) -> CountFlagPair?,
        onSelect: (CountFlagPair) -> Unit
    ) {
        // Remembered across recompositions, so the menu stays open until it is dismissed or an
        // item is picked.
        var open by remember { mutableStateOf(false) }
        val list = sections()
        // Given the same list just read, so the label and the menu items come from one snapshot of
        // sections.
        val current = selected(list)
        Box(modifier) {
            UiComponents.drawSurface(onClick = { open = true }, isCurrent = open) {
                // With no selection the label is empty rather than showing a count.
                Text(text = current?.count?.toString() ?: "")
            }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                for (section in list) {
                    // Disabled sections are skipped, so a selected section whose flag is false
                    // still shows in the label but cannot be picked from the menu.
                    if (!section.flag) continue
                    DropdownMenuItem(
                        text = { Text(text = section.count.toString()) },
                        onClick = {
                            open = false
                            onSelect(section)
                        }
                    )
                }
            }
        }
    }
}
