/*
 * Renders a coin purchase sheet with Jetpack Compose. ProductListScreen collects the view model's
 * vipCards flow, skips null emissions, turns each emission into a list with toList and passes it
 * to ProductList. ProductList layers a banner image, a close button and a white rounded column of
 * up to four ProductCard rows, or a Header placeholder when the list is empty. Each card takes its
 * colours from a CoinPurchaseState picked by its index, and every click goes straight to the
 * caller's onDismiss or onProductClick callback.
 */
package app.coin.purchase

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import modifiers.noRippleClickable
import rank.RankBadge
import text.StrokeText
import units.toTextSp
import app.upload4.PurchaseViewModel

@Composable
fun ProductList(products: List<Product>, onDismiss: () -> Unit, onProductClick: (Product) -> Unit) {
    // Children of the Box are drawn in order, so the white column starting 119dp down is drawn
    // over the bottom 16dp of the 135dp-tall banner. The 20dp close button spans 91dp to 111dp,
    // which keeps it on the banner above the column.
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(R.mipmap.lk8),
            contentDescription = null,
            modifier = Modifier.size(300.dp, 135.dp),
        )
        // close button
        Image(
            painter = painterResource(R.mipmap.lt1),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 91.dp, end = 12.dp)
                .size(20.dp)
                .noRippleClickable(onClick = onDismiss),
        )
        // The first padding offsets the column, and the second padding sits inside the white
        // rounded background, so only the inner 16dp/20dp padding is white.
        Column(
            modifier = Modifier
                .padding(top = 119.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // at most four products are shown
            products.take(4).forEachIndexed { index, product ->
                ProductCard(
                    onClick = { onProductClick(product) },
                    index = index,
                    product = product,
                )
            }
            // The placeholder appears only when there are no products at all. The bottom text
            // below it is shown in both cases.
            if (products.isEmpty()) {
                Header()
            }

            // 底部 强调
            Text(
                text = stringResource(R.string.quj),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = Color(0xFFA766F2),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }

    }
}

/**
 * The default state is worked out from index, and a caller may pass its own state instead. Index
 * also sets the rank shown on the badge.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    index: Int,
    product: Product,
    // the first card is highlighted, the others share one style
    state: CoinPurchaseState = if (index == 0) {
        // The four arguments are positional, so their order must match the CoinPurchaseState
        // constructor. The card reads them back as primaryStyle, primaryColor, secondaryStyle and
        // secondaryColor.
        CoinPurchaseState(
            Brush.horizontalGradient(listOf(Color(0xFFE644FF), Color(0xFFA74EFF))),
            Color.White,
            SolidColor(Color.White),
            Color(0xFFAC4DFF),
        )
    } else {
        CoinPurchaseState(
            SolidColor(Color(0xFFEFDEFE)),
            Color.Black,
            Brush.horizontalGradient(listOf(Color(0xFFF34BCD), Color(0xFFFF82BF))),
            Color.White,
        )
    },
) {
        // Content is aligned to the bottom and the row has 4dp of top padding, which leaves a
        // strip at the top. The subtitle badge, aligned TopStart, sits over the row's upper edge
        // there.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            val productExtend = product.productExtend
            // A non-empty subTitle from productExtend wins. If it is missing, a tag of
            // "best_offer" falls back to a string resource, and anything else gives no subtitle.
            // For example, subTitle "" with tag "best_offer" shows the resource string.
            val subTitle = when {
                !productExtend?.subTitle.isNullOrEmpty() -> productExtend?.subTitle
                productExtend?.tag == "best_offer" -> stringResource(R.string.jal)
                else -> null
            }
            val showSubTitle = !subTitle.isNullOrEmpty()

            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(state.primaryStyle),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                // The rank is 1-based, so the card at index 0 shows rank 1.
                RankBadge(
                    Modifier
                        .padding(top = 4.dp, bottom = 7.dp)
                        .size(66.dp, 45.dp),
                    index + 1,
                )
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = product.displayCoins.toString(),
                    color = state.primaryColor,
                    fontSize = 16.dp.toTextSp(),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The weighted spacer takes the width left over after the fixed children, which
                // pushes the price pill to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The pill is fixed at 98dp wide and has 18dp of horizontal padding on each side.
                // That leaves about 62dp for the price text, so a long price ends in an ellipsis
                // on one line.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(120.dp))
                        .width(98.dp)
                        .background(state.secondaryStyle)
                        .padding(horizontal = 18.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = product.formatPriceText(),
                        color = state.secondaryColor,
                        fontSize = 12.dp.toTextSp(),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
            if (showSubTitle) {
                // subtitle badge in the top start corner
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.mipmap.sq0),
                        contentDescription = null,
                        modifier = Modifier.size(51.dp, 19.dp),
                    )
                    // The elvis fallback only fits the nullable type, because showSubTitle already
                    // requires subTitle to be non-empty. Stroke takes its width in pixels, so
                    // 1.2dp is converted using the current density.
                    StrokeText(
                        text = subTitle ?: "",
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 2.dp),
                        color = Color.White,
                        strokeColor = Color(0xFFFF5381),
                        fontSize = 9.dp.toTextSp(),
                        fontWeight = FontWeight.Bold,
                        stroke = Stroke(width = with(LocalDensity.current) { 1.2.dp.toPx() }),
                    )
                }
            }
        }
    }


/**
 * This is the grey 80dp placeholder with a centered 50dp image that ProductList shows when there
 * is nothing to list.
 */
@Composable
fun Header() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.mipmap.szn),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp),
        )
    }
}


@Composable
fun ProductListScreen(
    viewModel: PurchaseViewModel,
    onDismiss: () -> Unit,
    onProductClick: (Product) -> Unit
) {
    // Until the flow emits a non-null value, the state holds the empty initial list, so the sheet
    // first shows the Header placeholder. After that, each non-null emission recomposes
    // ProductList with the new list.
    val products by viewModel.vipCards
        .filterNotNull()
        .map { it.toList() }
        .collectAsState(initial = emptyList())
    ProductList(products, onDismiss, onProductClick)
}
