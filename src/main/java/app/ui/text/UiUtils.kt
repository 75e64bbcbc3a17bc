/*
 * Collects unrelated stateless helpers: dp and theme-attribute conversion, Handler creation, two
 * composables that drive the composer directly through the changed/defaults bit masks, keyframe
 * parsers for several value kinds, and CSS color formatting. None of the methods calls another,
 * and the object holds no fields, so there is no shared state or required call order. Each
 * composable follows the same path: fold the argument checks into a dirty mask, skip or emit its
 * layout, then hand the resolved arguments to the composer's update scope. The parsers all go
 * through KeyframeParser.parseFrameGroup and differ only in value parser, scale, final flag and
 * the tag stored with the result.
 */
package app.ui.text

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material.o_2
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import animatable.DimensionKeyframeData
import animatable.KeyframeListData
import app.checkout.rewards.RewardButtonClick
import app.checkout.rewards.RewardButtonContent
import app.checkout.rewards.RewardInfoClick
import app.checkout.rewards.RewardInfoIcon
import app.checkout.rewards.RewardPointViewState
import app.checkout.rewards.RewardSummaryRestart
import app.util.GradientColorValueParser
import app.ui.card.DashedLineDrawer
import app.ui.card.SizedContentLambda
import com.airbnb.lottie.parser.moshi.a_2
import com.airbnb.lottie.parser.moshi.b_2
import com.huawei.hms.locationSdk.A_2
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import compat.BuildHandlerCompat
import composition.AnimationComposition
import display.DisplayDensityUtils
import functions.Callback
import functions.NoArgAction
import gradient.ColorKeyframeValues
import graphics.ColorValues
import graphics.Shapes
import keyframe.KeyframePair
import app.util2.ComposableLambdaHelper
import layout.RowColumnMeasurePolicies
import layout.RowWeightScope
import modifier.AlignmentCompanion
import modifier.ComposeModifier
import modifier.ModifierCompanion
import app.compose.ComposeHelpers
import parsers.KeyframeParser
import parsers.ValueParsers
import resources.StringResources
import runtime.ComposableContentSetter
import runtime.ComposeEmptyMarker
import runtime.ComposeUtils
import shape.CornerPercent
import shape.CornerShapes
import shape.ShapeAllCorners
import spacing.Spacers
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import ui.font.ThemeTypography
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Locale

object UiUtils {
    /**
     * Scales by displayMetrics.density and truncates toward zero rather than rounding, e.g. 3 dp
     * at density 2.625 gives 7.875 and returns 7.
     */
    @JvmStatic
    fun dpToPx(value: Int, context: Context): Int = (value * context.resources.displayMetrics.density).toInt()

    /**
     * Box with a dashed rounded border drawn behind its content.
     * [changed] and [defaults] are the Compose changed/default bit masks.
     */
    @JvmStatic
    fun ShadowBox(
        modifier: ComposeModifier?,
        color: Long,
        strokeWidth: Float,
        dashLength: Float,
        gapLength: Float,
        cornerRadius: Float,
        content: androidx.compose.runtime.internal.a_2?,
        composer: androidx.compose.runtime.d_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.U(-1271295755)
        // Bit 1 of defaults marks the modifier as defaulted and bit 2 marks the color; the four
        // float sizes have no default bits.
        val defaultModifier = defaults and 1
        var dirty: Int
        var currentModifier = modifier
        if (defaultModifier != 0) {
            // A defaulted modifier is recorded with the value 6 in the low field, regardless of
            // what changed held there.
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.f(modifier)) 4 else 2)
        } else {
            dirty = changed
        }
        var currentColor = color
        // The color check runs only when changed leaves the 0x70 field empty; a defaulted color
        // always takes 16, because composer.e is not consulted when defaults bit 2 is set.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && composer.e(currentColor)) 32 else 16)
        }
        // 0x36d80 is added unconditionally, so the float size arguments never go through a
        // composer check here.
        var flags = dirty or 0x36d80
        if ((changed and 0x380000) == 0) {
            flags = flags or (if (composer.h(content)) 1048576 else 524288)
        }
        var currentStrokeWidth = strokeWidth
        var currentDashLength = dashLength
        var currentGapLength = gapLength
        var currentCornerRadius = cornerRadius
        // Worked case with changed = 0 and defaults = 0: 0x36d80 masked by 0x2db6db leaves
        // 0x12480, and reaching 599186 (0x92492) further needs modifier bits 2, color bits 16 and
        // content bits 524288. So this path needs composer.f, composer.e and composer.h all to
        // return false, and composer.C() to return true.
        if ((0x2db6db and flags) == 599186 && composer.C()) {
            composer.O()
        } else {
            composer.Q()
            // When bit 1 of changed is set and composer.A() returns false, nothing is recomputed,
            // and only the color field is cleared if the color was defaulted.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.O()
                if ((defaults and 2) != 0) {
                    flags = flags and 0x70.inv()
                }
            } else {
                // A defaulted color is read from the theme's onSurface color through
                // ThemeKeyColors.localColors, and its 0x70 bits are cleared so the memo check
                // below re-tests it.
                currentModifier = if (defaultModifier != 0) ModifierCompanion.INSTANCE else currentModifier
                if ((defaults and 2) != 0) {
                    currentColor = (composer.k(ThemeKeyColors.localColors) as MaterialThemeSettings).onSurfaceColor()
                    flags = flags and 0x70.inv()
                }
                // In this branch the passed stroke width, dash length, gap length and corner
                // radius are replaced by 1.5, 4, 4 and 10 whatever the caller supplied. The update
                // scope later receives these replaced values.
                currentDashLength = 4f
                currentGapLength = 4f
                currentCornerRadius = 10f
                currentStrokeWidth = 1.5f
            }
            composer.s()
            // The content area is clipped to rounded corners of the current radius before a
            // transparent rectangle background is applied, so the dashed outline is drawn on that
            // rounded area.
            val backgroundModifier = androidx.compose.foundation.e_2.d(
                kotlin.collections.e_2.b(currentModifier, CornerShapes.roundedCorners(currentCornerRadius)),
                ColorValues.transparent,
                Shapes.rectangle,
            )
            composer.T(355280457)
            val sizesChanged = (if ((flags and 0x380) == 256) 1 else 0) or
                (if ((flags and 0x1c00) == 2048) 1 else 0) or
                (if ((0xe000 and flags) == 16384) 1 else 0) or
                (if ((0x70000 and flags) == 131072) 1 else 0)
            // Color trace: field bits 0 give 0 xor 0x30 = 48 > 32, so composer.e decides; field 16
            // gives 32, which is not > 32, so the color counts as unchanged; field 32 is invalid
            // outright.
            val invalid = (if (((flags and 0x70) xor 0x30) > 32 && composer.e(currentColor) || (flags and 0x30) == 32) 1 else 0) or
                sizesChanged
            // The value returned by composer.K() is reused as the drawer unless invalid is set or
            // it is ComposeEmptyMarker.EMPTY. In either of those cases a new DashedLineDrawer is
            // built from the five current values and passed to composer.f0.
            var drawer = composer.K()
            if (invalid != 0 || drawer === ComposeEmptyMarker.EMPTY) {
                drawer = DashedLineDrawer(currentStrokeWidth, currentDashLength, currentGapLength, currentCornerRadius, currentColor)
                composer.f0(drawer)
            }
            val drawBlock = drawer as Callback
            composer.r(false)
            val drawModifier = androidx.compose.ui.draw.b_2.a(backgroundModifier, drawBlock)
            composer.T(733328855)
            val measurePolicy = androidx.compose.foundation.layout.f_2.c(AlignmentCompanion.topStart, false, composer)
            composer.T(-1323940314)
            val compositeKeyHash = composer.P_3
            val localMap = composer.n()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val skippableContent = androidx.compose.ui.layout.d_2.f(drawModifier)
            composer.W()
            if (composer.O_3) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            ComposeUtils.setValue(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            ComposeUtils.setValue(androidx.compose.ui.node.d_2.e, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
            if (composer.O_3 || !kotlin.jvm.internal.g_2.b(composer.K(), compositeKeyHash)) {
                A_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A_2.y(0, skippableContent, ComposableContentSetter(composer), composer, 2058660585)
            // The content field sits at bits 0x380000, and shifting by 18 moves it into the 0xe
            // position expected for the lambda's own mask, e.g. 1048576 shr 18 = 4.
            ComposeHelpers.invokeContentAndEnd((flags shr 18) and 0xe, content, composer, false, true)
            composer.r(false)
            composer.r(false)
        }
        val scope = composer.v()
        if (scope != null) {
            // The scope receives the resolved modifier, color and sizes rather than the raw
            // arguments, together with the original changed and defaults masks.
            scope.updateScope = SizedContentLambda(
                currentModifier,
                currentColor,
                currentStrokeWidth,
                currentDashLength,
                currentGapLength,
                currentCornerRadius,
                content,
                changed,
                defaults,
            )
        }
    }

    /**
     * Row with the reward label and amount (hidden when the amount is "0") and a rounded button.
     * [changed] and [defaults] are the Compose changed/default bit masks.
     */
    @JvmStatic
    fun CreditCardSummary(
        reward: RewardPointViewState,
        finishFlow: CreditCardActions?,
        composer: androidx.compose.runtime.d_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.U(1073312785)
        // Reward field: 4 when composer.f(reward) returns true, 2 when it returns false, and left
        // as given when changed already fills the 6 bits.
        var dirty = if ((changed and 6) == 0) changed or (if (composer.f(reward)) 4 else 2) else changed
        val defaultActions = defaults and 2
        var actions = finishFlow
        // Defaults bit 2 covers finishFlow; when it is set, the field becomes 0x30 and the actions
        // used below are forced to null.
        if (defaultActions != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(finishFlow)) 32 else 16)
        }
        // 0x13 keeps bits 1, 2 and 16, and 18 means bits 2 and 16 are set with bit 1 clear, e.g.
        // both composer.f calls returned false. The skip also needs composer.C() to return true.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.O()
        } else {
            if (defaultActions != 0) {
                actions = null
            }
            val modifierCompanion = ModifierCompanion.INSTANCE
            val fillWidth: FillElement = androidx.compose.foundation.layout.r_2.a
            val centerVertically = AlignmentCompanion.centerVertically
            val rewardAmount = reward.reward
            // The test is an exact string match, so only "0" selects the b_2.b arrangement and
            // hides the info block; "0.0" or " 0" count as a reward.
            val arrangement = if (!kotlin.jvm.internal.g_2.b(rewardAmount.amount, "0")) {
                androidx.compose.foundation.layout.b_2.e
            } else {
                androidx.compose.foundation.layout.b_2.b
            }
            composer.T(693286680)
            val rowPolicy = RowColumnMeasurePolicies.rowMeasurePolicy(arrangement, centerVertically, composer)
            composer.T(-1323940314)
            val compositeKeyHash = composer.P_3
            val localMap = composer.n()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val skippableContent = androidx.compose.ui.layout.d_2.f(fillWidth)
            composer.W()
            if (composer.O_3) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d_2.f
            ComposeUtils.setValue(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = androidx.compose.ui.node.d_2.e
            ComposeUtils.setValue(setLocalMap, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
            if (composer.O_3 || !kotlin.jvm.internal.g_2.b(composer.K(), compositeKeyHash)) {
                A_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A_2.y(0, skippableContent, ComposableContentSetter(composer), composer, 2058660585)
            val rowScope = RowWeightScope.INSTANCE
            composer.T(-1627507469)
            val hasNoReward = kotlin.jvm.internal.g_2.b(rewardAmount.amount, "0")
            val emptyMarker = ComposeEmptyMarker.EMPTY
            if (!hasNoReward) {
                // The info row takes weight 1 with fill enabled, so it claims the space left after
                // the button.
                val infoModifier = androidx.compose.foundation.layout.c_2.n(
                    rowScope.weight(modifierCompanion, 1.0f, true), 0.0f, 0.0f, 16f, 0.0f, 11,
                )
                composer.T(693286680)
                val innerRowPolicy = RowColumnMeasurePolicies.rowMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.a, centerVertically, composer,
                )
                composer.T(-1323940314)
                val innerKeyHash = composer.P_3
                val innerLocalMap = composer.n()
                val innerContent = androidx.compose.ui.layout.d_2.f(infoModifier)
                composer.W()
                if (composer.O_3) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                ComposeUtils.setValue(setMeasurePolicy, composer, innerRowPolicy)
                ComposeUtils.setValue(setLocalMap, composer, innerLocalMap)
                if (composer.O_3 || !kotlin.jvm.internal.g_2.b(composer.K(), innerKeyHash)) {
                    A_2.x(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                }
                A_2.y(0, innerContent, ComposableContentSetter(composer), composer, 2058660585)
                // The label and the amount each get weight 1.5, so they split the inner row evenly
                // around the 12 dp spacer.
                val labelModifier = rowScope.weight(modifierCompanion, 1.5f, true)
                val label = StringResources.stringResource(2131952698, composer)
                val localTypography = ThemeKeyColors.localTypography
                composer.k(localTypography)
                androidx.compose.material.D_2.b(
                    label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ThemeTypography.labelStyle(composer), composer, 0, 0, 65532,
                )
                Spacers.spacer(androidx.compose.foundation.layout.r_2.j(modifierCompanion, 12f), composer)
                val valueModifier = rowScope.weight(modifierCompanion, 1.5f, true)
                // Amount and unit are joined by one space, e.g. amount "120" with unit "pts" shows
                // "120 pts".
                val rewardText = "${rewardAmount.amount} ${rewardAmount.unit}"
                composer.k(localTypography)
                androidx.compose.material.D_2.b(
                    rewardText, valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ThemeTypography.valueStyle(composer), composer, 0, 0, 65532,
                )
                composer.T(-1383327866)
                // Only field value 32 (composer.f(finishFlow) returned true) rebuilds the click
                // handler. A defaulted finishFlow gives 0x30 and reuses the value from
                // composer.K(), unless that value is ComposeEmptyMarker.EMPTY.
                val actionsChanged = if ((dirty and 0x70) == 32) 1 else 0
                var infoClick = composer.K()
                if (actionsChanged != 0 || infoClick === emptyMarker) {
                    infoClick = RewardInfoClick(actions, 0)
                    composer.f0(infoClick)
                }
                val onInfoClick = infoClick as NoArgAction
                composer.r(false)
                o_2.a(onInfoClick, null, false, null, RewardInfoIcon.content, composer, 24576, 14)
                ComposeHelpers.endGroups(composer, false, true, false, false)
            }
            composer.r(false)
            composer.T(-706892859)
            composer.T(1804451255)
            // The long state starts at 0 and is created only when composer.K() returns
            // ComposeEmptyMarker.EMPTY; a change of actions does not reset it.
            var clickStateSlot = composer.K()
            if (clickStateSlot === emptyMarker) {
                clickStateSlot = ComposeUtils.mutableLongStateOf(0L)
                composer.f0(clickStateSlot)
            }
            val clickState = clickStateSlot as ParcelableSnapshotMutableLongState
            composer.r(false)
            // Unlike the info handler, this handler is rebuilt on every pass that is not skipped,
            // from the same clickState and the current actions.
            val onButtonClick = RewardButtonClick(0, clickState, actions)
            composer.r(false)
            // One CornerPercent(50f) instance is shared by all four corners of the button shape.
            val halfCorner = CornerPercent(50f)
            androidx.compose.material.b_2.g(
                onButtonClick, null, ShapeAllCorners(halfCorner, halfCorner, halfCorner, halfCorner), null,
                ComposableLambdaHelper.remember(composer, -156991109, RewardButtonContent(reward, 0)),
                composer, 805306368, 478,
            )
            ComposeHelpers.endGroups(composer, false, true, false, false)
        }
        val scope = composer.v()
        if (scope != null) {
            // The restart gets the null-replaced actions and the original changed and defaults
            // masks.
            scope.updateScope = RewardSummaryRestart(changed, reward, actions, defaults, 0)
        }
    }

    @JvmStatic
    fun resolveThemeAttribute(
        attr: Int,
        context: Context,
    ): Int {
        val typedValue = TypedValue()
        // resolveAttribute's boolean result is ignored, so an attribute the theme lacks returns
        // the fresh TypedValue's data of 0. Passing true resolves references, so data holds the
        // final value rather than a reference id.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Creates an SDK-appropriate Handler instance for a given Looper.
     *
     * @param looper The Looper whose event queue the handler should attach to.
     * @return A new Handler instance.
     */
    @JvmStatic
    fun createHandler(
        looper: Looper,
    ): Handler {
        // From API 28 BuildHandlerCompat.createAsync is used. Older releases try the hidden
        // Handler(Looper, Callback, boolean) constructor with async set to true, through
        // reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return BuildHandlerCompat.createAsync(looper)
        } else {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType!!,
                    )
                // The callback is null and the boolean is boxed so it matches the primitive
                // parameter looked up above.
                return constructor.newInstance(looper, null, true as Boolean)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InvocationTargetException) {
                // Failures thrown inside the constructor are not swallowed. A RuntimeException or
                // Error cause is rethrown as is, and any other cause is wrapped in a
                // RuntimeException.
                val cause = e.cause

                if (cause is RuntimeException) {
                    throw cause
                } else if (cause is Error) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            }
            // Reached only after a logged reflection failure, and yields an ordinary Handler on
            // the same looper without the async flag.
            return Handler(looper)
        }
    }

    /**
     * Parses keyframes with the float value parser at scale 1.
     */
    @JvmStatic
    fun parseFloatKeyframes(
        reader: b_2,
        composition: AnimationComposition,
    ): KeyframeListData {
        // The final false argument differs from the path parser's true, and the tag stored with
        // the result is 0.
        val keyframes = KeyframeParser.parseFrameGroup(reader, composition, 1f, ValueParsers.floatValue, false)
        return KeyframeListData(keyframes, 0)
    }

    /**
     * Parses dimension keyframes, scaled by the display density when the flag is set.
     */
    @JvmStatic
    fun parseDimensionKeyframes(
        reader: a_2,
        composition: AnimationComposition,
        isFromWidget: Boolean,
    ): DimensionKeyframeData {
        // Density scaling applies only when isFromWidget is true; otherwise values pass through at
        // scale 1. The result is tagged 5.
        val density = if (isFromWidget) DisplayDensityUtils.densityScale() else 1f
        val keyframes = KeyframeParser.parseFrameGroup(reader, composition, density, ValueParsers.dimensionValue, false)
        return DimensionKeyframeData(keyframes, 5)
    }

    /**
     * Parses color gradient keyframes. When start and end stops differ in count, both are
     * rebuilt on the sorted, deduplicated union of their positions.
     */
    @JvmStatic
    fun parseGradientKeyframes(
        reader: b_2,
        composition: AnimationComposition,
        gradientType: Int,
    ): KeyframeListData {
        val colorValueParser =
            GradientColorValueParser().apply {
                // The gradient type is passed to the parser as its color point count before any
                // keyframe is read.
                this.colorPointCount = gradientType
            }
        val colorKeyframes = KeyframeParser.parseFrameGroup(reader, composition, 1f, colorValueParser, false)

        // Each entry is written back into the list by index, so the list returned by
        // parseFrameGroup must be mutable.
        for (i in colorKeyframes.indices) {
            var keyframe = colorKeyframes[i] as KeyframePair
            val startColors = keyframe.startValue as ColorKeyframeValues?
            val endColors = keyframe.endValue as ColorKeyframeValues?

            if (startColors != null && endColors != null) {
                val startPositions = startColors.positions
                val endPositions = endColors.positions
                if (startPositions.size != endPositions.size) {
                    // Worked example: start [0, 0.5, 1] and end [0, 1] combine to [0, 0.5, 1, 0,
                    // 1], sort to [0, 0, 0.5, 1, 1], and collapse to [0, 0.5, 1].
                    var frameTimes = FloatArray(startPositions.size + endPositions.size)
                    System.arraycopy(startPositions, 0, frameTimes, 0, startPositions.size)
                    System.arraycopy(endPositions, 0, frameTimes, startPositions.size, endPositions.size)
                    Arrays.sort(frameTimes)

                    // Starting from NaN keeps the first value, since NaN compares unequal to every
                    // float. Writing in place is fine because writeIndex never passes j.
                    var lastFrame = Float.NaN
                    var writeIndex = 0

                    for (j in frameTimes.indices) {
                        val frame = frameTimes[j]

                        if (frame != lastFrame) {
                            frameTimes[writeIndex] = frame
                            writeIndex++
                            lastFrame = frameTimes[j]
                        }
                    }

                    frameTimes = Arrays.copyOfRange(frameTimes, 0, writeIndex)
                    // Both colour sets are rebuilt on the same merged positions, so start and end
                    // now hold the same number of stops.
                    keyframe = KeyframePair(startColors.withPositions(frameTimes), endColors.withPositions(frameTimes))
                }
            }
            colorKeyframes[i] = keyframe
        }

        return KeyframeListData(colorKeyframes, 1)
    }

    /**
     * Parses keyframes with the vector value parser at scale 1.
     */
    @JvmStatic
    fun parseVectorKeyframes(
        reader: b_2,
        composition: AnimationComposition,
    ): KeyframeListData {
        // Same call shape as the float parser, with the vector parser and tag 2.
        val vectorKeyframes = KeyframeParser.parseFrameGroup(reader, composition, 1f, ValueParsers.vectorValue, false)
        return KeyframeListData(vectorKeyframes, 2)
    }

    /**
     * Parses path keyframes scaled by the display density.
     */
    @JvmStatic
    fun parsePathKeyframes(
        reader: b_2,
        composition: AnimationComposition,
    ): KeyframeListData {
        // Path values are scaled by the display density and use the final flag true; the result is
        // tagged 3.
        val pathKeyframes =
            KeyframeParser.parseFrameGroup(reader, composition, DisplayDensityUtils.densityScale(), ValueParsers.pathValue, true)
        return KeyframeListData(pathKeyframes, 3)
    }

    /**
     * Converts a color int to a CSS rgba() string.
     */
    @JvmStatic
    fun toRgbaString(color: Int): String =
        String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0,
        )
}
