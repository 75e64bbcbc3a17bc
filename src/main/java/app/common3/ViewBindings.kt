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
            // The placeholder argument is shown only when url is null or empty. During a load a
            // fixed resource drawable is used instead, and that same drawable is passed to all
            // three builder calls.
            if (!TextUtils.isEmpty(url)) {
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
            imageView.setImageDrawable(placeholder)
        }

        @JvmStatic
        fun loadScaledImage(
            imageView: ImageView,
            url: String?,
            scaleType: ImageView.ScaleType? = null,
            animateProgress: Boolean? = null
        ) {
            // A blank URL clears the image. loadImage and loadImageSafely behave differently:
            // their TextUtils.isEmpty check lets a whitespace-only URL through to the loader.
            if (url == null || url.isBlank()) {
                imageView.setImageDrawable(null)
                return
            }
            // FIT_CENTER is set before loading. The scaleType argument is not applied here; it is
            // handed to the request listener together with the view.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            // The view must already have layout params. Their raw values are used, so MATCH_PARENT
            // (-1) or WRAP_CONTENT (-2) gives a negative ratio that falls into the last branch. A
            // height of 0 gives Infinity rather than throwing.
            val imgRatio = imageView.getLayoutParams().width.toDouble() / imageView.getLayoutParams().height
            val placeholderDrawable: Drawable
            if (animateProgress == true) {
                val circularProgressDrawable = ProgressSpinnerDrawable(imageView.getContext())
                placeholderDrawable = circularProgressDrawable
                val colors = IntArray(1)
                colors[0] = ThemeHelpers.getThemeColor(androidx.appcompat.R.attr.colorPrimary, imageView.getContext())
                val ring = circularProgressDrawable.ring
                ring.colors = colors
                ring.setColorIndex(0)
                ring.setColorIndex(0)
                // The ring's fields are written directly, so each change is followed by
                // invalidateSelf to redraw. The stroke width is set on both the ring and its
                // paint.
                placeholderDrawable.invalidateSelf()
                ring.strokeWidth = 5.0f
                ring.paint.setStrokeWidth(5.0f)
                placeholderDrawable.invalidateSelf()
                ring.centerRadius = 30.0f
                placeholderDrawable.invalidateSelf()
                // Started before the request is made, so it animates while the load is pending.
                circularProgressDrawable.start()
            } else {
                // Placeholder picked by the view's width-to-height ratio
                val i2: Int
                // Ratios fall into five bands: below 1.0, 1.0 to 1.525, 1.525 to 2.15, 2.15 to
                // 3.29, and 3.29 or more, each mapped to one resource. For width 300 and height
                // 100, the ratio is 3.0, which lands in the 2.15 to 3.29 band.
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
                // A missing resource throws here instead of loading with no placeholder.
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
            return androidx.compose.ui.draw.b_2.c(
                modifier,
                CustomBorderDrawer(shape, borderWidth, stroke, 1, color, innerStroke)
            )
        }

        @JvmStatic
        fun setEditTextError(view: EditText, error: I_2?) {
            val str = if (error != null) error.d() as String? else null
            // An empty string counts as no error, so the indicator is removed instead of showing
            // an empty message.
            if (str == null || str.length == 0) {
                view.setError(null)
                return
            }
            view.setError(if (error != null) error.d() as String? else null)
        }

        @JvmStatic
        fun setTextViewError(view: AppCompatTextView, error: I_2?) {
            val str = if (error != null) error.d() as String? else null
            if (str == null || str.length == 0) {
                view.setError(null)
                return
            }
            view.setError(if (error != null) error.d() as String? else null)
        }

        @JvmStatic
        fun setLayoutError(view: TextInputLayout, error: I_2?) {
            val str = if (error != null) error.d() as String? else null
            if (str == null || str.length == 0) {
                // Clearing also disables the error, so the layout stops reserving room for it.
                view.setError(null)
                view.setErrorEnabled(false)
                return
            }
            view.setError(if (error != null) error.d() as String? else null)
        }

        @JvmStatic
        fun showEditTextError(view: EditText, errorStr: I_2, scrollView: NestedScrollView?) {
            val str = errorStr.d() as CharSequence?
            if (str == null || str.length == 0) {
                view.setError(null)
                return
            }
            view.setError(errorStr.d() as CharSequence?)
            if (scrollView != null) {
                // Posted to the scroll view's queue, so the runnable runs later on the UI thread
                // rather than inside this binding call.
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
            layout.setErrorEnabled(true)
            layout.setError(errorStr.d() as CharSequence?)
            if (scrollView != null) {
                scrollView.post(com.google.firebase.firestore.core.a_2(21, scrollView, layout))
            }
        }

        @JvmStatic
        fun setRadioCheckedListener(button: RadioButton, onCheckedListener: BooleanCallback?) {
            // A null listener leaves any listener already attached in place; it does not clear it.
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
                checkBox.setOnCheckedChangeListener(CheckedChangeListener(onCheckedListener, 1))
            }
        }

        @JvmStatic
        fun isCheckBoxChecked(checkBox: AppCompatCheckBox): Boolean {
            return checkBox.isChecked()
        }

        @JvmStatic
        fun getDisabledAlpha(state: Int, composer: d_2): Float {
            composer.T(621183615)
            // Both slots are 0.38, so the result never depends on the theme or the content color.
            val alpha = pickThemeAlpha(0.38f, 0.38f, composer)
            composer.r(false)
            return alpha
        }

        @JvmStatic
        fun getHighEmphasisAlpha(composer: d_2): Float {
            composer.T(629162431)
            val alpha = pickThemeAlpha(1.0f, 0.87f, composer)
            composer.r(false)
            return alpha
        }

        @JvmStatic
        fun getMediumEmphasisAlpha(composer: d_2): Float {
            composer.T(1999054879)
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
            val darkTheme = if ((composer.k(androidx.compose.material.g_2.a) as ThemeColors).isLight()) {
                // In a light theme, darkTheme is true when the content color's luminance is at
                // most 0.5, so black content (luminance 0) gets darkThemeAlpha. For example,
                // getHighEmphasisAlpha then returns 0.87.
                !(GraphicsUtils.luminance(value) > 0.5)
            } else {
                // In a dark theme the test flips, and a luminance of at least 0.5 selects
                // darkThemeAlpha. At exactly 0.5, both branches choose darkThemeAlpha.
                !(GraphicsUtils.luminance(value) < 0.5)
            }
            val resolved = if (darkTheme) darkThemeAlpha else lightThemeAlpha
            composer.r(false)
            return resolved
        }

        @JvmStatic
        fun ActionRow(title: String?, onClick: NoArgAction, composer: d_2, changed: Int) {
            composer.U(1830618279)
            var dirty: Int
            // changed holds a 3-bit slot per parameter, with title in bits 0-2 and onClick in bits
            // 3-5. An empty slot is resolved here by comparing against the stored value: 4
            // (differs) or 2 (same) for title, and 32 or 16 for onClick.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.f(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            // 18 is 2 | 16, meaning both parameters compare as unchanged, so the body is skipped
            // when composer.C() also returns true.
            if ((dirty and 0x5b) == 18 && composer.C()) {
                composer.O()
            } else {
                val modifier = ModifierCompanion.INSTANCE
                val theme = ThemeColorsHolder.INSTANCE
                val background = androidx.compose.foundation.e_2.d(
                    modifier, theme.getColorScheme().getBackground(), GraphicsUtils.rectangleShape
                )
                val fillWidth = r_2.a
                val modifier2 = ClickModifiers.clickableModifier(background.then(fillWidth), onClick)
                composer.T(-483455358)
                val columnMeasurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.c, AlignmentCompanion.start, composer
                )
                composer.T(-1323940314)
                val groupHash = composer.P_3
                val localMap = composer.n()
                val create = androidx.compose.ui.node.d_2.b
                val update = androidx.compose.ui.layout.d_2.f(modifier2)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                ComposeUtils.set(setMeasurePolicy, composer, columnMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d_2.e
                ComposeUtils.set(setLocalMap, composer, localMap)
                val wl = androidx.compose.ui.node.d_2.i_2
                if (composer.O_3 || composer.K() != groupHash) {
                    A_2.x(groupHash, composer, groupHash, wl)
                }
                A_2.y(0, update, ComposableContentSetter(composer), composer, 2058660585)
                val verticalPadding = 8f
                val rowModifier = androidx.compose.foundation.layout.c_2.l(modifier, 0.0f, verticalPadding, 1)
                val horizontalPadding = 16f
                val modifier4 = androidx.compose.foundation.layout.c_2.n(rowModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                val centerVertically = AlignmentCompanion.centerVertically
                composer.T(693286680)
                val rowMeasurePolicy = RowColumnMeasurePolicies.rowMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.a, centerVertically, composer
                )
                composer.T(-1323940314)
                val groupHash2 = composer.P_3
                val localMap2 = composer.n()
                val update2 = androidx.compose.ui.layout.d_2.f(modifier4)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                ComposeUtils.set(setMeasurePolicy, composer, rowMeasurePolicy)
                ComposeUtils.set(setLocalMap, composer, localMap2)
                if (composer.O_3 || composer.K() != groupHash2) {
                    A_2.x(groupHash2, composer, groupHash2, wl)
                }
                A_2.y(0, update2, ComposableContentSetter(composer), composer, 2058660585)
                androidx.compose.foundation.e_2.b(
                    PainterResources.painter(2131231316, composer), null, r_2.d(modifier, horizontalPadding),
                    null, ContentScales.inside, 0.0f, null, composer, 25016, 104
                )
                val headerText = StringResources.stringResource(2131952736, composer)
                val textModifier = androidx.compose.foundation.layout.c_2.n(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                theme.getTypography()
                androidx.compose.material.D_2.b(
                    headerText,
                    textModifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    TextStyleAdjuster.getPlainTextStyleForCurrentLocale(MaterialThemeSettings.getCurrentTextStyle(composer)),
                    composer, 48, 0, 65532
                )
                HashCombiner.endGroup(composer, false, true, false, false)
                androidx.compose.material.b_2.b(null, theme.getColorScheme().getDivider(), 1f, 0.0f, composer, 384, 9)
                composer.T(-522579817)
                // The state is created once and read back on later passes. It starts false, and in
                // this function only the callback below receives it.
                var it: Any? = composer.K()
                val empty = ComposeEmpty.EMPTY
                if (it === empty) {
                    it = androidx.compose.runtime.e_2.h(false, ComposeEmptyMarker.structuralPolicy)
                    composer.f0(it)
                }
                val liveData = it as BooleanLiveData
                composer.r(false)
                composer.T(733328855)
                val topStart = AlignmentCompanion.topStart
                val boxMeasurePolicy = androidx.compose.foundation.layout.f_2.c(topStart, false, composer)
                composer.T(-1323940314)
                val groupHash3 = composer.P_3
                val localMap3 = composer.n()
                val update3 = androidx.compose.ui.layout.d_2.f(modifier)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                ComposeUtils.set(setMeasurePolicy, composer, boxMeasurePolicy)
                ComposeUtils.set(setLocalMap, composer, localMap3)
                if (composer.O_3 || composer.K() != groupHash3) {
                    A_2.x(groupHash3, composer, groupHash3, wl)
                }
                A_2.y(0, update3, ComposableContentSetter(composer), composer, 2058660585)
                composer.T(733328855)
                val boxMeasurePolicy2 = androidx.compose.foundation.layout.f_2.c(topStart, false, composer)
                composer.T(-1323940314)
                val groupHash4 = composer.P_3
                val localMap4 = composer.n()
                val update4 = androidx.compose.ui.layout.d_2.f(fillWidth)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                ComposeUtils.set(setMeasurePolicy, composer, boxMeasurePolicy2)
                ComposeUtils.set(setLocalMap, composer, localMap4)
                if (composer.O_3 || composer.K() != groupHash4) {
                    A_2.x(groupHash4, composer, groupHash4, wl)
                }
                A_2.y(0, update4, ComposableContentSetter(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.h_2.a
                theme.getTypography()
                val textStyle = TextStyleAdjuster.getPlainTextStyleForCurrentLocale(MaterialThemeSettings.getCurrentBodyStyle(composer))
                // The column and the text both carry the same onClick, so a tap on either triggers
                // it.
                val modifier5 = ClickModifiers.clickableModifier(
                    s_2.b(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.c_2.l(r_2.l(fillWidth), horizontalPadding, 0.0f, 2),
                            0.0f, verticalPadding, 0.0f, 0.0f, 13
                        )
                    ),
                    onClick
                )
                composer.T(-1980097039)
                var it2: Any? = composer.K()
                // This is built without an invalidation check. It captures liveData, whose
                // identity stays fixed because liveData is also stored only once.
                if (it2 === empty) {
                    it2 = MasterPassStateUpdater(liveData, 0)
                    composer.f0(it2)
                }
                val callback = it2 as Callback
                composer.r(false)
                // Text limited to six lines; the callback records whether it overflowed
                BaseSource.limitedText(title, modifier5, textStyle, false, 0, 6, null, callback, composer, (dirty and 0xe) or 0xc30000, 88)
                composer.T(-1980076971)
                // When the flag is set, a strip 20 high at the bottom fades from a fully
                // transparent background to 70% background over the text.
                if (liveData.getValue() as Boolean) {
                    val gradientModifier = boxScope.a(r_2.d(fillWidth, 20f), AlignmentCompanion.bottomCenter)
                    val transparent = ColorValue.copyWithAlpha(theme.getColorScheme().getBackground(), 0.0f)
                    val translucent = ColorValue.copyWithAlpha(theme.getColorScheme().getBackground(), 0.7f)
                    val colors = listOf(ColorValue(transparent), ColorValue(translucent))
                    val start = OffsetPacking.packFloats(0.0f, 0.0f)
                    // An infinite end y stretches the gradient across the strip's full height.
                    val end = OffsetPacking.packFloats(0.0f, Float.POSITIVE_INFINITY)
                    androidx.compose.foundation.layout.f_2.a(
                        androidx.compose.foundation.e_2.c(gradientModifier, LinearGradientBrush(colors, start, end, 0)),
                        composer, 0
                    )
                }
                // Each endGroup closes one node opened above, in reverse order. Removing or
                // reordering one misaligns every group that follows.
                HashCombiner.endGroup(composer, false, false, true, false)
                HashCombiner.endGroup(composer, false, false, true, false)
                composer.r(false)
                // The caption and the spacer are alternatives, so the row's total height depends
                // on the flag.
                if (liveData.getValue() as Boolean) {
                    composer.T(981566379)
                    val truncatedModifier = androidx.compose.foundation.layout.c_2.l(fillWidth, 0.0f, verticalPadding, 1)
                    theme.getTypography()
                    val textStyle2 = MaterialThemeSettings.getCurrentCaptionStyle(composer)
                    androidx.compose.material.D_2.b(
                        StringResources.stringResource(2131952746, composer),
                        truncatedModifier,
                        0L, 0L, null, null, null, 0L, null,
                        TextAlignValue(3),
                        0L, 0,
                        false, 0, 0, null,
                        textStyle2,
                        composer, 48, 0, 65020
                    )
                    composer.r(false)
                } else {
                    composer.T(981914509)
                    Spacers.addSpacer(r_2.d(modifier, verticalPadding), composer)
                    composer.r(false)
                }
                HashCombiner.endGroup(composer, false, true, false, false)
            }
            // The stored lambda keeps title, onClick and changed, so a later re-run uses the same
            // arguments.
            val scope = composer.v()
            if (scope != null) {
                scope.updateScope = ComposeLambda2(title, changed, 2, onClick)
            }
        }

        @JvmStatic
        fun TitleRow(
            iconRes: Int, title: String, onClick: NoArgAction, composer: d_2, changed: Int
        ) {
            composer.U(-622237759)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.d(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 256 else 128)
            }
            // 146 is 2 | 16 | 128, meaning iconRes, title and onClick all compare as unchanged.
            if ((dirty and 0x2db) == 146 && composer.C()) {
                composer.O()
            } else {
                val modifier = ModifierCompanion.INSTANCE
                val fillWidth = r_2.a
                composer.T(345349426)
                // This is true when the onClick slot reports a change (256). A new CallbackRunner
                // is then built, so the row never keeps a stale click action.
                val invalid = (dirty and 0x380) == 256
                var it: Any? = composer.K()
                if (invalid || it === ComposeEmpty.EMPTY) {
                    it = CallbackRunner(onClick, 4)
                    composer.f0(it)
                }
                val clickAction = it as NoArgAction
                composer.r(false)
                val modifier2 = ClickModifiers.clickableModifier(fillWidth, clickAction)
                val rowPadding = 12f
                val modifier3 = androidx.compose.foundation.layout.c_2.k(modifier2, 16f, rowPadding)
                val centerVertically = AlignmentCompanion.centerVertically
                composer.T(693286680)
                val rowMeasurePolicy = RowColumnMeasurePolicies.rowMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.a, centerVertically, composer
                )
                composer.T(-1323940314)
                val groupHash = composer.P_3
                val localMap = composer.n()
                val create = androidx.compose.ui.node.d_2.b
                val update = androidx.compose.ui.layout.d_2.f(modifier3)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                ComposeUtils.set(androidx.compose.ui.node.d_2.f, composer, rowMeasurePolicy)
                ComposeUtils.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                val wl = androidx.compose.ui.node.d_2.i_2
                if (composer.O_3 || composer.K() != groupHash) {
                    A_2.x(groupHash, composer, groupHash, wl)
                }
                A_2.y(0, update, ComposableContentSetter(composer), composer, 2058660585)
                val buttonScope = ButtonScope.INSTANCE
                androidx.compose.foundation.e_2.b(
                    PainterResources.painter(iconRes, composer), null, r_2.j(modifier, 20f), null,
                    ContentScales.fit, 0.0f, null, composer, 25016, 104
                )
                val textModifier = androidx.compose.foundation.layout.c_2.n(
                    buttonScope.weight(modifier, 1.0f, true), rowPadding, 0.0f, 0.0f, 0.0f, 14
                )
                val theme = ThemeColorsHolder.INSTANCE
                theme.getTypography()
                // The title's change slot is shifted from bits 3-5 down to bits 0-2, the slot of
                // this call's first argument.
                androidx.compose.material.D_2.b(
                    title, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    TextStyleAdjuster.getPlainTextStyleForCurrentLocale(MaterialThemeSettings.getCurrentTextStyle(composer)),
                    composer, (dirty shr 3) and 0xe, 0, 65532
                )
                androidx.compose.material.p.a(
                    PainterResources.painter(2131231161, composer), null, null,
                    theme.getColorScheme().getIconTint(), composer, 56, 4
                )
                HashCombiner.endGroup(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.updateScope = ComposeRenderLambda(iconRes, title, onClick, changed)
            }
        }

        @JvmStatic
        fun ViewStateContent(
            viewState: ProductDetailProductInfoViewState,
            onClick: Callback?,
            composer: d_2,
            changed: Int
        ) {
            composer.U(-338779256)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.f(viewState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.C()) {
                composer.O()
            } else {
                composer.T(-483455358)
                val modifier = ModifierCompanion.INSTANCE
                val start = androidx.compose.foundation.layout.b_2.c
                val horizontalAlignment = AlignmentCompanion.start
                val columnMeasurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(start, horizontalAlignment, composer)
                composer.T(-1323940314)
                val groupHash = composer.P_3
                val localMap = composer.n()
                val create = androidx.compose.ui.node.d_2.b
                val update = androidx.compose.ui.layout.d_2.f(modifier)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                ComposeUtils.set(setMeasurePolicy, composer, columnMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d_2.e
                ComposeUtils.set(setLocalMap, composer, localMap)
                val wl = androidx.compose.ui.node.d_2.i_2
                if (composer.O_3 || composer.K() != groupHash) {
                    A_2.x(groupHash, composer, groupHash, wl)
                }
                A_2.y(0, update, ComposableContentSetter(composer), composer, 2058660585)
                composer.T(-403090130)
                val description = viewState.description
                val blank = description.isBlank()
                val empty = ComposeEmpty.EMPTY
                // A blank description drops both the action row and the 8-unit spacer after it.
                if (!blank) {
                    composer.T(-403086753)
                    // When the onClick slot reports a change, the cached action is rebuilt around
                    // the new callback.
                    val invalid = (dirty and 0x70) == 32
                    var value20: Any? = composer.K()
                    if (invalid || value20 === empty) {
                        value20 = ProductInfoClickAction(0, onClick)
                        composer.f0(value20)
                    }
                    val action = value20 as NoArgAction
                    composer.r(false)
                    ActionRow(description, action, composer, 0)
                    Spacers.addSpacer(r_2.d(modifier, 8f), composer)
                }
                composer.r(false)
                val theme = ThemeColorsHolder.INSTANCE
                val background = androidx.compose.foundation.e_2.d(
                    modifier, theme.getColorScheme().getBackground(), GraphicsUtils.rectangleShape
                )
                composer.T(-483455358)
                val columnMeasurePolicy2 = ColumnMeasurePolicies.columnMeasurePolicy(start, horizontalAlignment, composer)
                composer.T(-1323940314)
                val groupHash2 = composer.P_3
                val localMap2 = composer.n()
                val update2 = androidx.compose.ui.layout.d_2.f(background)
                composer.W()
                if (composer.O_3) {
                    composer.m(create)
                } else {
                    composer.i0()
                }
                ComposeUtils.set(setMeasurePolicy, composer, columnMeasurePolicy2)
                ComposeUtils.set(setLocalMap, composer, localMap2)
                if (composer.O_3 || composer.K() != groupHash2) {
                    A_2.x(groupHash2, composer, groupHash2, wl)
                }
                A_2.y(0, update2, ComposableContentSetter(composer), composer, 2058660585)
                composer.T(858863610)
                // The installment row and its divider appear only when hasInstallment is set. The
                // details row below is always shown.
                if (viewState.hasInstallment) {
                    val installmentTitle = StringResources.stringResource(2131952097, composer)
                    composer.T(858870766)
                    // Same rule as for the description action: a changed onClick rebuilds the
                    // cached installment action.
                    val invalid4 = (dirty and 0x70) == 32
                    var value21: Any? = composer.K()
                    if (invalid4 || value21 === empty) {
                        value21 = ProductInfoClickAction(1, onClick)
                        composer.f0(value21)
                    }
                    val installmentAction = value21 as NoArgAction
                    composer.r(false)
                    TitleRow(2131231246, installmentTitle, installmentAction, composer, 0)
                    androidx.compose.material.b_2.b(null, theme.getColorScheme().getDivider(), 1f, 0.0f, composer, 384, 9)
                }
                composer.r(false)
                val detailsTitle = StringResources.stringResource(2131952743, composer)
                composer.T(858884108)
                // Same rule again: a changed onClick rebuilds the cached details action.
                val invalid6 = (dirty and 0x70) == 32
                var value22: Any? = composer.K()
                if (invalid6 || value22 === empty) {
                    value22 = ProductInfoClickAction(2, onClick)
                    composer.f0(value22)
                }
                val detailsAction = value22 as NoArgAction
                composer.r(false)
                TitleRow(2131231213, detailsTitle, detailsAction, composer, 0)
                HashCombiner.endGroup(composer, false, true, false, false)
                HashCombiner.endGroup(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.updateScope = ComposeLambda2(viewState, changed, 1, onClick)
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // This checks the half-open range from fromIndex up to but excluding toIndex, and
            // fromIndex == toIndex is an allowed empty range. Bounds are tested before order:
            // fromIndex 5, toIndex 3, size 2 throws IndexOutOfBoundsException, not
            // IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indices run from 0 to size - 1, so with size 0 every index throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkIndex, index == size is allowed: for size 3, index 3 passes as the
            // position just past the last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }
    }

    abstract fun applyTransformation(transformationMethod: TransformationMethod?): TransformationMethod?

    abstract fun applyInputFilters(inputFilters: Array<InputFilter>?): Array<InputFilter>?

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)
}
