/*
 * Provides static helpers that bind data to Android views and Compose code: image loading through
 * Glide with placeholders, error text on edit fields and input layouts, checked-change listeners,
 * theme-dependent content alphas, and index range checks. Each helper is a @JvmStatic companion
 * function that works only on the view, composer or numbers passed in and keeps no state between
 * calls. The image helpers return early on an empty url, before any request is built. The error
 * helpers clear the error on null or empty text and otherwise set it, some then posting work to a
 * scroll view. Subclasses supply the abstract text transformation, input filter, enabled and
 * all-caps members.
 */
package app.common3

import app.cart.CallbackRunner
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.platform.s_2
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.I_2
import borders.CustomBorderDrawer
import com.google.android.material.textfield.TextInputLayout
import com.huawei.hms.locationSdk.A_2
import com.velvevex.repository.model.entities.PriceEntity
import app.checkout.rewards.ComposeRenderLambda
import dimensions.DpValue
import ui.font.MaterialThemeSettings
import app.forms.CheckedChangeListener
import forms.ScaleTypeRequestListener
import forms.ThemeHelpers
import functions.Callback
import functions.NoArgAction
import geometry.OffsetPacking
import graphics.ColorValue
import graphics.GraphicsUtils
import graphics.LinearGradientBrush
import imagetransforms.FitCenterTransformation
import imagetransforms.ScaleStrategies
import app.compose.lambdas2.ComposeLambda2
import layout.ButtonScope
import layout.ColumnMeasurePolicies
import layout.RowColumnMeasurePolicies
import layoutmeasure.ContentScales
import listeners.BooleanCallback
import materialcolors.ThemeColors
import modifiers.ClickModifiers
import painters.PainterResources
import masterpass2.MasterPassStateUpdater
import productinfo.ProductInfoClickAction
import app.pdp.productinfo.ProductDetailProductInfoViewState
import progress.ProgressSpinnerDrawable
import app.ui.text.BaseSource
import runtime.BooleanLiveData
import runtime.ComposableContentSetter
import runtime.ComposeEmpty
import runtime.ComposeEmptyMarker
import runtime.ComposeUtils
import shapes.CornerShape
import spacers.Spacers
import strings.StringResources
import textalign.TextAlignValue
import theme.TextStyleAdjuster
import app.theme.ThemeColorsHolder
import ui.AlignmentCompanion
import ui.ComposeModifier
import ui.ModifierCompanion
import util.HashCombiner

abstract class ViewBindings {
    companion object {
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?) {
            // TextUtils.isEmpty is true only for null or length 0, so a blank url such as " "
            // still starts a request here, unlike loadScaledImage.
            if (!TextUtils.isEmpty(url)) {
                // With a non-empty url the placeholder argument is not used; this fixed resource
                // drawable fills all three slots of the request chain.
                val placeholderDrawable = BaseSource.getDrawable(
                    imageView.context,
                    2131231417
                )
                val requestManager = com.bumptech.glide.b_2.c(imageView.context)
                com.bumptech.glide.i(requestManager.a, requestManager, Drawable::class.java, requestManager.b).D(url)
                    .o(ScaleStrategies.fitCenter, FitCenterTransformation(), true)
                    .m(placeholderDrawable).f(placeholderDrawable).h(placeholderDrawable)
                    .B(imageView)
                return
            }
            // The url is null or empty, so no request is made and the given placeholder is shown
            // directly; a null placeholder clears the image.
            imageView.setImageDrawable(placeholder)
        }

        @JvmStatic
        fun loadScaledImage(
            imageView: ImageView,
            url: String?,
            scaleType: ImageView.ScaleType? = null,
            animateProgress: Boolean? = null
        ) {
            // A null or blank url clears the image and returns before any request or placeholder
            // work.
            if (url == null || url.isBlank()) {
                imageView.setImageDrawable(null)
                return
            }
            // FIT_CENTER is set here, while the scaleType argument goes only to
            // ScaleTypeRequestListener together with imageView.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            // The placeholder choice below uses the layout params' width and height, not the
            // measured size. For example, width 300 and height 100 give 3.0.
            val imgRatio = imageView.getLayoutParams().width.toDouble() / imageView.getLayoutParams().height
            val placeholderDrawable: Drawable
            if (animateProgress == true) {
                // The spinner is tinted with the theme's colorPrimary as its only ring color,
                // drawn with stroke 5 and radius 30, and started here.
                val circularProgressDrawable = ProgressSpinnerDrawable(imageView.getContext())
                placeholderDrawable = circularProgressDrawable
                val colors = IntArray(1)
                colors[0] = ThemeHelpers.getThemeColor(androidx.appcompat.R.attr.colorPrimary, imageView.getContext())
                val ring = circularProgressDrawable.ring
                ring.colors = colors
                ring.setColorIndex(0)
                ring.setColorIndex(0)
                placeholderDrawable.invalidateSelf()
                ring.strokeWidth = 5.0f
                ring.paint.setStrokeWidth(5.0f)
                placeholderDrawable.invalidateSelf()
                ring.centerRadius = 30.0f
                placeholderDrawable.invalidateSelf()
                circularProgressDrawable.start()
            } else {
                // Placeholder picked by the view's width-to-height ratio
                val i2: Int
                // Worked cases: a ratio of 3.0 is at least 2.15 but below 3.29, so it picks
                // 2131231416. A ratio of 1.0 is below 1.525 and picks 2131231413. A ratio of 0.75
                // is below 1 and picks 2131231417, the same resource loadImage uses.
                if (imgRatio >= 1.0) {
                    if (imgRatio >= 1.525) {
                        if (imgRatio >= 2.15) {
                            if (imgRatio >= 3.29) {
                                i2 = 2131231414
                            } else {
                                i2 = 2131231416
                            }
                        } else {
                            i2 = 2131231415
                        }
                    } else {
                        i2 = 2131231413
                    }
                } else {
                    i2 = 2131231417
                }
                // If the chosen resource does not resolve to a drawable, loading stops with
                // IllegalArgumentException instead of passing null on.
                placeholderDrawable = BaseSource.getDrawable(imageView.getContext(), i2)
                    ?: throw IllegalArgumentException("Placeholder drawable not found")
            }
            val requestManager = com.bumptech.glide.b_2.c(imageView.getContext())
            com.bumptech.glide.i(requestManager.a, requestManager, Drawable::class.java, requestManager.b).D(url)
                .m(placeholderDrawable).f(placeholderDrawable).h(placeholderDrawable)
                .x(ScaleTypeRequestListener(0, scaleType, imageView)).B(imageView)
        }

        // Draws a 1-unit border; both insets default to null
        @JvmStatic
        fun customBorder(
            modifier: ComposeModifier,
            color: Long,
            shape: CornerShape?,
            stroke: DpValue? = null,
            innerStroke: DpValue? = null
        ): ComposeModifier {
            val borderWidth = 1f
            // The width 1f and the literal 1 are fixed. shape, color and both optional strokes
            // pass through unchanged to CustomBorderDrawer.
            return androidx.compose.ui.draw.b_2.c(
                modifier,
                CustomBorderDrawer(shape, borderWidth, stroke, 1, color, innerStroke)
            )
        }

        @JvmStatic
        fun setEditTextError(view: EditText, error: I_2?) {
            // error.d() must yield a String or null, otherwise the cast throws ClassCastException.
            // Null or "" clears the field's error.
            val str = if (error != null) error.d() as String? else null
            if (str == null || str.length == 0) {
                view.setError(null)
                return
            }
            view.setError(if (error != null) error.d() as String? else null)
        }

        @JvmStatic
        fun setTextViewError(view: AppCompatTextView, error: I_2?) {
            // Follows the same rule as setEditTextError, but applies to an AppCompatTextView.
            val str = if (error != null) error.d() as String? else null
            if (str == null || str.length == 0) {
                view.setError(null)
                return
            }
            view.setError(if (error != null) error.d() as String? else null)
        }

        @JvmStatic
        fun setLayoutError(view: TextInputLayout, error: I_2?) {
            // Clearing also turns error display off. The non-empty path sets only the text and
            // does not call setErrorEnabled(true).
            val str = if (error != null) error.d() as String? else null
            if (str == null || str.length == 0) {
                view.setError(null)
                view.setErrorEnabled(false)
                return
            }
            view.setError(if (error != null) error.d() as String? else null)
        }

        @JvmStatic
        fun showEditTextError(view: EditText, errorStr: I_2, scrollView: NestedScrollView?) {
            // In this variant d() is cast to CharSequence, so any CharSequence is accepted.
            val str = errorStr.d() as CharSequence?
            if (str == null || str.length == 0) {
                view.setError(null)
                return
            }
            view.setError(errorStr.d() as CharSequence?)
            if (scrollView != null) {
                // The runnable is queued through post, so it runs later on the UI thread, after
                // setError has returned, not inside this call. Without a scroll view only the
                // error is set.
                scrollView.post(com.google.firebase.firestore.core.a_2(20, scrollView, view))
            }
        }

        @JvmStatic
        fun showLayoutError(layout: TextInputLayout, errorStr: I_2, scrollView: NestedScrollView?) {
            val str = errorStr.d() as CharSequence?
            if (str == null || str.length == 0) {
                layout.setError(null)
                layout.setErrorEnabled(false)
                return
            }
            // Error display is switched on before the text is set. This mirrors the clear path,
            // which switches it off.
            layout.setErrorEnabled(true)
            layout.setError(errorStr.d() as CharSequence?)
            if (scrollView != null) {
                scrollView.post(com.google.firebase.firestore.core.a_2(21, scrollView, layout))
            }
        }

        @JvmStatic
        fun setRadioCheckedListener(button: RadioButton, onCheckedListener: BooleanCallback?) {
            // A null callback leaves any listener already on the button in place; it does not
            // clear it.
            if (onCheckedListener != null) {
                button.setOnCheckedChangeListener(CheckedChangeListener(onCheckedListener, 0))
            }
        }

        @JvmStatic
        fun isRadioButtonChecked(button: RadioButton): Boolean {
            return button.isChecked()
        }

        @JvmStatic
        fun setCheckBoxCheckedListener(checkBox: AppCompatCheckBox, onCheckedListener: BooleanCallback?) {
            if (onCheckedListener != null) {
                // Matches setRadioCheckedListener, except that 1 is passed to
                // CheckedChangeListener instead of 0.
                checkBox.setOnCheckedChangeListener(CheckedChangeListener(onCheckedListener, 1))
            }
        }

        @JvmStatic
        fun isCheckBoxChecked(checkBox: AppCompatCheckBox): Boolean {
            return checkBox.isChecked()
        }

        @JvmStatic
        fun getDisabledAlpha(state: Int, composer: d_2): Float {
            // Every alpha getter wraps its pickThemeAlpha call between composer.T, each with its
            // own integer key, and composer.r(false). Keep these calls paired.
            composer.T(621183615)
            // Both alphas are 0.38, so the result is 0.38 for either theme. The state argument is
            // not read.
            val alpha = pickThemeAlpha(0.38f, 0.38f, composer)
            composer.r(false)
            return alpha
        }

        @JvmStatic
        fun getHighEmphasisAlpha(composer: d_2): Float {
            composer.T(629162431)
            // Returns 1.0 when pickThemeAlpha takes the light branch and 0.87 when it takes the
            // dark one.
            val alpha = pickThemeAlpha(1.0f, 0.87f, composer)
            composer.r(false)
            return alpha
        }

        @JvmStatic
        fun getMediumEmphasisAlpha(composer: d_2): Float {
            composer.T(1999054879)
            // Returns 0.74 in the light case and 0.6 in the dark case.
            val alpha = pickThemeAlpha(0.74f, 0.6f, composer)
            composer.r(false)
            return alpha
        }

        // Chooses an alpha from the theme's lightness and the current content color's luminance
        @JvmStatic
        fun pickThemeAlpha(
            lightThemeAlpha: Float,
            darkThemeAlpha: Float,
            composer: d_2
        ): Float {
            composer.T(-1528360391)
            val value = (composer.k(androidx.compose.material.k_2.a) as ColorValue).value
            // In a light theme, darkTheme is true when luminance is at most 0.5. Otherwise it is
            // true when luminance is at least 0.5. For example, a light theme with luminance 0.2
            // returns darkThemeAlpha. Luminance exactly 0.5 returns darkThemeAlpha in both theme
            // branches.
            val darkTheme = if ((composer.k(androidx.compose.material.g_2.a) as ThemeColors).isLight()) {
                !(GraphicsUtils.luminance(value) > 0.5)
            } else {
                !(GraphicsUtils.luminance(value) < 0.5)
            }
            val resolved = if (darkTheme) darkThemeAlpha else lightThemeAlpha
            composer.r(false)
            return resolved
        }

        // ActionRow, TitleRow and ViewStateContent (the product info view's shortcut rows) moved to
        // ProductInfoContent.kt, in the build.

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. For example, (-1, -5, 10) throws
            // IndexOutOfBoundsException, not IllegalArgumentException. (3, 2, 5) passes the bounds
            // and then fails the order check. An empty range such as (2, 2, 5) passes.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Accepts the half-open range 0 until size. With size 0, every index throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkIndex, this also accepts index == size, as an insertion point would
            // need. With size 0, only 0 passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }
    }

    /**
     * The argument and the result are both nullable, so implementations must handle a null
     * transformation method and may return null.
     */
    abstract fun applyTransformation(transformationMethod: TransformationMethod?): TransformationMethod?

    abstract fun applyInputFilters(inputFilters: Array<InputFilter>?): Array<InputFilter>?

    abstract fun isEnabled(): Boolean

    /**
     * setAllCaps and setEnabled are left to subclasses; this class never calls them itself.
     */
    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
