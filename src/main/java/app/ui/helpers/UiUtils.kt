/*
 * Static helpers exposed to Java through @JvmStatic and @JvmField, covering name lookup from a
 * NameResolver, a certificate-chain check, window and view utilities, navigation options and one
 * composable. Most take everything they need as arguments; refreshBackground delegates to
 * updateShadowOffset. The only mutable state is sharedHolder and suppressLayoutSupported.
 * setLayoutSuppressed turns suppressLayoutSupported off for the rest of the process once the
 * method turns out to be missing.
 */
package app.ui.helpers

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import app.compose.lambdas2.ComposeLambda2
import app.theme.DefaultTextStyles
import app.ui.helpers3.ComposeHelpers
import certificates.CertificateParser
import collections.CollectionBuilders
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import coroutines.CoroutineEventHelper
import encoding.EncodingUtils
import fonts.FontWeight
import graphics.ColorValue
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import metadata.NameResolver
import modifier.ComposeModifier
import modifier.EmptyComposeModifier
import names.ClassId
import names.Name
import navigation.NavOptions
import navigation.NavOptionsBuilder
import orders.search.OrderSearchSummaryViewState
import pooling.PoolingListenerHolder
import recompose.RecomposeScope
import shapes.CutCorner
import shapes.ElevatedDrawable
import shapes.RoundCorner
import text.AnnotatedStringBuilder
import text.SpanStyle
import text.TextAppearance
import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import viewcompat.ViewCompatHelper

object UiUtils {
    @JvmField
    var sharedHolder: DispatchHolder? = null

    /**
     * Builds a ClassId from the resolver's qualified name and local-class flag for index x; a null
     * resolver throws at the !!, as it does in readName.
     */
    @JvmStatic
    fun readClassId(ArrayObservableCollection: NameResolver?, x: Int): ClassId {
        return ClassId.fromString(
            ArrayObservableCollection!!.getQualifiedClassName(x),
            ArrayObservableCollection.isLocalClassName(x)
        )
    }

    @JvmStatic
    fun readName(ArrayObservableCollection: NameResolver?, x: Int): Name {
        return Name.of(ArrayObservableCollection!!.getString(x))
    }

    /**
     * Checks only the last certificate. It is re-encoded through Base64 into an X509Certificate,
     * and the first CN of its subject must equal Android Keystore Software Attestation Root
     * exactly. A null or empty array, a null last entry or an encoding failure throws UcsException
     * with code 1022; any other subject gives false.
     */
    @JvmStatic
    @Throws(UcsException::class)
    fun isKeystoreAttestationRoot(certificates: Array<Certificate?>?): Boolean {
        if (certificates == null || certificates.size <= 0) {
            throw UcsException(
                1022L,
                "isRootCertSupport params certificates is null!"
            )
        }
        val certificate: Certificate = certificates[certificates.size - 1]
            ?: throw UcsException(
                1022L,
                "params certificate is null!"
            )
        val x509Certificate: X509Certificate = try {
            val encoded = certificate.encoded
            CertificateParser.toX509Certificate(EncodingUtils.encodeBase64(0, encoded))
        } catch (certificateEncodingException: CertificateEncodingException) {
            throw UcsException(
                1022L,
                com.bumptech.glide.d_2.e("get certificate param fail: ").append(certificateEncodingException.message).toString()
            )
        }
        // the first CN= part of the subject names the root
        var str: String? = null
        // Pieces are tested untrimmed, e.g. the subject "CN=Root A,O=B" yields "Root A"; a subject
        // with no CN piece leaves str null.
        for (str2: String? in x509Certificate.subjectDN.name
            .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            if (str2!!.startsWith("CN=")) {
                str = str2.substring("CN=".length)
                break
            }
        }
        // With the constant on the left, a null str compares false instead of throwing.
        return "Android Keystore Software Attestation Root" == str
    }

    /**
     * 1 gives CutCorner; 0 and every other value give RoundCorner.
     */
    @JvmStatic
    fun createByType(type: Int): CoroutineEventHelper {
        if (type != 0) {
            if (type != 1) {
                return RoundCorner()
            }
            return CutCorner()
        }
        return RoundCorner()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        // "window" is Context.WINDOW_SERVICE; from API 30 the current window's bound width is
        // used, and earlier the default display's widthPixels, both in pixels.
        val windowManager = context.getSystemService("window") as WindowManager
        return if (Build.VERSION.SDK_INT >= 30) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    @JvmStatic
    fun getOrCreateViewState(view: View): PoolingListenerHolder {
        // One holder per view, created on the first call and kept in the view's tag under a fixed
        // key, so later calls return the same instance; a different object under that key makes
        // the cast throw.
        var holder: PoolingListenerHolder? =
            view.getTag(2131363080) as PoolingListenerHolder?
        if (holder == null) {
            holder = PoolingListenerHolder()
            view.setTag(2131363080, holder)
        }
        return holder
    }

    /**
     * Runs builder on a fresh NavOptionsBuilder, then copies singleTop, popUpToId, saveState and
     * the enter and exit animations; the remaining arguments are always false, false, -1 and -1.
     */
    @JvmStatic
    fun buildOptions(builder: (NavOptionsBuilder) -> Unit): NavOptions {
        val options = NavOptionsBuilder()
        builder.invoke(options)
        val singleTop = options.singleTop
        val animations = options.animations
        val popUpToId = options.popUpToId
        val saveState = options.saveState
        return NavOptions(singleTop, false, popUpToId, false, saveState, animations.enter, animations.exit, -1, -1)
    }

    @JvmStatic
    fun setBackgroundProgress(view: ViewGroup, f: Float) {
        // Only an ElevatedDrawable background gets the elevation; any other background, or none,
        // is left unchanged.
        val background = view.background
        if (background is ElevatedDrawable) {
            background.setElevation(f)
        }
    }

    @JvmStatic
    fun setLayoutSuppressed(viewGroup: ViewGroup, suppress: Boolean) {
        // From API 29 suppressLayout is called directly; below that it is attempted until a
        // NoSuchMethodError turns suppressLayoutSupported off, after which calls do nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress)
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress)
            } catch (unused: NoSuchMethodError) {
                suppressLayoutSupported = false
            }
        }
    }

    @JvmStatic
    fun updateShadowOffset(view: View, layerDrawable: ElevatedDrawable) {
        // Stores the summed ancestor elevation as parentElevation and refreshes the shadow only
        // when that value changed, so repeated calls on an unchanged hierarchy do nothing; without
        // an enabled elevation overlay it returns at once.
        val elevationOverlayProvider = layerDrawable.drawableState.elevationOverlay
        if (elevationOverlayProvider != null && elevationOverlayProvider.enabled) {
            var elevation = 0.0f
            // sum the elevation of every ancestor view
            var parentStatic: ViewParent? = view.parent
            // Stops at the first parent that is not a View; e.g. ancestors at 2 and 4 give 6.
            while (parentStatic is View) {
                elevation += ViewCompatHelper.getElevation(parentStatic)
                parentStatic = parentStatic.parent
            }
            val materialShapeDrawableState = layerDrawable.drawableState
            if (materialShapeDrawableState.parentElevation != elevation) {
                materialShapeDrawableState.parentElevation = elevation
                layerDrawable.refreshShadow()
            }
        }
    }

    /**
     * Like setBackgroundProgress, acts only when the background is an ElevatedDrawable.
     */
    @JvmStatic
    fun refreshBackground(view: ViewGroup) {
        val background = view.background
        if (background is ElevatedDrawable) {
            updateShadowOffset(view, background)
        }
    }

    /**
     * With a non-empty query and a positive totalCount, formats a summary from both, colors the
     * first occurrence of the query and of the separately formatted count text, and shows it with
     * theme colors; otherwise no text is emitted. In both cases, when a scope is returned it
     * stores a ComposeLambda2 built from the same arguments and 12.
     */
    @JvmStatic
    fun showSearchSummary(searchSummary: OrderSearchSummaryViewState, modifier: ComposeModifier?, composer: d_2?, i: Int) {
        val activeComposer = composer!!
        activeComposer.U(280363320)
        val changedFlags: Int
        // When bits 14 of i are clear, 4 or 2 is merged in depending on
        // activeComposer.f(searchSummary); otherwise i is used as given.
        if (i and 14 == 0) {
            changedFlags = (if (activeComposer.f(searchSummary)) 4 else 2) or i
        } else {
            changedFlags = i
        }
        // Or-ing 48 sets bit 16, so the test gives 18 only when bit 2 is set and bits 1, 8 and 64
        // are clear; e.g. changedFlags 2 gives 50 and 91 = 18, allowing the skip, while 4 gives 16
        // and the body runs.
        val usedModifier: ComposeModifier?
        if ((changedFlags or 48) and 91 == 18 && activeComposer.C()) {
            activeComposer.O()
            usedModifier = modifier
        } else {
            val companion = EmptyComposeModifier.INSTANCE
            val query: String = searchSummary.query
            if (query.length > 0) {
                val totalFound: Int = searchSummary.totalCount
                if (totalFound > 0) {
                    activeComposer.T(-1771122125)
                    val string: String = CoroutineEventHelper.formatString(
                        2131952645,
                        arrayOf<Any>(query, totalFound),
                        activeComposer
                    )
                    // The word list pairs the raw query with the count text formatted on its own,
                    // and both are matched against the full summary string.
                    val list: List<String> =
                        CollectionBuilders.listOf(
                            query,
                            CoroutineEventHelper.formatString(
                                2131952644,
                                arrayOf<Any>(totalFound),
                                activeComposer
                            )
                        )
                    val highlightColor: Long = (activeComposer.k(ThemeKeyColors.colors) as ColorScheme).textColor()
                    val onSaveInstanceState = ColorValue(highlightColor)
                    @Suppress("UNCHECKED_CAST")
                    val pairs = (ComposeHelpers.singletonList(Pair(list, onSaveInstanceState))
                            as Collection<Pair<List<String>, ColorValue>>).toTypedArray()
                    val styleMap = pairs.copyOf()
                    val stringBuilder = AnnotatedStringBuilder()
                    stringBuilder.text.append(string)
                    // highlight the first occurrence of each word
                    for (pair in styleMap) {
                        val words = pair.first
                        val color = pair.second.value
                        for (str: String in words) {
                            // indexOf finds only the first match, e.g. "ab" in "xab ab" styles
                            // indices 1 to 3; a word not in the string is skipped.
                            val index = string.indexOf(str)
                            if (index >= 0) {
                                stringBuilder.addStyle(
                                    SpanStyle(
                                        color,
                                        0L,
                                        FontWeight.EMPHASIS,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        null,
                                        65530
                                    ), index, str.length + index
                                )
                            }
                        }
                    }
                    val annotated = stringBuilder.toAnnotatedString()
                    activeComposer.r(false)
                    activeComposer.k(ThemeKeyColors.settings) as MaterialThemeSettings
                    val textAppearance =
                        TextAppearance(
                            MaterialThemeSettings.colors(activeComposer).textColor(),
                            ComposeHelpers.packInt(12),
                            MaterialThemeSettings.typography(activeComposer).fontFamily,
                            DefaultTextStyles.DEFAULT,
                            16252892
                        )
                    val textColor = (activeComposer.k(ThemeKeyColors.colors) as ColorScheme).textColor()
                    D_2.c(
                        annotated,
                        androidx.compose.foundation.layout.c_2.l(companion, 0.0f, 4, 1), textColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, textAppearance, activeComposer, 0, 0, 131064
                    )
                }
            }
            // After the body runs, the recorded modifier is EmptyComposeModifier whatever was
            // passed, while the skip branch keeps the argument.
            usedModifier = companion
        }
        val scopeUpdateScope: RecomposeScope? = activeComposer.v()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = ComposeLambda2(searchSummary, usedModifier, i, 12)
        }
    }

    /**
     * Starts true; setLayoutSuppressed sets it false once and nothing sets it back.
     */
    @JvmField
    var suppressLayoutSupported = true
}
