/*
 * Gathers independent helpers: a composable that shows body text in a rounded surface row next to
 * an info icon, written against the composer with manual change tracking; small null-handling
 * extensions; JSON parsing of a model rule config and upkeep of its cached file; permission plus
 * app-op checks; JVM descriptor and owner-signature building for function declarations; a font
 * family resolver that follows the system font weight adjustment; a cached SQLite wrapper; and
 * seconds formatting. The helpers share no state. checkSelfAppOpPermission delegates to
 * checkAppOpPermission, and jvmOwnerName calls jvmSignature with both flags.
 */
package app.ui.helpers2

import com.google.android.material.resources.TextAppearance

import rowcolumn.ColumnLayout
import rowcolumn.RowLayout
import androidx.compose.foundation.layout.RowScopeInstance
import rowcolumn.TextStyleValue
import rowcolumn.VerticalArrangement

import androidx.compose.material3.ShapeDefaults

import functions.NoArgAction
import functions.TwoArgCallback

import types.JavaTypeQualifiers

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScope
import composition.ComposableContentSetter
import composition.ComposeUtils
import composition.ThemeKey

import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.ConstructorDecl
import descriptors.DeclarationOwner
import descriptors.FunctionDecl

import uicore.ComposeModifier
import uicore.EmptyModifier
import uicore.HorizontalAlignment
import uicore.VerticalAlignment

import appops.AppOpsHelper
import appops.AppOpsHelperQ

import declarations.AccessorDecl
import declarations.FunctionImpl
import declarations.NamedDeclImpl
import declarations.ValueParamBase

import android.app.AppOpsManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Binder
import android.os.Build
import android.os.Process

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.d_2

import com.huawei.hms.locationSdk.A_2

import androidx.compose.material.Colors
import graphics.SolidBrush

import vectors.ColorValue
import vectors.HorizontalLineNode
import vectors.IconBuilder
import vectors.MoveNode
import vectors.RelativeCurveNode
import vectors.RelativeHorizontalLineNode
import vectors.RelativeLineNode
import vectors.VectorDefaults
import vectors.VerticalLineNode

import paths.PathNodeBuilder

import ui.font.MaterialThemeSettings
import theme.ThemeColors
import ui.font.ThemeKeyColors

import helpers.ModifierHelpers
import helpers.SignatureHelpers
import helpers.TypeMapping

import units.DpValue

import labels.IconLabels

import icons.IconComposables

import texts.TextComposables

import outlined.ComposerEnds

import banner.InfoBanner
import banner.InfoBannerRestart

import models.ModelFileCallback
import models.ModelInfo
import models.ModelManager
import models.ModelStorage

import crashguard.CrashGuard

import download.FileDownloadTask

import refs.RefHolder

import objects.ObjectsHelper

import fontweights.FontWeightAdjuster

import markers.Marker

import resolve.DescriptorChecks

import builtins.BuiltInNames
import builtins.BuiltIns

import jvmtypes.JvmTypeRef
import jvmtypes.MappingMode

import java.io.File
import java.text.NumberFormat
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import androidx.compose.ui.layout.MeasurePolicy

object AppUtils {
    // Written against the composer directly; group keys and change flags must stay as they are.
    @JvmStatic
    fun TextWithInfoIcon(
        text: String,
        modifier: ComposeModifier?,
        textStyle: TextStyleValue?,
        iconColor: ColorValue?,
        iconBackground: Boolean,
        showInfoBackground: Boolean,
        composer: d_2,
        changed: Int,
        defaults: Int
    ) {
        // Change slot 0 (mask 0xe) is checked against this singleton, not against one of the
        // parameters.
        val owner = InfoBanner.INSTANCE
        composer.U(-1633187280)
        var dirty: Int
        // Each argument owns a 3-bit slot in changed: 0xe, 0x70, 0x380, 0x1c00, 0xe000, 0x70000
        // and 0x380000. When a slot is zero, the value is passed to composer.f or composer.g, and
        // the slot gets the higher code if that returns true: 4 rather than 2 in slot 0, and 32
        // rather than 16 in slot 1.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.f(owner)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.f(text)) 32 else 16)
        }
        // Bit value 4 of defaults marks modifier as omitted. Its slot is then forced to 0x180, and
        // on the icon-building branch below the modifier is replaced by EmptyModifier.
        val modifierDefault = defaults and 4
        var currentModifier: ComposeModifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            currentModifier = modifier
        } else if ((changed and 0x380) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        } else {
            currentModifier = modifier
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.f(textStyle)) 2048 else 1024)
        }
        // Slot 0xe000 (iconColor) gets 0x2000 when the caller left it at zero. Slot 0x70000 always
        // gets 0x30000, so iconBackground is never passed to the composer for checking.
        var dirtyAll = (if ((0xe000 and changed) == 0) dirty or 0x2000 else dirty) or 0x30000
        if ((0x380000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composer.g(showInfoBackground)) 1048576 else 524288)
        }
        var iconBackgroundValue = iconBackground
        val icon: ColorValue?
        if ((0x2db6db and dirtyAll) == 599186 && composer.C()) {
            composer.O()
            icon = iconColor
        } else {
            composer.Q()
            val emptyModifier = EmptyModifier.INSTANCE
            val textDirty: Int
            // With bit 1 of changed set and composer.A() false, the caller's iconColor and
            // modifier are kept as given. Otherwise the fallback icon is built, and an omitted
            // modifier becomes EmptyModifier.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.O()
                icon = iconColor
                textDirty = dirtyAll and 0xe000.inv()
            } else {
                // From here on, currentModifier must be non-null: the !! uses below throw if the
                // caller passed null without setting bit 4 of defaults.
                currentModifier = if (modifierDefault != 0) emptyModifier else currentModifier
                composer.T(-351942255)
                // The fallback icon is built anew each time this branch runs. All three subpaths
                // go into the same node list and are filled together by the single addPath call.
                val builder = IconBuilder("infoicon", 20f, 19f, 21.0f, 20.0f, 0L, 0, false, 224)
                builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, VectorDefaults.emptyClipPath)
                val fill = SolidBrush(Colors.defaultFill)
                val pathBuilder = PathNodeBuilder(4)
                pathBuilder.moveTo(10.546f, 0.0f)
                pathBuilder.arcTo(8.735f, 8.735f, false, false, 6.339f, 16.39f)
                pathBuilder.lineTo(6.236f, 20.0f)
                val nodes = pathBuilder.nodes
                nodes.add(RelativeLineNode(4.121f, -2.54f))
                nodes.add(RelativeCurveNode(0.062f, 0.0f, 0.124f, 0.01f, 0.188f, 0.01f))
                pathBuilder.arcToRelative(8.735f, 8.735f, false, false, 0.0f, -17.47f)
                pathBuilder.close()
                nodes.add(MoveNode(1.112f, 13.825f))
                nodes.add(HorizontalLineNode(9.42f))
                nodes.add(VerticalLineNode(6.62f))
                nodes.add(RelativeHorizontalLineNode(2.238f))
                pathBuilder.close()
                pathBuilder.moveTo(10.524f, 5.738f)
                pathBuilder.arcTo(1.1f, 1.1f, false, true, 9.361f, 4.617f)
                pathBuilder.arcToRelative(1.1f, 1.1f, false, true, 1.178f, -1.135f)
                pathBuilder.arcToRelative(1.13f, 1.13f, true, true, -0.015f, 2.256f)
                pathBuilder.close()
                IconBuilder.addPath(builder, nodes, fill, null, 0.0f, 0, 0, 4.0f)
                builder.clearGroup()
                icon = builder.build()
                composer.r(false)
                // This clears iconColor's slot (0xe000). Only text's slot is read from textDirty
                // later.
                textDirty = dirtyAll and 0xe000.inv()
                // iconBackground is forced to false whenever the fallback icon is built.
                // InfoBannerRestart at the end also receives this false, not the caller's value.
                iconBackgroundValue = false
            }
            composer.s()
            val styledModifier: ComposeModifier
            // There are three modifier variants. With iconBackground, the modifier gets a
            // rounded(10f) background with flag 60. With showInfoBackground, it gets the same
            // shape with 4f padding on both axes and flag 36. Otherwise the modifier passes
            // through unchanged.
            if (iconBackgroundValue) {
                composer.T(2009161559)
                composer.T(191190029)
                val backgroundColor = (composer.k(ThemeKeyColors.colors) as ThemeColors).contentColor()
                composer.r(false)
                styledModifier = ModifierHelpers.backgroundPadded(currentModifier!!, backgroundColor, ShapeDefaults.rounded(10f), null, null, 60)
                composer.r(false)
            } else if (showInfoBackground) {
                composer.T(2009364671)
                composer.T(191190029)
                val backgroundColor = (composer.k(ThemeKeyColors.colors) as ThemeColors).contentColor()
                composer.r(false)
                val shape = ShapeDefaults.rounded(10f)
                composer.T(-1714995764)
                val padding = 4f
                composer.r(false)
                val horizontalPadding = DpValue(padding)
                composer.T(-931325524)
                composer.r(false)
                styledModifier = ModifierHelpers.backgroundPadded(currentModifier!!, backgroundColor, shape, horizontalPadding, DpValue(padding), 36)
                composer.r(false)
            } else {
                composer.T(2009653436)
                composer.r(false)
                styledModifier = currentModifier!!
            }
            val combinedModifier = styledModifier
            composer.T(-1195570167)
            val colorsKey: ThemeKey = ThemeKeyColors.colors
            val surfaceColor = (composer.k(colorsKey) as ThemeColors).surfaceColor()
            composer.r(false)
            // The styled modifier gets a surfaceColor background on a rounded(10f) shape and is
            // then passed with 12f through c_2.j. Children of the row use the 8f spacing value
            // below.
            val rowModifier = androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.e_2.d(combinedModifier, surfaceColor, ShapeDefaults.rounded(10f)),
                12f
            )
            val spacing = androidx.compose.foundation.layout.b_2.g(8f)
            composer.T(693286680)
            // The row node is emitted in the same order as the column below. First the measure
            // policy is built and the key hash and locals are captured. Then a node is created
            // through nodeFactory when composer.O_3 is true and composer.i0() is called otherwise.
            // Finally the policy and locals are applied through ComposeUtils.update.
            val rowPolicy: MeasurePolicy = RowLayout.measurePolicy(spacing, HorizontalAlignment.top, composer)
            composer.T(-1323940314)
            val rowKeyHash = composer.P_3
            val rowLocals: CompositionLocalMap = composer.n()
            val nodeFactory: NoArgAction = androidx.compose.ui.node.d_2.b
            val rowContent = androidx.compose.ui.layout.d_2.f(rowModifier)
            composer.W()
            if (composer.O_3) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy: TwoArgCallback = androidx.compose.ui.node.d_2.f
            ComposeUtils.update(setMeasurePolicy, composer, rowPolicy)
            val setLocals: TwoArgCallback = androidx.compose.ui.node.d_2.e
            ComposeUtils.update(setLocals, composer, rowLocals)
            val setKeyHash: TwoArgCallback = androidx.compose.ui.node.d_2.i_2
            // The key hash setter runs only when composer.O_3 is true or composer.K() differs from
            // the hash captured above.
            if (composer.O_3 || composer.K() != rowKeyHash) {
                A_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
            val rowScope = RowScopeInstance.INSTANCE
            composer.T(321165524)
            // textStyle is compared with two arrangement constants. Equal to b_2.a places the icon
            // before the text column, and equal to b_2.b places it after. Any other value shows no
            // icon at all.
            val iconAtStart = textStyle == androidx.compose.foundation.layout.b_2.a
            val description = IconLabels.info
            val centerVertically: VerticalAlignment = HorizontalAlignment.centerVertically
            if (iconAtStart) {
                val element = VerticalAlignElement(centerVertically)
                composer.T(-881813685)
                val tint = (composer.k(colorsKey) as ThemeColors).contentColor()
                composer.r(false)
                IconComposables.tintedIcon(icon, description, element, null, tint, composer, 48, 8)
            }
            composer.r(false)
            // The column takes the remaining row width through weight 1.0 with fill set to true,
            // and is centred vertically. It holds only the text.
            val columnModifier = rowScope.weight(emptyModifier, 1.0f, true).then(VerticalAlignElement(centerVertically))
            val verticalArrangement: VerticalArrangement = androidx.compose.foundation.layout.b_2.d
            composer.T(-483455358)
            val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(verticalArrangement, HorizontalAlignment.start, composer)
            composer.T(-1323940314)
            val columnKeyHash = composer.P_3
            val columnLocals: CompositionLocalMap = composer.n()
            val columnContent = androidx.compose.ui.layout.d_2.f(columnModifier)
            composer.W()
            if (composer.O_3) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            ComposeUtils.update(setMeasurePolicy, composer, columnPolicy)
            ComposeUtils.update(setLocals, composer, columnLocals)
            if (composer.O_3 || composer.K() != columnKeyHash) {
                A_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            A_2.y(0, columnContent, ComposableContentSetter(composer), composer, 2058660585)
            composer.k(ThemeKeyColors.typography) as MaterialThemeSettings
            val bodyStyle: TextAppearance = MaterialThemeSettings.bodyText(composer)
            composer.T(1006376395)
            val textColor = (composer.k(colorsKey) as ThemeColors).contentColor()
            composer.r(false)
            // Only text's change bits are forwarded: (textDirty shr 3) and 0xe moves slot 1 into
            // slot 0, so 32 becomes 4 and 16 becomes 2.
            TextComposables.styledText(
                text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                (textDirty shr 3) and 0xe, 0, 65530
            )
            ComposerEnds.endNodes(composer, false, true, false, false)
            composer.T(321185106)
            if (textStyle == androidx.compose.foundation.layout.b_2.b) {
                val element = VerticalAlignElement(centerVertically)
                composer.T(-881813685)
                val tint = (composer.k(colorsKey) as ThemeColors).contentColor()
                composer.r(false)
                IconComposables.tintedIcon(icon, description, element, null, tint, composer, 48, 8)
            }
            ComposerEnds.endNodes(composer, false, false, true, false)
            composer.r(false)
        }
        // composer.v() may return null. When it does not, the scope's block captures the resolved
        // modifier, icon and iconBackground value together with the original changed and defaults.
        val recomposeScope: RecomposeScope? = composer.v()
        if (recomposeScope != null) {
            recomposeScope.block = InfoBannerRestart(
                text, currentModifier, textStyle, icon, iconBackgroundValue, showInfoBackground, changed, defaults
            )
        }
    }

}

/**
 * Returns true for the same reference, including both null. Otherwise it returns true only when
 * both are non-null and equals agrees, so exactly one null gives false.
 */
fun Any?.equalsNullSafe(b: Marker?): Boolean {
    return this === b || this != null && b != null && this == b
}

/**
 * A null value falls back to 1, not 0.
 */
fun Int?.unboxIntOrOne(): Int = this ?: 1
fun Double?.unboxDoubleOrZero(): Double = this ?: 0.0

/**
 * Returns null for a null config, or when use_case, asset_uri, version_id or thresholds is missing
 * or mistyped, because those getters throw into the catch below. rules_uri is optional and becomes
 * null when absent.
 */
fun parseRuleConfig(conf: JSONObject?): ModelInfo? {
    if (conf == null) return null

    try {
        val useCase = conf.getString("use_case")
        val assetUri = conf.getString("asset_uri")
        val rulesUri = conf.optString("rules_uri", null)
        val versionId = conf.getInt("version_id")
        val manager = ModelManager.INSTANCE
        val jsonArray: JSONArray? = conf.getJSONArray("thresholds")
        val thresholds: FloatArray?
        if (!CrashGuard.isCrashing(ModelManager::class.java)) {
            thresholds = try {
                if (!CrashGuard.isCrashing(manager) && jsonArray != null) {
                    try {
                        // A JSONException for one entry leaves that entry at 0f. A non-numeric
                        // string makes toFloat throw NumberFormatException, which escapes the
                        // inner catch, so the whole array becomes null: ["0.5","x"] yields null.
                        val result = FloatArray(jsonArray.length())
                        val length = jsonArray.length()
                        var i = 0
                        while (i < length) {
                            try {
                                val value = jsonArray.getString(i)
                                result[i] = value.toFloat()
                            } catch (ignored: JSONException) {
                            }
                            i++
                        }
                        result
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(manager, e)
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(ModelManager::class.java, e)
                null
            }
        } else {
            thresholds = null
        }
        return ModelInfo(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (e: Exception) {
        return null
    }
}

// Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
fun checkAppOpPermission(context: Context, permission: String, pkgName: String?, pid: Int, uid: Int): Int {
    // -1 here is PackageManager.PERMISSION_DENIED. The app-op check only runs after the plain
    // permission check passes.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
    }
    // A permission with no mapped app op counts as granted.
    val op = AppOpsHelper.permissionToOp(permission) ?: return 0
    var packageName = pkgName
    // Without a package name, the first package registered for uid is used. A uid with no packages
    // is reported as -1, the same as a denied permission.
    if (packageName == null) {
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        if (packagesForUid == null || packagesForUid.size <= 0) {
            return -1
        }
        packageName = packagesForUid[0]
    }
    val myUid = Process.myUid()
    val selfPackageName = context.packageName
    val mode: Int
    // For this process's own uid and package on API 29 and later, the op is checked twice. The
    // first check uses Binder's calling uid with packageName, and the second, only if the first
    // returns 0 (MODE_ALLOWED), uses uid with the context's op package name. All other cases note
    // a proxy op instead.
    if (myUid == uid && ObjectsHelper.equals(selfPackageName, packageName)) {
        if (Build.VERSION.SDK_INT >= 29) {
            val manager = AppOpsHelperQ.appOpsManager(context)
            var result = AppOpsHelperQ.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
            if (result == 0) {
                result = AppOpsHelperQ.checkOpNoThrow(manager, op, uid, AppOpsHelperQ.opPackageName(context))
            }
            mode = result
        } else {
            mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.systemService(context, AppOpsManager::class.java), op, packageName)
        }
    } else {
        mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.systemService(context, AppOpsManager::class.java), op, packageName)
    }
    // Any mode other than MODE_ALLOWED, such as ignored or errored, maps to -2.
    return if (mode != 0) -2 else 0
}

/**
 * Passes the app's own package name, so the lookup by uid in checkAppOpPermission is skipped.
 */
fun checkSelfAppOpPermission(context: Context, permission: String): Int {
    val myPid = Process.myPid()
    val myUid = Process.myUid()
    return checkAppOpPermission(context, permission, context.packageName, myPid, myUid)
}

/**
 * Builds a JVM method descriptor: an optional name, then the mapped parameter types in parentheses
 * with the receiver first, then an optional return type. Bit 1 of nameFlags adds the return type
 * and bit 2 adds the name. A value of 3 gives both, and 1 gives the descriptor without a name.
 * Constructors are named <init>.
 */
fun FunctionDecl.jvmSignature(nameFlags: Int): String {

    val useReturnType = (nameFlags and 1) != 0
    val useSimpleName = (nameFlags and 2) != 0
    val sb = StringBuilder()

    if (useSimpleName) {
        val name = if (this is ConstructorDecl)
            "<init>"
        else
            (this as NamedDeclImpl).getName().asString()

        sb.append(name)
    }

    sb.append("(")

    receiverParameter()?.let {
        sb.append(TypeMapping.mapType(it.type(), MappingMode.defaultMode, kotlin.reflect.jvm.internal.impl.utils.a_2.b) as JvmTypeRef)
    }
    valueParameters().forEach {
        sb.append(TypeMapping.mapType((it as ValueParamBase).type(), MappingMode.defaultMode, kotlin.reflect.jvm.internal.impl.utils.a_2.b) as JvmTypeRef)
    }
    sb.append(")")

    run {
        if (!useReturnType) {
            return@run
        }

        // Constructors always end in V. Other functions end in V only for a non-nullable Unit
        // return on a declaration that is not an AccessorDecl. A nullable Unit, or an accessor's
        // Unit, goes through mapType instead.
        if (this is ConstructorDecl)
            sb.append("V") else {
            if (BuiltIns.isConstructedFrom(getReturnType()!!, BuiltInNames.unit) &&
                !JavaTypeQualifiers.isNullable(getReturnType()!!) && this !is AccessorDecl
            ) {
                sb.append("V")
            } else {
                sb.append(TypeMapping.mapType(this.getReturnType()!!, MappingMode.defaultMode, kotlin.reflect.jvm.internal.impl.utils.a_2.b) as JvmTypeRef)
            }
        }
    }

    return sb.toString()
}

/**
 * Returns null when DescriptorChecks excludes this, when the container is not a ClassDecl, when
 * the class name is special, or when original() is not a FunctionImpl. Otherwise it pairs the
 * class with the full named descriptor (flags 3).
 */
fun CallableDecl.jvmOwnerName(): String? {
    if (DescriptorChecks.isExcluded(this))
        return null

    val i: DeclarationOwner = containingDeclaration()
    if (i is ClassDecl) {
        val name = if (i.getName().special)
            null else this.original()

        if (name is FunctionImpl) {
            return SignatureHelpers.memberSignature(i, name.jvmSignature(3))
        }
    }

    return null
}

/**
 * Configuration.fontWeightAdjustment exists only from API 31, so older versions pass 0.
 */
fun createFontFamilyResolver(context: Context): androidx.compose.ui.text.font.d_2 {

    return androidx.compose.ui.text.font.d_2(
        androidx.compose.ui.text.font.a_2(context),
        FontWeightAdjuster(if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0)
    )
}

/**
 * The wrapper stored in refHolder is returned while its a equals sqLiteDatabase. Otherwise a new
 * wrapper is created and stored there. The cast throws if refHolder holds a non-null value of
 * another type.
 */
fun wrappedDB(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): androidx.sqlite.db.framework.a_2 {
    var wrappedDB = refHolder.value as androidx.sqlite.db.framework.a_2?
    if (wrappedDB == null || wrappedDB.a != sqLiteDatabase) {
        wrappedDB = androidx.sqlite.db.framework.a_2(sqLiteDatabase)
        refHolder.value = wrappedDB
    }

    return wrappedDB
}

/**
 * First deletes cached files that start with useCase but not with "<useCase>_<versionId>", then
 * delivers the current file. For use case "abc" at version 3, "abc_2" is deleted and "abc_3" is
 * kept, and so is "abc_30", since it shares that prefix.
 */
fun refreshCachedRules(conf: ModelInfo, listener: ArrayList<Any?>) {
    val cacheDir = ModelStorage.cacheDirectory()
    val lastVersion = conf.versionId
    val usecase = conf.useCase

    // A null cache directory, a failed listing or an empty directory skips only the pruning. The
    // lookup below still runs.
    cacheDir?.let {
        val cacheFiles = it.listFiles() ?: return@let

        if (cacheFiles.isEmpty()) return@let
        val versionString = usecase + "_" + lastVersion


        for (file in cacheFiles) {
            val filename = file.name
            if (filename.startsWith(usecase) && !filename.startsWith(versionString)) {
                file.delete()
            }
        }
    }

    val versionString = usecase + "_" + lastVersion
    val callback = ModelFileCallback(listener)

    val conf_uri = conf.assetUri
    val file = File(ModelStorage.cacheDirectory(), versionString)
    // An existing file is handed to the callback at once. Otherwise it is downloaded from assetUri
    // to the same path, and the listener is reached through the same callback.
    if (file.exists()) {
        callback.onFileReady(file)
        return
    }

    FileDownloadTask(conf_uri, file, callback).execute()
}

/**
 * Divides by 1000.0 and prints exactly two decimals with UK separators and no grouping, so 1234
 * gives "1.23" and 1234567 gives "1234.57".
 */
fun formatMillisAsSeconds(millis: Int): String = NumberFormat.getNumberInstance(Locale.UK).apply {
    isGroupingUsed = false
    maximumFractionDigits = 2
    minimumFractionDigits = 2
}.format(millis / 1000.0)
