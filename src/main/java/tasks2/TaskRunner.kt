/*
 * Each kind casts first, second and third to the types one task needs and runs that task when run
 * is called. The tasks pass an Application and ClarityConfig to G_2.a, load EmojiCompat metadata
 * on a given executor, or complete Facebook login handlers. Others forward Firestore, Firebase
 * Performance and Remote Config work to static helpers, register a refreshed card controller, or
 * rebuild a media period queue. Only kinds 1, 4 and 5 catch exceptions in this method. Note that
 * the constructor takes kind as its second parameter, between first and second.
 */
package tasks2

import emoji.BackgroundEmojiLoader
import emoji.FontMetadataLoader
import emoji.MetadataCallback

import emojiconfig.EmojiConfigFactory

import functions.Callback
import functions.NoArgAction

import loading.LoadCallback

import media.EventDispatcher
import media.MediaEventListener
import media.MediaLoadData
import media.MediaPeriodId

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.G_2
import com.microsoft.clarity.g.Z_2
import com.microsoft.clarity.k.d_2

import routing.PendingTokenRefresh
import routing.RequestCallback
import routing.SavedCreditCardsViewModel

import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor

import player.PlayerImpl
import player.PlayerSession

import v4.PeriodQueueTracker

/**
 * Runs one of several deferred tasks, selected by [kind], on the given arguments.
 */
class TaskRunner(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                G_2.a(first as Application, second as ClarityConfig, third as d_2)
            }
            1 -> {
                val loader = first as BackgroundEmojiLoader
                val callback = second as LoadCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config becomes a RuntimeException so that it reaches the same catch
                    // as a load failure.
                    val config = EmojiConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is stored under the loader's lock before load is called, so it
                    // is already set when loading starts.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.metadataLoader.load(MetadataCallback(callback, executor))
                } catch (e: Throwable) {
                    // After any failure the callback gets onFailed and the executor is shut down,
                    // so it accepts no further tasks.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            2 -> {
                Z_2.b(first as NoArgAction, second as Callback<*>, third as NoArgAction)
            }
            3 -> {
                // The event carries the dispatcher's window index and period id together with the
                // load data held in third.
                val b = first as EventDispatcher
                (second as MediaEventListener).onDataEvent(b.windowIndex, b.periodId as MediaPeriodId, third as MediaLoadData)
            }
            4 -> {
                val b = first as CustomTabLoginMethodHandler
                val c = second as LoginClient.Request
                val d = third as Bundle
                // If b.j returns normally, b.o receives the bundle and a null error; if a
                // FacebookException is thrown, b.o receives a null bundle and that exception
                // instead.
                try {
                    b.j(c, d)
                    b.o(c, d, null)
                } catch (facebookException: FacebookException) {
                    b.o(c, null, facebookException)
                }
            }
            5 -> {
                val b = first as NativeAppLoginMethodHandler
                val c = second as LoginClient.Request
                val d = third as Bundle
                // FacebookServiceException is caught before the general FacebookException, so
                // service errors report the request error's fields while any other
                // FacebookException reports only its message.
                try {
                    b.j(c, d)
                    b.p(c, d)
                } catch (facebookServiceException: FacebookServiceException) {
                    val facebookRequestError: FacebookRequestError = facebookServiceException.b
                    b.o(c, facebookRequestError.d, facebookRequestError.a(), facebookRequestError.b.toString())
                } catch (facebookException2: FacebookException) {
                    b.o(c, null, facebookException2.message, null)
                }
            }
            6 -> {
                // Kinds 6 to 15 add no logic of their own: each casts the three values and
                // forwards them to one static method of the class named in the call.
                AsyncEventListener.a(first as AsyncEventListener<Any?>, second, third as FirebaseFirestoreException)
            }
            7 -> {
                FirestoreClient.c(first as FirestoreClient, second as BundleReader, third as LoadBundleTask)
            }
            8 -> {
                FirestoreClient.e(first as FirestoreClient, second as List<*>, third as TaskCompletionSource<*>)
            }
            9 -> {
                FirestoreClient.i(first as FirestoreClient, second as String, third as TaskCompletionSource<*>)
            }
            10 -> {
                AsyncQueue.b(first as Runnable, second as Array<Throwable>, third as Semaphore)
            }
            11 -> {
                SessionManager.a(first as SessionManager, second as Context, third as PerfSession)
            }
            12 -> {
                TransportManager.f(first as TransportManager, second as GaugeMetric, third as ApplicationProcessState)
            }
            13 -> {
                TransportManager.c(first as TransportManager, second as TraceMetric, third as ApplicationProcessState)
            }
            14 -> {
                TransportManager.d(first as TransportManager, second as NetworkRequestMetric, third as ApplicationProcessState)
            }
            15 -> {
                ConfigGetParameterHandler.a(first as BiConsumer<*, *>, second as String, third as ConfigContainer)
            }
            16 -> {
                // The RequestCallback is reached through the view model callback's target, and its
                // key is replaced with second before any controller is registered.
                val c = (first as SavedCreditCardsViewModel).callback
                val c2 = second as String
                val request = c.target as RequestCallback
                request.key = c2
                val d = third as PendingTokenRefresh
                val owner = request.owner
                // With a controller, it is stored under d.id and pendingUpdate is set; without
                // one, nothing is registered, yet owner.update() still runs.
                d.controller?.let { controller ->
                    owner.registry.controllers.byId.put(d.id, controller)
                    owner.pendingUpdate = true
                }
                owner.update()
            }
            else -> {
                val session = first as PlayerSession
                val list = (second as ImmutableList.Builder<MediaPeriodId>).build()
                val collector = session.collector
                // player and queueTracker must both be non-null here, or the !! throws
                // NullPointerException.
                val player = collector.player!!
                val tracker = collector.queueTracker!!
                // The queue is replaced on every run by an immutable copy of the built list.
                tracker.queue = ImmutableList.copyOf(list)
                // With an empty list, playingPeriod and readingPeriod keep their previous values.
                // Otherwise the first id becomes the playing period and third the reading period;
                // for example, a list [p0, p1] sets playing to p0.
                if (!list.isEmpty()) {
                    tracker.playingPeriod = list[0]
                    tracker.readingPeriod = third as MediaPeriodId
                }
                // Resolve the current period only once it is still unknown
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period)
                }
                // Timelines are refreshed from the player on every run, which requires the player
                // to be a PlayerImpl.
                tracker.updateTimelines((player as PlayerImpl).timeline)
            }
        }
    }
}
