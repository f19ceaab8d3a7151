/*
 * Builds a static information panel in Compose: a header row with a back icon and a centred image,
 * then three white rounded cards stacked in a Column. Each card follows the same pattern: a
 * centred gradient title pill, a bold heading, then muted body text. All visible strings come from
 * StringDecoder.decode. The only input is the onBack callback, which TipsPanel passes to the
 * header's back icon, so the caller decides what closing the panel means.
 */
package app.live.room5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.prirerex.lite.vibe.app.R
import app.compose.noop.ThemeHost.AppTheme
import StringDecoder.StringDecoder

/**
 * Top-level property, so each string is decoded once when the property is first initialised, not
 * on every recomposition; RankIntro relies on this list's order, with index 0 as the lead line.
 */
val tips = listOf(StringDecoder.decode("Tnn apaomllooursoit  octfsmo l"), 
    StringDecoder.decode("Gnrtemeogpls  son stnfi ma"), 
    StringDecoder.decode("3gneg st oelssht u%ofti 5 mfyk.e n cp"), 
    StringDecoder.decode("5gnelffe c.s  s hyoou n mp%s5uek sti trepgt"), 
    StringDecoder.decode("Ftodhleanncrrleifito elgcaidtnce  au n iue t. s"))

/**
 * The call order inside the Column fixes the vertical order of the header and the three cards;
 * AppTheme wraps them so the MaterialTheme.typography styles they read come from that theme.
 */
@Composable
fun TipsPanel(onBack: () -> Unit) {
    AppTheme {
        Column {
            RankHeader(onClick = onBack)
            RankIntro()
            RewardRules()
            RankTerms()
        }
    }
}

/**
 * Card order of modifiers matters: the first horizontal padding becomes a 16dp margin outside the
 * clip and background, while the final padding insets the text inside the white area.
 */
@Composable
fun RankIntro() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // The gradient background takes its own 15dp rounded shape, and the padding after it lies
        // inside the pill, so the pill grows 21dp past the text on each side.
        Text(
            text = StringDecoder.decode("Rkomaron "),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFF1E3), Color(0xFFFFDFC2))), RoundedCornerShape(15.dp))
                .padding(horizontal = 21.dp, vertical = 6.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle2
        )
        // The decoded heading string is the same in all three cards; only its top padding differs,
        // 16dp here versus 12dp in the other two.
        Text(
            text = StringDecoder.decode("RCigt nciaaloklanun"),
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle1
        )
        // Every tip after the first one is shown as a bullet point
        tips.forEachIndexed { idx, item ->
            Text(
                text = if (idx != 0) "• " + item else item,
                modifier = Modifier.padding(top = if (idx != 0 && idx != 1) 6.dp else 10.dp),
                color = Color(0xFFC9803E),
                fontSize = 14.sp
            )
        }
        // A second heading in the same card, spaced 16dp below the last tip so it reads as a new
        // section.
        Text(
            text = StringDecoder.decode("RRkregn anawid"),
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle1
        )
        // Body text uses the lighter orange and no typography style, so it takes the default Text
        // style at 14sp.
        Text(
            text = StringDecoder.decode("T1 ccdouhhTore   ehr ooptu0lmirxoirtioovpersmen  x leemd en n.eeiw oeisn pset"),
            modifier = Modifier.padding(top = 10.dp),
            color = Color(0xFFC9803E),
            fontSize = 14.sp
        )
    }
}

/**
 * Same card layout as RankIntro, with one heading and a single body paragraph instead of a list.
 */
@Composable
fun RewardRules() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = StringDecoder.decode("Gfat n oriaemrpk"),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFF1E3), Color(0xFFFFDFC2))), RoundedCornerShape(15.dp))
                .padding(horizontal = 21.dp, vertical = 6.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle2
        )
        Text(
            text = StringDecoder.decode("RCigt nciaaloklanun"),
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            text = StringDecoder.decode("Sclsutaisa\u2019c  torlaai pfEtsk slrGtsinuGg d  iysnenmeusr neSa"),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFFC9803E),
            fontSize = 14.sp
        )
    }
}

/**
 * Mirrors RewardRules in structure and colours; only the title and body strings differ.
 */
@Composable
fun RankTerms() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = StringDecoder.decode("Stnridkneg s af"),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFF1E3), Color(0xFFFFDFC2))), RoundedCornerShape(15.dp))
                .padding(horizontal = 21.dp, vertical = 6.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle2
        )
        Text(
            text = StringDecoder.decode("RCigt nciaaloklanun"),
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF9F4E00),
            fontSize = 14.sp,
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            text = StringDecoder.decode("Scls etnrasia fgo\u2019ta mi rnuiiosntgldsseln s st"),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFFC9803E),
            fontSize = 14.sp
        )
    }
}

/**
 * In the Box, the back icon keeps the default top-start alignment while the second icon is
 * centred, so they can overlap on narrow widths; zIndex(0f) keeps the header at the default
 * drawing layer.
 */
@Composable
fun RankHeader(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().zIndex(0f)) {
        // size(48.dp) then padding(16.dp) leaves a 16dp square for the painter, and clickable,
        // placed after the padding, covers that square; Color.Unspecified draws the bitmap in its
        // own colours rather than the content colour.
        Icon(
            painter = painterResource(R.mipmap.l1x),
            contentDescription = StringDecoder.decode("Bp  ociks epveugotara"),
            modifier = Modifier.size(48.dp).padding(16.dp).clickable(onClick = onClick),
            tint = Color.Unspecified
        )
        // The centre icon also uses Color.Unspecified and has no size modifier, so it is drawn at
        // the resource's own size.
        Icon(
            painter = painterResource(R.mipmap.l1z),
            contentDescription = StringDecoder.decode("Haiy ltrennru iltkog"),
            modifier = Modifier.align(Alignment.Center),
            tint = Color.Unspecified
        )
    }
}
