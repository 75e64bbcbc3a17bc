/*
 * Gathers unrelated helpers: a global context holder, a toast and a theme-attribute lookup,
 * Compose pieces for a payment summary of gift cards, and a routine that builds a packed bit
 * matrix over a finite field. GiftCardContent draws a shadowed container and renders one
 * GiftCardDetails row per summary item, passing each item's remove and description clicks to the
 * given CreditCardActions. buildMatrix computes rows of field elements from a polynomial, then
 * expands each element into its bits and packs the columns into 32-bit words of a BinaryMatrix.
 */
package app.helpers

import android.content.Context
import android.location.LocationManager
import android.util.TypedValue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.algebra.BinaryMatrix
import app.algebra.FieldPolynomial
import app.algebra.GaloisField
import app.arithmetic.PolynomialMath
import app.common3.AppHelpers
import app.compose.lambdas.PaymentSummaryItemViewState
import app.compose.lambdas.PaymentSummaryViewState
import app.extensions.unboxIntOrZero
import app.theme.ThemeColorsHolder
import toast.ToastHelper
import app.ui.font.LocalMaterialThemeSettings
import app.ui.font.LocalThemeKeyColors
import app.ui.text.UiUtils

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.velvevex.checkout.ui.payment.creditcardv2.domain.VelvevexGiftPaymentType
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions

@JvmField
var appContext: Context? = null

// isLocationEnabled stands in LocationSettings.kt.

fun Int.intsEqual(j: Int): Boolean {
    return this == j
}

/**
 * A null message is ignored, so no toast appears; otherwise an icon toast is built and shown at
 * once.
 */
fun showToast(context: Context, str: String?) {
    if (str != null) {
        ToastHelper.makeIconToast(context, str, 0).show()
    }
}

/**
 * Resolves a theme attribute to the resource id it points at, following references because
 * resolveRefs is true; an attribute the current theme cannot resolve raises
 * IllegalArgumentException instead of returning 0.
 */
fun resolveThemeResourceId(i: Int, context: Context): Int {
    val typedValue = TypedValue()
    val resolved = context.theme.resolveAttribute(i, typedValue, true)
    if (resolved) {
        return typedValue.resourceId
    } else {
        throw IllegalArgumentException("[android.util.TypedValue] has returned 0 for given resId=$i")
    }
}

/**
 * A surface with 16 percent corner rounding and 4 dp elevation, coloured from the theme's
 * icon-button background, that holds a red delete icon and calls onClick when tapped.
 */
@Composable
fun RoundedIconButton(onClick: () -> Unit) {
    val shape = RoundedCornerShape(16)
    val bgColor = ThemeColorsHolder.colorScheme.iconButtonBackground

    AppHelpers.themedSurface(
        modifier = r_2.n(Modifier, null, 3)
            .clickable { onClick() },
        shape = shape,
        backgroundColor = bgColor,
        elevation = 4.dp,
        content = {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "Remove",
                tint = Color.Red,
                modifier = Modifier.padding(8.dp)
            )
        }
    )
}

/**
 * Lists every summary item inside a shadowed container; each item's remove and description clicks
 * are sent to creditCardActions together with that item.
 */
@Composable
fun GiftCardContent(
    modifier: Modifier,
    viewState: PaymentSummaryViewState,
    creditCardActions: CreditCardActions,
    bringIntoViewRequester: BringIntoViewRequester?
) {
    // The requester is attached only when one is given, so a caller can scroll this container into
    // view; with null the modifier is used unchanged.
    val containerModifier = if (bringIntoViewRequester != null) {
        modifier.bringIntoViewRequester(bringIntoViewRequester)
    } else {
        modifier
    }
    UiUtils.DrawShadowContainer(
        modifier = containerModifier,
        content = {
            viewState.items.forEach { paymentSummaryItemViewState ->
                GiftCardDetails(
                    item = paymentSummaryItemViewState,
                    onCancelOzdGift = {
                        creditCardActions.onCancelOzdGift(it)
                    },
                    onDescriptionClick = {
                        creditCardActions.onDescriptionClick(it)
                    }
                )
            }
        }
    )
}

/**
 * Builds the rectangle whose top-left corner is offset and which spans size; offset (10, 20) with
 * size 30×40 gives left 10, top 20, right 40, bottom 60.
 */
fun rectFromOffsetAndSize(offset: Offset, size: Size): Rect {
    return Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
}

/**
 * One summary line: a title group with an optional validity caption and info icon, a spacer, an
 * optional remove action and the amount at the end.
 */
@Composable
fun GiftCardDetails(
    item: PaymentSummaryItemViewState,
    onCancelOzdGift: (PaymentSummaryItemViewState) -> Unit,
    onDescriptionClick: (PaymentSummaryItemViewState) -> Unit
)  {
    Row(modifier = r_2.a, horizontalArrangement = b_2.e, verticalAlignment = Z.a_2.i) {

        Row {
            // the title row only reacts to clicks when there is a description to show
            Row(
                modifier = Modifier.padding(vertical = 4.dp).run {
                    if (item.giftCard.description == null) this else
                        clickable {
                            onDescriptionClick(item)
                        }
                }
            ) {
                Text(
                    text = item.giftCard.name,
                    modifier = Modifier.padding(vertical = 4.dp),
                    style = LocalMaterialThemeSettings.current.cardTitle
                )

                // unboxIntOrZero treats a missing validity as 0, so the caption appears only for a
                // positive value; the format string receives the validity as stored.
                if (item.giftCard.validity.unboxIntOrZero() > 0)
                    Text(
                        text = String.format(LocalContext.current.getString(R.string.format_valid_until_date_no_expiration), item.giftCard.validity),
                        modifier = Modifier.padding(vertical = 4.dp),
                        style = LocalMaterialThemeSettings.current.cardCaption
                    )

                // The info icon needs a description that is neither null nor empty.
                if (!item.giftCard.description.isNullOrEmpty()) {
                    Icon(painter = painterResource(R.drawable.ic_gift_info), contentDescription = null, modifier = r_2.g(Modifier, 18f), tint = LocalThemeKeyColors.current.infoIcon)
                }
            }

            // The weighted spacer takes the free width, pushing the remove action and the amount
            // to the end of the row.
            Spacer(Modifier.weight(1f))

            // Only refunds, gift cards and shopping cards can be removed; any other payment type
            // shows no remove action.
            if (item.giftCard.paymentType == VelvevexGiftPaymentType.REFUND
                        || item.giftCard.paymentType == VelvevexGiftPaymentType.GIFT_CARD
                        || item.giftCard.paymentType == VelvevexGiftPaymentType.SHOPPING_CARD) {

                Box(modifier = r_2.k(r_2.f(Modifier, 20f, 0f, 2), 50f, 0f, 2).clickable {
                    onCancelOzdGift(item)
                }, contentAlignment = Z.a_2.e) {
                    Text(
                        text = stringResource(R.string.remove),
                        textDecoration = L0.i.c,
                        textAlign = TextAlign.Center,
                        style = LocalMaterialThemeSettings.current.cardAction
                    )
                }
            }

            // The amount is shown as the already formatted string, aligned to the end.
            Text(
                text = item.giftCard.amount,
                modifier = r_2.k(Modifier, 90f, 0f, 2),
                textAlign = TextAlign.End,
                style = LocalMaterialThemeSettings.current.cardAmount,
            )
        }
    }
}

/**
 * Returns a matrix with degree bit rows for each row of field elements and one column per field
 * element, 2^degree in all; for degree 4 that is 16 columns.
 */
fun buildMatrix(field: GaloisField, polynomial: FieldPolynomial): BinaryMatrix {
    val degree = field.degree
    val columns = 1 shl degree
    val coefficients = polynomial.coefficients
    var rows = coefficients.size - 1
    // a zero leading coefficient means the polynomial has no degree
    if (coefficients[rows] == 0) {
        rows = -1
    }
    val weighted = Array(rows) { IntArray(columns) }
    val powers = Array(rows) { IntArray(columns) }

    // first row: inverse of the polynomial evaluated at every field element
    for (i in 0 until columns) {
        val firstRow = powers[0]
        val topDegree = polynomial.degree
        // Horner's rule: start from the top coefficient and, for each lower one, multiply by i
        // modulo the field polynomial and add the coefficient with xor, since addition in this
        // field is xor.
        var value = polynomial.coefficients[topDegree]
        for (k in topDegree - 1 downTo 0) {
            value = PolynomialMath.multiply(value, i, polynomial.field.polynomial) xor polynomial.coefficients[k]
        }
        // Inverting the evaluated value leaves 1/g(i) in row 0 for each element i.
        firstRow[i] = field.inverse(value)
    }

    // each further row multiplies the previous one by the element itself
    val fieldPolynomial = field.polynomial
    for (i in 1 until rows) {
        for (j in 0 until columns) {
            // Row i therefore holds j^i / g(j) for column j.
            powers[i][j] = PolynomialMath.multiply(powers[i - 1][j], j, fieldPolynomial)
        }
    }

    // combine the rows with the polynomial coefficients
    for (i in 0 until rows) {
        for (j in 0 until columns) {
            // Entry (i, j) is the xor sum over k ≤ i of powers[k][j] times coefficient rows + k −
            // i; for i = 0 that is row 0 times the top coefficient, for i = 1 row 0 times the next
            // lower coefficient plus row 1 times the top one.
            for (k in 0..i) {
                weighted[i][j] = weighted[i][j] xor PolynomialMath.multiply(
                    powers[k][j],
                    polynomial.coefficient(rows + k - i),
                    fieldPolynomial
                )
            }
        }
    }

    // expand every field element into its bits, packed into 32-bit words
    val wordCount = columns + 31
    // Shifting columns + 31 right by 5 rounds the column count up to whole words: 16 columns need
    // 1 word, 64 need 2.
    val matrix = Array(rows * degree) { IntArray(wordCount ushr 5) }
    for (j in 0 until columns) {
        // Column j lands in word j / 32 at bit j mod 32; column 37 sets bit 5, value 32, of word
        // 1.
        val word = j ushr 5
        val bit = 1 shl (j and 0x1f)
        for (r in 0 until rows) {
            val value = weighted[r][j]
            for (b in 0 until degree) {
                if (((value ushr b) and 1) != 0) {
                    // Within each block of degree rows the highest bit comes first: with degree 4
                    // and r = 0, bit 3 goes to row 0 and bit 0 to row 3.
                    val row = (r + 1) * degree - b - 1
                    matrix[row][word] = matrix[row][word] xor bit
                }
            }
        }
    }

    val result = BinaryMatrix()
    val firstRow = matrix[0]
    // The first row must hold exactly the rounded-up word count, otherwise an ArithmeticException
    // is thrown before any field is set.
    if (firstRow.size != (wordCount shr 5)) {
        throw ArithmeticException("Int array does not match given number of columns.")
    }
    result.numColumns = columns
    result.numRows = matrix.size
    result.rowLength = firstRow.size
    // clear the unused bits of the last word in every row
    val remainder = columns and 0x1f
    // With 16 columns the remainder is 16 and the mask 0xFFFF keeps bits 0 to 15; when columns is
    // a multiple of 32 the mask -1 keeps every bit.
    val mask = if (remainder == 0) -1 else (1 shl remainder) - 1
    for (r in 0 until result.numRows) {
        matrix[r][result.rowLength - 1] = matrix[r][result.rowLength - 1] and mask
    }
    result.matrix = matrix
    return result
}

// isGooglePlayServicesAvailable stands in PlayServices.kt (same package), which the build holds.
