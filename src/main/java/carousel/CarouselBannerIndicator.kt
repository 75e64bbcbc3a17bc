package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The home carousel banner's page counter ("2/3"), drawn over the banners' corner (declared
 * nowhere in the tree; written from CarouselBannerView, which shows it in its indicator card).
 */
@Composable
fun CarouselBannerIndicator(itemCountText: String) {
    Text(
        text = itemCountText,
        color = Color.White,
        fontSize = 12.sp,
        modifier = Modifier
            .background(Color(0x99000000), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
