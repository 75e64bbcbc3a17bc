/*
 * Bundles several unrelated callbacks into one class whose role is fixed by an integer kind: the
 * constructors set kind, payload and flag together, and most methods cast payload to the one type
 * they need (SparseBooleanArray, Handler, InAppUpdateController, FavoriteUseCase, report callback,
 * BottomSheetBehavior). A method therefore works only on a holder built with the matching payload;
 * any other payload makes the cast throw ClassCastException. The flag is per-role state: a built
 * marker for the key set, a reentrancy guard for recycling, an enable switch for the update and
 * report checks, or a fallback direction. The companion field is the only state shared across
 * instances.
 */
package app.common

import android.content.Context
import android.content.IntentSender
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import app.ui.helpers.e_2
import app.ui.helpers.k_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.common.InAppUpdateManager
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import e3.v_2
import e3.y_2
import app.flow.mapping.ListingFlowCollector
import im.p
import java.util.Locale
import k1.g_2
import k1.h_2
import m1.I_2
import m1.a0_2
import m1.v0_2
import Q5.l_2
import Q5.m_2
import u5.f_2

// Shared holder whose behaviour depends on the kind it was created with.
class ListenerHolder : OnSuccessListener<Any>, l_2 {

    /**
     * Only toString reads kind, so every other method relies on callers pairing it with the right
     * constructor.
     */
    var kind: Int
    var payload: Any?
    var flag: Boolean

    constructor(kind: Int, payload: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.flag = flag
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 gets a main-looper Handler for postOrRun and kind 10 an empty SparseBooleanArray
        // for addKey and build; any other kind gets a null payload, for which isTextRtl returns
        // the flag, false here.
        payload = when (kind) {
            4 -> Handler(Looper.getMainLooper(), y_2())
            10 -> SparseBooleanArray()
            else -> null
        }
        flag = false
    }

    /**
     * The flag starts true, so isBiReportEnabled gets past its first gate.
     */
    constructor(reportCallback: v1.a_2?) {
        kind = 5
        flag = true
        payload = reportCallback
    }

    constructor(useCase: FavoriteUseCase) {
        kind = 6
        payload = useCase
        flag = true
    }

    constructor(view: g_2?, preserveState: Boolean) {
        kind = 8
        payload = view
        flag = preserveState
    }

    constructor(value: List<*>, preserveState: Boolean) {
        kind = 9
        payload = value
        flag = preserveState
    }

    fun addKey(key: Int) {
        u5.b_2.l(!flag)
        (payload as SparseBooleanArray).append(key, true)
    }

    /**
     * Closes the builder: once the flag is true, a second build or a later addKey passes false to
     * u5.b_2.l. The payload array itself is handed to f_2.
     */
    fun build(): f_2 {
        u5.b_2.l(!flag)
        flag = true
        return f_2(payload as SparseBooleanArray)
    }

    /**
     * The fetched info is stored on the controller before anything else. Only when the flag is set
     * is an update started for availability 2, and onUpdateInfo runs on every success.
     */
    override fun onSuccess(result: Any?) {
        val info = result as c6.a_2
        val props = payload as InAppUpdateController
        props.updateStatus.appUpdateInfo = info

        if (flag) {
            val availability = info.b
            // Flexible is tried first, and only in FLEXIBLE mode with info.a(k_2.a(0)) non-null;
            // otherwise immediate is tried, and if neither is offered, or the launch throws, the
            // callback gets onUpdateCleared.
            if (availability == 2) {
                if (props.updateMode == InAppUpdateManager.UpdateMode.FLEXIBLE && info.a(k_2.a(0)) != null) {
                    try {
                        e_2.a(info, 0, props.activity, props.requestCode)
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("InAppUpdateManager", "error in startAppUpdateFlexible", e)
                        props.callback?.onUpdateCleared()
                    }
                } else if (info.a(k_2.a(1)) != null) {
                    try {
                        e_2.a(info, 1, props.activity, props.requestCode)
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("InAppUpdateManager", "error in startAppUpdateImmediate", e)
                        props.callback?.onUpdateCleared()
                    }
                } else {
                    props.callback?.onUpdateCleared()
                }
                Log.d(
                    "InAppUpdateManager",
                    "checkForAppUpdate(): Update available. Version Code: " + info.a
                )
            } else if (availability == 1) {
                // Availability 1 only logs; values other than 1 and 2 do nothing here.
                Log.d(
                    "InAppUpdateManager",
                    "checkForAppUpdate(): No Update available. Code: " + info.b
                )
            }
        }

        props.callback?.onUpdateInfo(props.updateStatus)
    }

    fun isFlagSet(): Boolean = flag

    /**
     * Sets the flag and returns the Set produced by kotlin.collections.d_2.R from the favorites
     * holder, or an empty set when that is null.
     */
    fun getFavoriteIds(): Set<*> {
        flag = true
        val favFlow =
            (((payload as FavoriteUseCase).favoriteRepository.storeContext.localDataSource as FavoriteLocalImpl).flowLazy.value as p)
        return kotlin.collections.d_2.R(favFlow.a()) as Set<*>? ?: emptySet<Any?>()
    }

    /**
     * A disabled check or a non-Huawei manufacturer returns false before the context is looked at,
     * and a null context returns true.
     */
    fun isBiReportEnabled(context: Context?): Boolean {
        if (!flag) {
            (payload as v1.a_2).e("BIChecker", "oobe check is off, report is on")
            return false
        }
        if (!"HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)) {
            (payload as v1.a_2).e("BIChecker", "not huawei device, report is on")
            return false
        }
        if (context == null) {
            return true
        }
        // The region property wins. If it is empty, the locale property is lowercased and searched
        // for "cn"; if that is empty too, the default country decides, and an empty country counts
        // as not China. Example: region empty, locale "zh-CN" gives false.
        var locale = x9.a_2.l("ro.product.locale.region")
        val notChinaROM = if (TextUtils.isEmpty(locale)) {
            val localeStr = x9.a_2.l("ro.product.locale")
            if (!TextUtils.isEmpty(localeStr)) {
                val lower = localeStr.orEmpty().lowercase(Locale.US)
                !lower.contains("cn")
            } else {
                val country = Locale.getDefault().getCountry()
                if (TextUtils.isEmpty(country)) {
                    true
                } else {
                    !"cn".equals(country, ignoreCase = true)
                }
            }
        } else {
            !"cn".equals(locale, ignoreCase = true)
        }

        if (notChinaROM) {
            (payload as v1.a_2).e("BIChecker", "not ChinaROM")
            // Caches the setting in the shared companion field; a missing setting returns true
            // without updating it. Any stored value except 1 means enabled.
            hwAnalyticsState = try {
                Settings.Secure.getInt(context.getContentResolver(), "hw_app_analytics_state")
            } catch (e: Settings.SettingNotFoundException) {
                (payload as v1.a_2).e("BIChecker", "Get OOBE failed")
                return true
            }
            (payload as v1.a_2).e("BIChecker", "hw_app_analytics_state value is $hwAnalyticsState")
            return hwAnalyticsState != 1
        }
        // The China ROM path reads no setting: it returns true only if an earlier non-China call
        // on any instance stored 0, and false while the value is still -1.
        return hwAnalyticsState == 0
    }

    // Recycles directly unless a recycle is already running or a deferred one is forced.
    @Synchronized
    fun postOrRun(resource: v_2, force: Boolean) {
        // The flag marks a recycle in progress. A nested call made from inside resource.a() on the
        // same thread, which the reentrant monitor allows, is queued as message 1 on the Handler
        // instead of recursing; force always queues.
        if (flag || force) {
            val handler = payload as Handler
            handler.obtainMessage(1, resource).sendToTarget()
            return
        }

        flag = true
        resource.a()
        flag = false
    }

    // The first strong directional character decides; otherwise the flag is the fallback.
    fun isTextRtl(pos: Int, text: CharSequence?): Boolean {
        // pos is the count of leading characters to scan and may equal the length; a larger or
        // negative pos, or null text, throws.
        if (text == null || pos < 0 || text.length - pos < 0) {
            throw IllegalArgumentException()
        }
        if (payload == null) {
            return isFlagSet()
        }

        // i is the scan state: 2 means no strong character yet, 1 left-to-right, 0 right-to-left.
        // The loop stops at the first strong character.
        var i = 2
        var j = 0

        while (j < pos && i == 2) {
            val directionality = Character.getDirectionality(text[j])
            h_2.a
            // These are Java directionality codes: 0 is left-to-right, 1 and 2 right-to-left, 14
            // and 15 left-to-right embedding and override, 16 and 17 right-to-left embedding and
            // override; all other codes stay neutral. Example: "12 abc" with pos 6 skips the
            // digits and the space, then stops at 'a' and returns false.
            val inner = if (directionality == 0.toByte()) {
                1
            } else if (directionality == 1.toByte() || directionality == 2.toByte()) {
                0
            } else {
                when (directionality.toInt()) {
                    14, 15 -> 1
                    16, 17 -> 0
                    else -> 2
                }
            }
            j++
            i = inner
        }

        return when (i) {
            0 -> true
            1 -> false
            else -> isFlagSet()
        }
    }

    /**
     * Uses the same favorites holder as getFavoriteIds but leaves the flag unchanged.
     */
    fun getFavoritesFlow(): ListingFlowCollector {
        val favFlow =
            (((payload as FavoriteUseCase).favoriteRepository.storeContext.localDataSource as FavoriteLocalImpl).flowLazy.value as p)
        return ListingFlowCollector(favFlow, this, 10)
    }

    /**
     * Padding is rebuilt from paddingArgs, not from the view's current padding, so repeated inset
     * passes do not stack; a side whose switch (n bottom, o start, p end) is off keeps its current
     * padding. Example: n on, paddingArgs.d 16, insets.a() 48 gives bottom padding 64.
     */
    override fun j(
        v: View,
        insets: v0_2,
        paddingArgs: m_2
    ): v0_2 {
        val nav = insets.d()
        (payload as BottomSheetBehavior<*>).s = nav
        a0_2.a
        val isRtl = I_2.d(v) == 1
        val leftPadding = v.paddingLeft
        val rightPadding = v.paddingRight
        var bottomPadding = v.paddingBottom
        val insetInfo = payload as BottomSheetBehavior<*>

        if (insetInfo.n) {
            insetInfo.r = insets.a()
            bottomPadding = paddingArgs.d + insetInfo.r
        }

        var start = leftPadding
        var end = rightPadding

        if (insetInfo.o) {
            // The start side takes paddingArgs.c in RTL and paddingArgs.a otherwise; the end side
            // below mirrors this.
            val endInset = if (isRtl) paddingArgs.c else paddingArgs.a
            start = insets.b() + endInset
        }

        if (insetInfo.p) {
            end = (if (isRtl) paddingArgs.a else paddingArgs.c) + insets.c()
        }

        v.setPadding(start, v.paddingTop, end, bottomPadding)

        if (flag) {
            insetInfo.l = insets.a.f().d
        }

        // K() runs only when r or l may have just changed.
        if (insetInfo.n || flag) {
            insetInfo.K()
        }

        return insets
    }

    override fun toString(): String {
        if (kind == 2) {
            return if (flag) "FALL_THROUGH" else payload.toString()
        }
        return super.toString()
    }

    companion object {
        /**
         * Shared by every instance; it stays -1 until isBiReportEnabled reads the secure setting.
         */
        var hwAnalyticsState: Int = -1
    }
}
