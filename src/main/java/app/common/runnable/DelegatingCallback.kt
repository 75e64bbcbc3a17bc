/*
 * Routes many unrelated callback interfaces through one object that holds a target and an integer
 * kind. Each override casts target to the type that its callback needs. Where one interface serves
 * several targets, the override switches on kind to pick the branch. The kind is fixed at
 * construction, so a caller must pair each kind with a target of the matching type, or the cast
 * throws ClassCastException. Several overrides ignore kind and always cast target to one type.
 * Permission results, IME key events, Insider push actions, Firebase task continuations and
 * deferred providers all pass through here.
 */
package app.common.runnable

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent

import androidx.activity.result.ActivityResult

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.`UploadInvoiceFragment$showReadFilePermissionSettingsRedirectDialog$1`
import com.velvevex.cart.ui.promotionlist.CartPromotionListView
import com.velvevex.categories.ui.base.BaseCategoryBrandFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.ui.custom.QuantityInput
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.v2.common.permission.`CameraPermissionUseCase$onCameraPermissionDenied$1`
import com.telvonia.v2.common.permission.`RecordAudioPermissionUseCase$onRecordAudioPermissionDenied$1`
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import com.telvonia.v2.search.ui.voice.SearchWithVoiceFragment
import com.useinsider.insider.InsiderCallback
import com.useinsider.insider.InsiderCallbackType

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Lambda

import org.json.JSONObject

import app.cart.CheckoutViewHolder
import app.di.InsiderCallbackSwitchMap
import app.store.session.ChainHelper
import app.core2.CoreHelper
import app.core2.ConstsSuccessHandler
import app.core.ErrorReporter
import app.core.InAppReviewUseCase
import app.permission.PermissionDialogTexts
import app.permission.RecordAudioPermissionHelper
import app.ui.input.KeyImeListener

/**
 * Shared callback object; [kind] selects which behaviour runs for [target].
 */
class DelegatingCallback(val target: Any, val kind: Int) :
    Q3.o_2,
    KeyImeListener,
    z4.c_2,
    Z5.n_2,
    InsiderCallback,
    OnSuccessListener<Any?>,
    com.huawei.location.lite.common.util.filedownload.e_2,
    L4.t_2<Any?>,
    e.a_2<Any?>,
    OnCompleteListener<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    g4.c_2<Any?, Any?> {

    /**
     * Fixes kind at 16, which matches none of the numbered branches in a(), so there it reaches
     * the else branch.
     */
    constructor(function: Ik.n_2) : this(function, 16)

    /**
     * For kinds 12, 13 and 15, o is the permission outcome as a Boolean. Any other kind treats o
     * as an ActivityResult and target as Ik.k_2, so an argument or target of the wrong shape
     * throws ClassCastException.
     */
    override fun a(o: Any?) {
        when (kind) {
            12 -> {
                val allGranted = o as Boolean
                // If permission is granted, a signal is sent with delegate.current. If denied, a
                // dialog that cannot be cancelled is built from the three PermissionDialogTexts
                // resources. It is shown in the fragment's child fragment manager, tagged with
                // SelriViaDialogFragment's class string.
                val delegate = target as ChainHelper
                if (allGranted) {
                    ErrorReporter.sendSignal(delegate.current)
                } else {
                    val fragment = delegate.owner as SearchWithBarcodeScannerFragment
                    val s = delegate.source as PermissionDialogTexts
                    CoreHelper.createVerificationDialog(
                        fragment.getString(s.titleRes),
                        fragment.getString(s.messageRes),
                        fragment.getString(s.buttonRes),
                        isCancelable = false,
                        onDismiss = `CameraPermissionUseCase$onCameraPermissionDenied$1`(delegate)
                    ).show(
                        fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString()
                    )
                    // Only this camera branch also passes vk.k_2.a to delegate.head after showing
                    // the dialog; the kind 13 branch has no such step.
                    delegate.head.l(vk.k_2.a)
                }
            }
            13 -> {
                val allGranted = o as Boolean
                // Same flow as kind 12, with SearchWithVoiceFragment as the owner and the
                // record-audio callback run on dismiss.
                val delegate = target as RecordAudioPermissionHelper
                if (allGranted) {
                    ErrorReporter.sendSignal(delegate.current)
                } else {
                    val fragment = delegate.owner as SearchWithVoiceFragment
                    val s = delegate.source as PermissionDialogTexts
                    CoreHelper.createVerificationDialog(
                        fragment.getString(s.titleRes),
                        fragment.getString(s.messageRes),
                        fragment.getString(s.buttonRes),
                        isCancelable = false,
                        onDismiss = `RecordAudioPermissionUseCase$onRecordAudioPermissionDenied$1`(delegate)
                    ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
                }
            }
            15 -> {
                val allGranted = o as Boolean
                val fragment = target as UploadInvoiceFragment
                if (allGranted) {
                    // When read permission is granted, the PDF picker is launched with the MIME
                    // type application/pdf as its input.
                    fragment.pickPdfLauncher.a("application/pdf")
                } else {
                    // Unlike kinds 12 and 13, this call does not pass isCancelable. Its texts come
                    // from fixed resource ids rather than from a PermissionDialogTexts object.
                    CoreHelper.createVerificationDialog(
                        fragment.requireContext().getString(2131952975),
                        fragment.getString(2131951806),
                        fragment.requireContext().getString(2131952905),
                        onDismiss = `UploadInvoiceFragment$showReadFilePermissionSettingsRedirectDialog$1`(fragment)
                    ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
                }
            }
            else -> (target as Ik.k_2).invoke(o as ActivityResult)
        }
    }

    /**
     * Ignores kind: every call casts target to EventGDTLogger and passes it, with the
     * SessionEvent, to the static EventGDTLogger.a.
     */
    override fun apply(o: Any?): Any? =
        EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)

    override fun onKeyIme(event: KeyEvent) {
        // Key code 4 is the back key.
        when (kind) {
            // Kinds 1 and 2 pick a CartPromotionListView or a QuantityInput; every other kind
            // casts target to CheckoutViewHolder. Each branch only clears focus on the back key,
            // does nothing for other keys, and does not forward the event.
            1 -> {
                val view = target as CartPromotionListView
                if (event.keyCode == 4) {
                    view.binding.editText.clearFocus()
                }
            }
            2 -> {
                val input = target as QuantityInput
                if (event.keyCode == 4) {
                    input.etQuantity.clearFocus()
                }
            }
            else -> {
                val holder = target as CheckoutViewHolder
                if (event.keyCode == 4) {
                    holder.binding.editText.clearFocus()
                }
            }
        }
    }

    /**
     * Multiplies pts by delegate.e before dividing by 1,000,000, so the integer division comes
     * last. For example, pts 2,500,000 with e 44,100 gives 110,250. That value is passed to
     * u5.w_2.k together with the bounds 0 and delegate.j - 1.
     */
    override fun c(pts: Long): Long {
        val delegate = target as z4.n_2
        return u5.w_2.k(pts * delegate.e / 1000000L, 0L, delegate.j - 1L)
    }

    /**
     * Returns 1 when codecInfo.c(format) is true and 0 when it is false. Returns -1 when that
     * query throws DecoderQueryException; any other exception propagates to the caller.
     */
    override fun d(capability: Any?): Int {
        val format = target as app.widget2.K_2
        val codecInfo = capability as L4.m_2
        var score = -1
        try {
            score = if (codecInfo.c(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return score
    }

    override fun doAction(jsonObject: JSONObject?, insiderCallbackType: InsiderCallbackType?) {
        val app = target as App
        // A null callback type becomes -1. Mapped value 1 runs the full handling below. Value 2
        // only forwards a non-empty data.deeplink, and only while MainActivity is running. Any
        // other value does nothing.
        val mapped = if (insiderCallbackType == null) {
            -1
        } else {
            InsiderCallbackSwitchMap.`$SwitchMap$com$useinsider$insider$InsiderCallbackType`[insiderCallbackType.ordinal]
        }
        var deepLink = ""
        if (mapped != 1) {
            if (mapped == 2) {
                // Because the default is an empty string, a missing deeplink key gives "", which
                // the length check then rejects.
                val link = jsonObject?.optJSONObject("data")?.optString("deeplink", "")
                if (link != null && link.length != 0 && MainActivity.isRunning) {
                    app.sharedValues.deepLink.k(link)
                }
            }
        } else {
            val payload = jsonObject?.optJSONObject("data")
            val campaignId = payload?.optString("camp_id")
            // A non-empty camp_id is marked unread under the key that storeKeyMapper derives from
            // the current store type.
            if (campaignId != null && campaignId.length != 0) {
                val useCase = app.unreadInsiderNotificationUseCase
                val storeType: StoreType = useCase.storePreferences.getStoreType()
                useCase.markAsUnread(campaignId, useCase.storeKeyMapper.map(storeType))
            }
            // The link is trimmed so that surrounding whitespace cannot defeat the blank check or
            // the scheme parse.
            val link = payload?.optString("deeplink", "")?.trim()
            if (link != null) {
                deepLink = link
            }
            // Only a link whose parsed scheme equals ozd, compared case-insensitively, is kept. A
            // blank link or a parse failure gives false. For example, an https link is dropped, so
            // appLink stays null.
            val isAppScheme = if (deepLink.isBlank()) {
                false
            } else {
                runCatching { Uri.parse(deepLink).scheme.equals("ozd", ignoreCase = true) }.getOrDefault(false)
            }
            val appLink: String? = if (isAppScheme) deepLink else null
            // While MainActivity is running, the link goes straight to sharedValues.deepLink and
            // no activity is started. Otherwise MainActivity is launched, using different flag
            // values for the paused and the not-running cases. The launch carries the link, if
            // there is one, as an extra.
            if (MainActivity.isRunning) {
                if (appLink != null) {
                    app.sharedValues.deepLink.k(appLink)
                }
            } else if (MainActivity.isPaused) {
                val intent = Intent(app.applicationContext, MainActivity::class.java)
                intent.flags = 268468224
                if (appLink != null) {
                    intent.putExtra("deeplink", appLink)
                }
                // ISPAUSE is true in this branch and false in the next one, because
                // MainActivity.isPaused is what chooses between them.
                intent.putExtra("ISPAUSE", MainActivity.isPaused)
                app.startActivity(intent)
            } else {
                val intent = Intent(app.applicationContext, MainActivity::class.java)
                intent.flags = 268566528
                if (appLink != null) {
                    intent.putExtra("deeplink", appLink)
                }
                intent.putExtra("ISPAUSE", MainActivity.isPaused)
                app.startActivity(intent)
            }
        }
    }

    /**
     * Acts only when enabled is true. It builds W3.a_2 from the file name held in target. data.a
     * and the string form of data are passed on only when both data.b and data.c are non-null. Any
     * exception inside the try is swallowed.
     */
    override fun e(enabled: Boolean) {
        val fileName = target as String
        if (enabled) {
            try {
                val data = W3.a_2(fileName)
                if (data.b != null && data.c != null) {
                    n9.h_2.A(data.a, data.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns true when H8.b_2.a() is false. Otherwise it logs both version numbers and returns
     * true only if the server version compares greater than the stored value manager.b; an equal
     * or older version returns false.
     */
    override fun f(vdrDownloadInfo: DownLoadFileBean): Boolean {
        val manager = target as H8.b_2
        val memoryVersion = vdrDownloadInfo.fileAccessInfo.version
        if (H8.b_2.a())
        {
            val diskVersion = manager.b
            c8.b_2.e(
                "VdrFileManager",
                "versionNumFromServer is: " + memoryVersion + ", versionNumSp is: " + diskVersion
            )
            return memoryVersion.compareTo(diskVersion) > 0
        }
        return true
    }

    /**
     * p0 receives a string resource for positions 0 and 1; any other position leaves p0 untouched.
     */
    override fun g(p0: Z5.i, p1: Int) {
        val fragment = target as BaseCategoryBrandFragment
        when (p1) {
            0 -> p0.a(fragment.getString(2131951977))
            1 -> p0.a(fragment.getString(2131951931))
        }
    }

    /**
     * Under the lock d_2.c, replaces d_2.h with the result of c0 applied to the current d_2.h and
     * the observer, so callers on different threads take turns on that lock.
     */
    fun h() {
        val observer = target as Lambda<*>
        synchronized(androidx.compose.runtime.snapshots.d_2.c) {
            androidx.compose.runtime.snapshots.d_2.h =
                kotlin.collections.d_2.c0(androidx.compose.runtime.snapshots.d_2.h, observer)
        }
    }

    /**
     * Kinds 20 and 23 select the Crashlytics and App Check handlers. Every other kind casts target
     * to AndroidAuthTokenProvider, so a target of another type throws ClassCastException.
     */
    override fun handle(p0: Provider<Any?>) {
        when (kind) {
            20 ->
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, p0)
            23 ->
                AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, p0)
            else ->
                AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, p0)
        }
    }

    /**
     * Stores the current time under in_app_review_last_shown_time whatever the task's outcome,
     * because the task is never read. apply() writes the preference asynchronously.
     */
    override fun onComplete(task: Task<Any?>) {
        val useCase = target as InAppReviewUseCase
        val currentTimeMillis = System.currentTimeMillis()
        useCase.storage.preferences.edit().putLong("in_app_review_last_shown_time", currentTimeMillis).apply()
    }

    /**
     * Kind 7 and every other kind both pass the result to the ConstsSuccessHandler target.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> (target as ConstsSuccessHandler).invoke(result)
            else -> (target as ConstsSuccessHandler).invoke(result)
        }
    }

    /**
     * Casts the resumed value to ConfigContainer and passes it, with the FetchResponse target, to
     * ConfigFetchHandler.b. The resulting task is unchecked-cast to Task<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(resume: Any?): Task<Any?> =
        ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, resume as ConfigContainer) as Task<Any?>

    /**
     * Kinds 21, 22 and 25 go to the session coordinator, a CountDownLatch helper and a Firestore
     * Transaction. Any other kind treats target as a Task and passes both tasks to
     * FirebaseRemoteConfig.d.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            21 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            22 -> Utils.b(target as CountDownLatch, task)
            25 -> Transaction.a(target as Transaction, task)
            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }
}
