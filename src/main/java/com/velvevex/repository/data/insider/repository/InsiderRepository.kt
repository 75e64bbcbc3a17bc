/*
 * Wraps Insider SDK callback calls in Flows of Result by suspending each coroutine with
 * suspendCancellableCoroutine until an InsiderDataCallback or request resumes it. Each flow is
 * then passed to remoteFlow together with a boolean flag. Notifications emit Success with the
 * message list. The two recommendation fetches end in catch, so any exception becomes
 * Success(null, null) rather than an error. Read-notification ids come from shared preferences
 * under a key chosen by StoreType.
 */
package com.velvevex.repository.data.insider.repository

import app.checkout.state.Failure
import app.checkout.state.Success
import app.checkout.state.UnknownError
import app.checkout.state.Result
import app.insider.source.InsiderDataSource
import app.common.runnable.PreferenceAccessor
import app.insider.InsiderDataCallback
import callback.FailureCallback
import com.velvevex.repository.data.remoteFlow
import com.velvevex.repository.data.insider.source.remote.model.InsiderZalreTroResponse
import com.velvevex.repository.model.enums.StoreType
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import zalretro.ZalreTroRequest
import java.util.Date

/**
 * Insider veri kaynaklarını soyutlayan depo.
 *
 * - Mesaj merkezi verilerini çeker.
 * - Akıllı öneri (smart recommendation) çağrılarını yönetir.
 * - Kullanıcının okuduğu bildirimleri store/market bazında okur.
 */
class InsiderRepository(
    val preferenceStorage: PreferenceAccessor,
    val dispatcher: InsiderDataSource,
) {

    /**
     * Belirtilen tarih aralığındaki mesaj merkezini çeker (en fazla 20 kayıt).
     */
    fun fetchNotifications(startDate: Date, endDate: Date): Flow<Result> = remoteFlow(
        flow<Result> {
            // The coroutine stays suspended until the callback built around continuation resumes
            // it, and the callback also carries the notification failure message.
            val messages = suspendCancellableCoroutine<List<*>> { continuation ->
                Insider.Instance.getMessageCenterData(
                    20, startDate, endDate,
                    InsiderDataCallback(FailureCallback(continuation, "Failed to fetch notifications"), dispatcher, 0),
                )
            }
            emit(Success(messages, null))
        },
        true,
    )

    /**
     * Akıllı öneri getirir; 10 saniye içinde yanıt gelmezse hata yayar.
     */
    fun fetchZalreTro(recommendationCount: Int, locale: String): Flow<Any> = remoteFlow(
        flow<Result> {
            // After 10000 ms (10 s), withTimeoutOrNull cancels the inner suspension and returns
            // null instead of throwing.
            val response = withTimeoutOrNull(10000L) {
                suspendCancellableCoroutine<InsiderZalreTroResponse?> { continuation ->
                    Insider.Instance.getZalreTro(
                        recommendationCount, locale, "TRY",
                        InsiderDataCallback(FailureCallback(continuation, "Failed to fetch smart recommendation"), dispatcher, 1),
                    )
                }
            }
            // A timeout and a null SDK response both reach this line as null, so both emit
            // Failure(UnknownError()); only a non-null response becomes Success.
            emit(response?.let { Success(it, null) } ?: Failure(UnknownError()))
        },
        false,
    ).catch { emit(Success(null, null)) }

    /**
     * Belirtilen ürünle ilişkili akıllı öneri listesini getirir.
     */
    fun fetchZalreTroByProduct(
        insiderProduct: InsiderProduct,
        recommendationCount: Int,
        locale: String,
    ): Flow<Any> = remoteFlow(
        flow<Result> {
            // The request receives this repository, the product, the count and the locale, and is
            // invoked as a function below.
            val request = ZalreTroRequest(
                this@InsiderRepository,
                insiderProduct,
                recommendationCount,
                locale,
            )
            // There is no timeout here, so the flow waits until the request resumes the
            // continuation or the collector cancels.
            val remoteResult = suspendCancellableCoroutine<InsiderZalreTroResponse?> { continuation ->
                request(FailureCallback(continuation, "Failed to fetch smart recommendation by product"))
            }

            // Unlike fetchZalreTro, a null result is emitted as Success(null, null), not as
            // Failure.
            emit(Success(remoteResult, null))
        },
        false,
    ).catch { emit(Success(null, null)) }

    /**
     * Okunmuş bildirim kimliklerini StoreType bazında döner.
     */
    fun getReadNotificationIds(storeType: StoreType): Set<String> =
        when (storeType) {
            // When the key is absent, the emptySet() default is returned, so a store with no
            // stored ids yields an empty set.
            StoreType.STORE -> preferenceStorage.sharedPreferences.getStringSet("read_store_notification_ids", emptySet()) as Set<String>
            // Market ids are stored under their own key, so marking a market notification read
            // does not affect store ids.
            StoreType.MARKET -> preferenceStorage.sharedPreferences.getStringSet("read_market_notification_ids", emptySet()) as Set<String>
        }

}
