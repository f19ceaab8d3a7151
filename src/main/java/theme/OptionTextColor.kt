package theme

import androidx.compose.ui.graphics.Color

/**
 * The text colour of the room-setup option rows (app.live.room4 ModeLabelContent /
 * GameOptionContent), drawn on UiComponents.drawSurface's translucent white card: white, as
 * UiComponents.drawText draws its text.
 */
val OptionTextColor: Color = Color.White
