/*
 * Provides one adaptable object that can act as a callback, factory, parser or loader, depending
 * on which interface method is called and on the integer kind set at construction. Each
 * constructor pairs a payload with a kind, and each method casts the payload to the one type it
 * needs. A holder must therefore be built for the role it will play, or the cast fails. A few
 * methods also branch on kind to choose between two roles that share an interface. The companion
 * object builds the default payloads, including an HTTP configuration with optional interceptors,
 * HTTP/2 and HTTP/1.1 protocols and 10-second timeouts.
 */
package app.core

import adapters.TextAdapters
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import androidx.lifecycle.I_2
import annotations.ProviderPaths
import checks.Durations
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.k_2
import com.bumptech.glide.load.engine.b_2
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.common.collect.ImmutableList
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestUpdatesExTaskCall
import com.huawei.location.lite.common.http.a_2
import com.huawei.location.lite.common.http.c_2
import com.huawei.location.lite.common.plug.ProductId
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import com.velvevex.authentication.ui.login.LoginViewModel
import com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.LorveRiaApiService
import com.velvevex.repository.data.favoriteV2.source.remote.FavoriteApiService
import com.velvevex.repository.v2.pickupoperations.data.repository.PickupRepository
import com.velvevex.repository.v2.pickupoperations.data.source.remote.PickupApiService
import common.Configuration
import common.Dependencies
import common.TaggedFactory
import dash.Manifest
import dash.ManifestParser
import app.databinding.LoginBinding
import app.databinding.LoginBindingImpl
import app.databinding.ResetPasswordBinding
import databinding.ResetPasswordBindingImpl
import datasource.DataSource
import dispatch.ContextHolder
import app.ui.helpers.DispatchHolder
import engine.EngineTask
import executor.TaskExecutor
import extractor.SampleOutput
import extractor.SeekIndex
import extractor.TrackSink
import factory.InstanceFactory
import galois.FieldTables
import http.ClientBuilder
import http.HttpClient
import interceptors.CountingInterceptor
import interceptors.TaggedInterceptor
import jobs.JobComponents
import json.JsonSerializer
import listeners.TextChangeListener
import loaders.CachedLoader
import loading.RetryDecision
import logging.Logger
import messaging.MessageListener
import model.AssetFetcherProvider
import model.AssetLoader
import model.LoaderRegistry
import model.ResourceLoader
import model.ResourceLoaderFactory
import okhttp3.Protocol
import options.ClientOptions
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import plugin.PluginServiceLoader
import pool.JobPool
import records.RecordSupport
import reedsolomon.ErrorCorrector
import reflection.ReflectionUtils
import request.HttpRequest
import router.RouterCallback
import rtsp.MessageChannel
import rtsp.PeriodTask
import rtsp.RtpLoadTask
import rtsp.RtspPeriod
import rtsp.TrackLoadInfo
import rtsp.TrackLoaderWrapper
import source.FormatChangeListener
import startup.Startup
import store.ValueStore
import upstream.LoadCallback
import upstream.LoadScheduler
import upstream.LoadTask
import upstream.ResponseParser
import upstream.SourceInputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.BindException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.TimeUnit

/**
 * Both fields are public and mutable. Only build, onLoadCompleted, construct, onLoadError and
 * onChange branch on kind; every other method relies only on the payload's type.
 */
class ObjectHolder(
    @JvmField var payload: Any?,
    @JvmField var kind: Int
) : ObjectConstructor<Any?>, RouterCallback, TrackSink, ResponseParser, FormatChangeListener,
    InstanceFactory, LoadCallback, ResourceLoaderFactory, AssetFetcherProvider, TextChangeListener {

    // Kinds without a payload of their own hold the default HTTP configuration.
    constructor(kind: Int) : this(
        createPayload(kind),
        when (kind) {
            // Kinds 11, 17, 19, 21 and 27 keep their number and get the matching payload from
            // createPayload. Any other kind is stored as 5 with a default HTTP config, so
            // ObjectHolder(3) ends up with kind 5.
            11, 17, 19, 21, 27 -> kind
            else -> 5
        }
    )

    /**
     * The flag is ignored and the payload starts as null, so every method that casts the payload
     * fails until payload is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Same kind as the default HTTP holder, but the config is built from the caller's options.
     */
    constructor(options: ClientOptions) : this(createHttpConfig(options), 5)

    /**
     * Only the data source is kept; the factory and configuration are dropped.
     */
    constructor(factory: TaggedFactory, dataSource: DataSource, configuration: Configuration) : this(dataSource, 18)

    constructor(lorveRiaApiService: LorveRiaApiService) : this(lorveRiaApiService, 12)

    constructor(favoriteApiService: FavoriteApiService) : this(favoriteApiService, 26)

    constructor(repository: PickupRepository, dependencies: Dependencies) : this(repository, 24)

    constructor(pickupApiService: PickupApiService) : this(pickupApiService, 22)

    constructor(context: Context) : this(ContextHolder(context), 20)

    constructor(list: ImmutableList<*>) : this(ImmutableList.copyOf(list), 10)

    override fun build(registry: LoaderRegistry): ResourceLoader = when (kind) {
        // Kind 25 builds an asset loader over an AssetManager payload and passes this holder to
        // it. Every other kind expects a DispatchHolder payload, such as the one kind 27 creates.
        25 -> AssetLoader(0, payload as AssetManager, this)
        else -> CachedLoader(payload as DispatchHolder)
    }

    override fun onSuccess() {
        // Completes the pending call with an empty location-updates response serialized to JSON
        // and a status of 0, 0, "success".
        val response = RouterResponse(
            JsonSerializer.getInstance().toJson(RequestLocationUpdatesResponse()),
            StatusInfo(0, 0, "success")
        )
        (payload as RequestUpdatesExTaskCall).onComplete(response)
    }

    @Throws(ChecksumException::class)
    fun correctErrors(codewordBytes: ByteArray, start: Int, dataCodewords: Int, ecCodewords: Int, mode: Int) {
        // Corrects a block in place, starting at start. Example: with 10 data and 10 EC codewords
        // in mode 1, codewords is 20 and divisor is 2. The even indices 0, 2, …, 18 fill a
        // 10-entry array, which is corrected with 5 EC codewords. Mode 2 takes the odd indices
        // instead.
        val codewords = dataCodewords + ecCodewords
        // Mode 0 corrects all codewords, otherwise only every second one (odd or even).
        val divisor = if (mode == 0) 1 else 2
        val codewordsInts = IntArray(codewords / divisor)
        for (i in 0 until codewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking with 0xFF turns the signed byte into 0..255, the range the corrector
                // expects.
                codewordsInts[i / divisor] = codewordBytes[i + start].toInt() and 0xFF
            }
        }
        try {
            (payload as ErrorCorrector).correct(ecCodewords / divisor, codewordsInts)
        } catch (ex: ReedSolomonException) {
            // Any Reed-Solomon failure becomes the checksum exception, and the original cause is
            // not attached.
            throw ChecksumException.getChecksumInstance()
        }
        // Only data positions are written back; the EC bytes in the array keep their uncorrected
        // values.
        for (i in 0 until dataCodewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordBytes[i + start] = codewordsInts[i / divisor].toByte()
            }
        }
    }

    override fun create(): Any {
        // Expects a JobComponents payload and passes its four executors, two listeners and pool
        // into a new EngineTask, casting each field to the type the task needs.
        val components = payload as JobComponents
        val diskCacheExecutor = components.diskCacheExecutor as TaskExecutor
        val jobListener = components.jobListener as b_2
        val resourceListener = components.resourceListener as b_2
        val sourceExecutor = components.sourceExecutor as TaskExecutor
        val sourceUnlimitedExecutor = components.sourceUnlimitedExecutor as TaskExecutor
        val animationExecutor = components.animationExecutor as TaskExecutor
        val pool = components.pool as JobPool
        return EngineTask(
            diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor,
            jobListener, resourceListener, pool
        )
    }

    fun getStore(): ValueStore {
        return payload as ValueStore
    }

    override fun onFormatChanged() {
        val period = payload as RtspPeriod
        // The work is posted to the period's handler, so it runs on that handler's thread rather
        // than on the caller's thread.
        period.handler.post(PeriodTask(period, 1))
    }

    fun createHttpClient(request: HttpRequest?): c_2 {
        // Combines the request with the payload configuration, such as one built by
        // createHttpConfig.
        return c_2(request, payload as a_2)
    }

    fun applyZoom(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = payload as zoom.ZoomAttacher
        // Zooming in stops once the scale reaches maxScale, while zooming out always applies. With
        // scale 3 and maxScale 3, a factor of 1.1 is skipped and 0.9 is applied around the focus
        // point.
        if (attacher.getScale() < attacher.maxScale || scaleFactor < 1.0f) {
            attacher.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.checkAndDisplayMatrix()
        }
    }

    fun onRequestFailed(message: String?, cause: IOException?) {
        // The cause is attached only when one is given. The resulting error is stored on the
        // period instead of being thrown.
        val error = if (cause == null) IOException(message) else IOException(message, cause)
        (payload as RtspPeriod).preparationError = error
    }

    override fun onResponse(response: RouterResponse?) {
        (payload as RequestUpdatesExTaskCall).doExecute(response)
    }

    /**
     * Ignores both payload and kind, and builds the fetcher only from the arguments.
     */
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> = k_2(manager, path, 1)

    fun loadProviders() {
        val loader = payload as PluginServiceLoader
        @Suppress("UNCHECKED_CAST")
        val productPaths = loader.productPaths as LinkedHashMap<Int, List<String>>
        // The path table is filled from ProductId only while it is empty, so later calls reuse
        // what the first successful pass stored.
        if (productPaths.isEmpty()) {
            val declaredFields = ProductId::class.java.declaredFields
            try {
                for (field in declaredFields) {
                    val annotation = field.getAnnotation(ProviderPaths::class.java)
                    val name = field.name
                    // The loop stops at the first field that is not an Int or lacks the
                    // annotation, rather than skipping it, so later fields are not read. An empty
                    // or null path list stops it the same way.
                    if (field.get(name) !is Int || annotation == null) {
                        break
                    }
                    val paths = annotation.paths
                    if (paths == null || paths.isEmpty()) {
                        break
                    }
                    if (field.get(name) is Int) {
                        productPaths[field.get(name) as Int] = Arrays.asList(*paths)
                    }
                }
            } catch (e: IllegalAccessException) {
                Logger.error("PluginServiceLoader", "parserProductId")
            }
        }
        val providers = ArrayList<Any?>()
        // Only the class names registered under product id 102 are loaded.
        val classNames = productPaths[102]
        if (classNames != null && !classNames.isEmpty()) {
            for (className in classNames) {
                @Suppress("UNCHECKED_CAST")
                val cache = loader.providers as LinkedHashMap<String, Any?>
                // Instances are cached by class name. A failed load stores null, which the next
                // call sees as absent, so it tries again.
                var provider = cache[className]
                if (provider == null) {
                    var providerClass: Class<*>?
                    try {
                        providerClass = Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        Logger.error("PluginServiceLoader", "Provider $className not found")
                        providerClass = null
                    }
                    val serviceType = loader.serviceType as Class<*>
                    if (providerClass != null && !serviceType.isAssignableFrom(providerClass)) {
                        Logger.error("PluginServiceLoader", "Provider $className not a subtype")
                    }
                    if (providerClass != null) {
                        try {
                            // newInstance needs an accessible no-argument constructor. Its two
                            // reflective failures are logged and leave provider null.
                            provider = serviceType.cast(providerClass.newInstance())
                        } catch (e: IllegalAccessException) {
                            Logger.error("PluginServiceLoader", "Provider" + className + " IllegalAccessException ")
                        } catch (e: InstantiationException) {
                            Logger.error("PluginServiceLoader", "Provider" + className + " InstantiationException ")
                        }
                    }
                    cache[className] = provider
                }
                providers.add(provider)
            }
        }
        if (providers.isEmpty()) {
            return
        }
        val iterator = providers.iterator()
        if (iterator.hasNext()) {
            iterator.next()!!.javaClass
            throw ClassCastException()
        }
    }

    override fun onLoadCanceled(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    override fun seekMap(seekIndex: SeekIndex) {
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: SourceInputStream): Any {
        try {
            val parser = (payload as XmlPullParserFactory).newPullParser()
            parser.setInput(inputStream, null)
            return ManifestParser(uri.toString()).parse(parser) as Manifest
        } catch (e: XmlPullParserException) {
            throw ParserException.b(null, e)
        }
    }

    override fun endTracks() {
        val period = payload as RtspPeriod
        // Posts the same task as onFormatChanged, but with 0 instead of 1.
        period.handler.post(PeriodTask(period, 0))
    }

    override fun onLoadCompleted(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        when (kind) {
            8 -> {
                val loadTask = task as RtpLoadTask
                val period = payload as RtspPeriod
                // If data was buffered, only the wrapper whose task finished is canceled, matched
                // by task identity. If no wrapper matches, nothing happens.
                if (period.getBufferedPositionUs() != 0L) {
                    for (i in 0 until period.loaderWrappers.size) {
                        val wrapper = period.loaderWrappers[i] as TrackLoaderWrapper
                        if (wrapper.loadInfo.loadTask === loadTask) {
                            wrapper.cancelLoad()
                            return
                        }
                    }
                    return
                }
                // With nothing buffered and the session not yet on TCP, the session is reopened
                // and the loaders are restarted. Because isUsingRtpTcp is set at the end, this
                // happens at most once, and later zero-position completions do nothing.
                if (!period.isUsingRtpTcp) {
                    // Reconnect the session and restart every loader over TCP.
                    val client = period.rtspClient
                    try {
                        client.close()
                        val channel = MessageChannel(MessageListener(client))
                        client.messageChannel = channel
                        channel.open(client.getSocket(client.uri))
                        // Clearing the session id and authentication state makes the reopened
                        // channel start a new session from scratch.
                        client.sessionId = null
                        client.receivedAuthorizationRequest = false
                        client.authenticationInfo = null
                    } catch (e: IOException) {
                        (client.listener.payload as RtspPeriod).playbackException =
                            RtspMediaSource.RtspPlaybackException(e)
                    }
                    // One factory instance is shared by all the replacement wrappers.
                    val fallbackFactory = TaggedFactory(8)
                    val loaderWrappers = period.loaderWrappers
                    val newLoaderWrappers = ArrayList<TrackLoaderWrapper>(loaderWrappers.size)
                    val selectedLoadInfos = period.selectedLoadInfos
                    val newSelectedLoadInfos = ArrayList<TrackLoadInfo>(selectedLoadInfos.size)
                    for (i in 0 until loaderWrappers.size) {
                        val wrapper = loaderWrappers[i] as TrackLoaderWrapper
                        // A canceled wrapper stays as it is at its index. A live one is replaced
                        // by a new, already started wrapper for the same track and index, and its
                        // selection moves to the new load info.
                        if (!wrapper.canceled) {
                            val loadInfo = wrapper.loadInfo
                            val newWrapper = TrackLoaderWrapper(period, loadInfo.mediaTrack, i, fallbackFactory)
                            newLoaderWrappers.add(newWrapper)
                            newWrapper.startLoading()
                            if (selectedLoadInfos.contains(loadInfo)) {
                                newSelectedLoadInfos.add(newWrapper.loadInfo)
                            }
                        } else {
                            newLoaderWrappers.add(wrapper)
                        }
                    }
                    // The old list is copied before loaderWrappers is cleared in place; the copy
                    // is what lets the old loaders be canceled after the swap.
                    val oldLoaderWrappers = ImmutableList.copyOf(loaderWrappers)
                    loaderWrappers.clear()
                    loaderWrappers.addAll(newLoaderWrappers)
                    selectedLoadInfos.clear()
                    selectedLoadInfos.addAll(newSelectedLoadInfos)
                    // The old loaders are canceled only after both lists hold the replacements.
                    for (i in 0 until oldLoaderWrappers.size) {
                        (oldLoaderWrappers[i] as TrackLoaderWrapper).cancelLoad()
                    }
                    period.isUsingRtpTcp = true
                }
            }
            else -> {
            }
        }
    }

    override fun construct(): Any? {
        return when (kind) {
            // Kind 1 allocates the class without running any constructor.
            1 -> {
                val type = payload as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            2 -> {
                val type = payload as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                // Kind 2 needs a parameterized type whose first argument is a Class. For example,
                // EnumMap<Color, String> yields an EnumMap keyed by Color, while a raw EnumMap or
                // a type-variable argument throws.
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                @Suppress("UNCHECKED_CAST")
                EnumMap<Nothing, Any?>(elementType as Class<Nothing>)
            }
            else -> {
                // Any other kind calls the payload's no-argument constructor.
                val constructor = payload as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The target exception is unwrapped, so the constructor's own failure becomes
                    // the cause.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val recordSupport: RecordSupport = ReflectionUtils.recordSupport
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    override fun onLoadError(
        task: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): RetryDecision {
        when (kind) {
            8 -> {
                val loadTask = task as RtpLoadTask
                val period = payload as RtspPeriod
                // Before preparation, the error is only recorded and the load is not retried.
                if (!period.prepared) {
                    period.preparationError = error
                } else if (error.cause is BindException) {
                    // The counter increments after the comparison, so bind failures retry when it
                    // reads 0, 1 and 2. That allows three retries, and the fourth failure gives
                    // up.
                    if (period.portBindingRetryCount++ < 3) {
                        return LoadScheduler.RETRY
                    }
                } else {
                    // Any other error during playback is recorded with the track's URI.
                    period.playbackException =
                        RtspMediaSource.RtspPlaybackException(loadTask.mediaTrack.uri.toString(), error)
                }
                return LoadScheduler.DONT_RETRY
            }
            else -> {
                // Other kinds expect a MessageChannel payload, and they never retry.
                val channel = payload as MessageChannel
                if (!channel.closed) {
                    val listener: MessageListener = channel.messageListener
                }
                return LoadScheduler.DONT_RETRY
            }
        }
    }

    override fun track(id: Int, type: Int): SampleOutput {
        // The id indexes loaderWrappers directly and type is ignored, so an id outside the list
        // throws.
        val wrapper = (payload as RtspPeriod).loaderWrappers[id] as TrackLoaderWrapper
        return wrapper.sampleQueue
    }

    override fun onChange() {
        when (kind) {
            // Kind 28 reads a login binding and every other kind reads a reset-password binding.
            // In both cases the input text goes to the view model's enteredText through k. A
            // missing view model or enteredText means the text is silently not passed on.
            28 -> {
                val binding: LoginBinding = payload as LoginBindingImpl
                val text = TextAdapters.getText(binding.inputField)
                val viewModel: LoginViewModel? = binding.viewModel
                if (viewModel != null) {
                    val enteredText: I_2? = viewModel.enteredText
                    if (enteredText != null) {
                        enteredText.k(text)
                    }
                }
            }
            else -> {
                val binding: ResetPasswordBinding = payload as ResetPasswordBindingImpl
                val text = TextAdapters.getText(binding.inputField)
                val viewModel: ResetPasswordViewModel? = binding.viewModel
                if (viewModel != null) {
                    val enteredText: I_2? = viewModel.enteredText
                    if (enteredText != null) {
                        enteredText.k(text)
                    }
                }
            }
        }
    }

    companion object {
        private fun createPayload(kind: Int): Any = when (kind) {
            // Kind 11 builds the corrector that correctErrors uses. Kind 17 builds the store
            // returned by getStore. Kind 21 builds the parser factory that parse uses.
            11 -> ErrorCorrector(FieldTables.MAXICODE_FIELD)
            17 -> ValueStore()
            19 -> ArrayDeque<Any>()
            21 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            27 -> DispatchHolder(19)
            else -> {
                // The default branch makes sure startup has run before it builds the HTTP
                // configuration.
                Startup.ensureInitialized()
                createHttpConfig(ClientOptions())
            }
        }

        private fun createHttpConfig(options: ClientOptions): a_2 {
            val config = a_2()
            val interceptorsEnabled = options.interceptorsEnabled
            val trailingInterceptorEnabled = options.trailingInterceptorEnabled
            val extraInterceptorEnabled = options.extraInterceptorEnabled
            // The caller's interceptor list is reused and appended to directly. A new list with
            // capacity 8 is made only when the caller gave none.
            config.a = options.interceptors
            if (config.a == null) {
                config.a = ArrayList(8)
            }
            // When interceptors are enabled, they are appended in a fixed order:
            // TaggedInterceptor(2), then the counting one reset to 0, then TaggedInterceptor(0).
            // When interceptors are disabled, the two other flags have no effect.
            if (interceptorsEnabled) {
                val interceptors = config.a
                interceptors.add(TaggedInterceptor(2))
                if (extraInterceptorEnabled) {
                    val counting = CountingInterceptor()
                    counting.count = 0
                    interceptors.add(counting)
                }
                if (trailingInterceptorEnabled) {
                    interceptors.add(TaggedInterceptor(0))
                }
            }
            Logger.setUp()
            val builder = ClientBuilder()
            builder.connectionPool = a_2.d
            // Failed connections are not retried by the client.
            builder.retryOnConnectionFailure = false
            val http11 = Protocol.HTTP_1_1
            // HTTP/2 is listed first with HTTP/1.1 as fallback. The checks below follow OkHttp's
            // rules for a protocol list, and this fixed list passes all of them.
            val protocols = Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, http11))
            val protocolsCopy = protocols.toMutableList<Protocol?>()
            val priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
            if (!protocolsCopy.contains(priorKnowledge) && !protocolsCopy.contains(http11)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocolsCopy")
            }
            if (protocolsCopy.contains(priorKnowledge) && protocolsCopy.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocolsCopy")
            }
            if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocolsCopy")
            }
            if (protocolsCopy.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            // SPDY_3 is removed from the list before it is stored.
            protocolsCopy.remove(Protocol.SPDY_3)
            protocolsCopy.equals(builder.protocols)
            builder.protocols = Collections.unmodifiableList(protocolsCopy)
            // Connect, write and read timeouts are all 10 seconds; the write timeout takes the
            // value returned by checkDuration.
            val timeout = 10000L
            val unit = TimeUnit.MILLISECONDS
            builder.connectTimeout(timeout, unit)
            builder.writeTimeoutMillis = Durations.checkDuration("timeout", timeout, unit)
            builder.readTimeout(timeout, unit)
            config.c = HttpClient(builder)
            return config
        }
    }
}
