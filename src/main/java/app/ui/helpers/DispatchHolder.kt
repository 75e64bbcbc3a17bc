/*
 * Holds one Int kind code and one untyped `received` object, and answers many single-method
 * callback interfaces by casting `received` to whatever each method needs and delegating to it.
 * Each constructor fixes `type` and fills `received` with one of: a converter, cache or byte
 * buffer chosen by kind; a caller-supplied object; a chain of lazy singleton providers; a source
 * parameter; or a read-only map copy. placeAt, refreshIfStale and execute also branch on `type`,
 * so a holder only works through the methods that match how it was built, and other methods fail
 * at their cast.
 */
package app.ui.helpers

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import app.common.UpdateCallback
import app.compat.ObjectHolder
import app.databinding.ForgetPasswordBinding
import app.databinding.ForgetPasswordBindingImpl
import app.databinding.LoginBinding
import app.databinding.LoginBindingImpl
import app.databinding.ResetPasswordBinding
import app.databinding.ResetPasswordBindingImpl
import app.ui.text.BaseSource
import app.ui.text.ValueSource
import asn1.EncodableObject
import bindings.ChangeListener
import callparams.ContextParameter
import callparams.ExtraParameter
import callparams.SourceParameter
import callparams.TargetParameter
import cancellation.CancelCallback
import channels.ChannelHolder
import classloading.ClassLoading
import com.google.gson.JsonIOException
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestLocationUpdatesTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import com.velvevex.common.dialog.versioncontroll.VersionControllDialogFragment
import composite.CompositeFactory
import credentials.CredentialExecutor
import promotions.LazyProvider
import promotions.SingletonProviders
import drawing.DrawContext
import encoders.Encoder
import encoders.EncoderOptions
import executors.TaskExecutor
import finder.ClassLookupResult
import geometry.Offsets
import geometry.Sizes
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import json.JsonSupport
import loaders.AssetFetcherFactory
import loaders.AssetUriLoader
import loaders.ConverterLoader
import loaders.MaintenanceFailure
import loaders.ModelCache
import loaders.ModelConverter
import loaders.ModelLoader
import loaders.MultiModelLoaderFactory
import loaders.UriFetcherFactory
import loaders.UriLoader
import logging.LocationLogger
import menus.CascadingPopup
import menus.HoverRunnable
import menus.MenuBuilder
import menus.MenuEntry
import menus.ShownMenuInfo
import modules.ModuleProvider
import names.ClassId
import nlp.NlpClient
import pool.ByteArrayPool
import popupmenu.MenuHoverListener
import reflection.ReflectClasses
import resources.ResourceFactory
import routing.RouterCallback
import runnables.IndexedRunnable
import sizing.SizeFactory
import tasks.CancellableTask
import updates.UpdateResult
import wrapping.WrappedFactory

class DispatchHolder : com.google.gson.internal.f_2, RouterCallback, ResourceFactory, UpdateCallback,
    MaintenanceFailure, AssetFetcherFactory, Encoder, UriFetcherFactory, CancelCallback, MenuHoverListener,
    ChangeListener {

    /**
     * Kind code fixed by the constructor; placeAt, refreshIfStale and execute read it to decide
     * how to treat `received`, and nothing checks that the two agree.
     */
    @JvmField
    val type: Int

    @JvmField
    var received: Any? = null

    constructor(kind: Int) {
        type = kind
        // Kind 18 gets ModelConverter(7), which placeAt wraps for the same kind, and kind 19 gets
        // ModelCache(500L); every other kind gets an empty ByteArrayOutputStream that
        // writeCertificate, writeBytes and writeInt append to.
        received = when (kind) {
            18 -> ModelConverter(7)
            19 -> ModelCache(500L)
            else -> ByteArrayOutputStream()
        }
    }

    constructor(kind: Int, flag: Boolean) {
        type = kind
    }

    constructor(receiver: Any?, kind: Int) {
        type = kind
        received = receiver
    }

    /**
     * Builds a provider chain under kind 0, in an order fixed by its inputs: the module feeds two
     * ComponentProviders (1 and 0), the DrawContext uses the first, the CompositeFactory joins the
     * draw provider and the second, and the WrappedFactory provider becomes `received`.
     */
    constructor(config: ComponentConfig) {
        type = 0
        val module = ModuleProvider(config, 29)
        val firstProvider: LazyProvider = SingletonProviders.of(ComponentProvider(module, 1))
        val drawProvider: LazyProvider = SingletonProviders.of(DrawContext(3, module, firstProvider))
        val secondProvider: LazyProvider = SingletonProviders.of(ComponentProvider(module, 0))
        val compositeProvider: LazyProvider = SingletonProviders.of(CompositeFactory(drawProvider, 10, secondProvider, module))
        received = SingletonProviders.of(WrappedFactory(compositeProvider))
    }

    constructor(source: SourceParameter, target: TargetParameter, context: ContextParameter, extra: ExtraParameter) {
        type = 14
        received = source
    }

    constructor(valueSource: ValueSource) {
        type = 2
        // The HashMap copy detaches the map from valueSource, so later changes there do not show
        // here, and the wrapper rejects writes.
        received = Collections.unmodifiableMap(HashMap(valueSource.values))
    }

    /**
     * Picks the loader by kind and ignores p: 17 reads through the stored AssetManager, 18 wraps
     * the stored ModelConverter, and any other kind gets a UriLoader handed this holder.
     */
    override fun placeAt(p: MultiModelLoaderFactory): ModelLoader {
        return when (this.type) {
            17 -> AssetUriLoader(0, this.received as AssetManager, this)
            18 -> ConverterLoader(this.received as ModelConverter, 1)
            else -> UriLoader(this)
        }
    }

    /**
     * Kind 4 completes the stored task call at once with status 0, 0 and "success"; every other
     * kind treats `received` as an NlpClient and queues a request only when its cache is
     * unavailable.
     */
    override fun refreshIfStale() {
        when (this.type) {
            4 -> {
                val locationResult = JsonSupport.instance().toJson(RequestLocationUpdatesResponse())
                (this.received as RequestLocationUpdatesTaskCall).onComplete(RouterResponse(locationResult, StatusInfo(0, 0, "success")))
                return
            }

            else -> {
                if (!(this.received as NlpClient).cacheAvailable) {
                    LocationLogger.log("NLPClient", "isCacheAvailable is false, do request")
                    // Each call that finds no cache queues another IndexedRunnable with this
                    // holder and index 15, so repeated calls queue repeated requests.
                    TaskExecutor.INSTANCE.execute(IndexedRunnable(this, 15))
                }
            }
        }
    }

    override fun incrementTearDownLatch() {
        (this.received as CancellableTask).cancel()
    }

    override fun createEngineResource(): Any {
        val holder = this.received as CredentialExecutor
        return com.bumptech.glide.load.engine.a_2(holder.channelHolder as ChannelHolder, holder.objectHolder as ObjectHolder)
    }

    /**
     * Copies the whole InputStream into file through a 65536-byte buffer borrowed from the
     * ByteArrayPool in `received`; options is not read. Returns true once the file is written and
     * closed, false when opening, reading, writing or closing throws IOException, and rethrows any
     * other throwable. Each path closes the stream if it was opened and returns the buffer to the
     * pool.
     */
    override fun toTextView(any: Any?, file: File?, options: EncoderOptions?): Boolean {
        var outputStream: OutputStream? = null
        val input = any as InputStream?
        val pool = this.received as ByteArrayPool?
        val buffer = pool!!.acquire(65536, ByteArray::class.java) as ByteArray?
        try {
            try {
                // An unopenable file throws FileNotFoundException, an IOException, so the result
                // is false; a null file throws NullPointerException and is rethrown instead.
                outputStream = FileOutputStream(file)
                while (true) {
                    // read returns -1 only at end of stream; e.g. a 150000-byte input read in full
                    // chunks takes 65536, 65536 and 18864 bytes before -1.
                    val read = input!!.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // Only `read` bytes are written, because the tail of the reused buffer still
                    // holds bytes from the previous pass or from the pool.
                    outputStream.write(buffer, 0, read)
                }
                outputStream.close()
                pool.release(buffer)
                return true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e2: IOException) {
                    }
                }
                pool.release(buffer)
                return false
            }
        } catch (th: Throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e3: IOException) {
                }
            }
            pool.release(buffer)
            throw th
        }
    }

    /**
     * Drops every pending callback posted with menu n as token, which includes the delayed
     * HoverRunnable that addCallback posts for that menu.
     */
    override fun cancelStartAnimation(n: MenuBuilder, p: MenuEntry) {
        (this.received as CascadingPopup).handler.removeCallbacksAndMessages(n)
    }

    override fun onUpdateReady(updateInfo: UpdateResult?) {
        val dialog = this.received as VersionControllDialogFragment
        // Opens the store only when an update is required and updateInfo is non-null with a
        // payload status other than 2; a null payload gives a null status, which counts as not 2.
        if (dialog.getViewModel().updateRequired && updateInfo != null && (updateInfo.payload as FilterDetailAdapter?)?.status != 2) {
            dialog.openStore()
        }
    }

    override fun loadGradient() {
        val fragment = this.received as VersionControllDialogFragment
        if (fragment.getViewModel().updateRequired) {
            fragment.openStore()
        }
    }

    override fun draw(uri: Uri?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(this.received as ContentResolver, uri, 1)
    }

    override fun addComModuleBlock(routerResponse: RouterResponse) {
        (this.received as RequestLocationUpdatesTaskCall).doExecute(routerResponse)
    }

    /**
     * Uses only its arguments, never `received`, so it works on a holder of any kind.
     */
    override fun set(assetManager: AssetManager, string: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(assetManager, string, 0)
    }

    /**
     * Appends to the buffer from the one-Int constructor; any exception, including a failed cast
     * of `received`, is rethrown as RuntimeException keeping message and cause.
     */
    fun writeCertificate(encodable: EncodableObject) {
        try {
            (this.received as ByteArrayOutputStream).write(encodable.encoded)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    fun writeBytes(bytes: ByteArray?) {
        try {
            (this.received as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * Clears every pending callback, finds n among the shown menus by identity, and if it is found
     * posts a HoverRunnable 200 ms ahead with n as token so cancelStartAnimation can remove it;
     * when n is not shown nothing is scheduled.
     */
    override fun addCallback(n: MenuBuilder, p: MenuEntry) {
        val callback = this.received as CascadingPopup
        // A null token removes callbacks for all tokens, so only the newest hover from this method
        // stays pending.
        callback.handler.removeCallbacksAndMessages(null)
        val arrayList = callback.showingMenus
        val size = arrayList.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (n === (arrayList[i] as ShownMenuInfo).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        // E.g. three shown menus with n at index 1 give i = 2 and the third entry as next; with n
        // last, next is null.
        i++
        // the menu shown after the hovered one, if any
        val next: ShownMenuInfo? = if (i < arrayList.size) arrayList[i] as ShownMenuInfo else null
        callback.handler.postAtTime(HoverRunnable(this, next, p, n, 0), n, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Loads the class named by classId with the stored ClassLoader. The package name and a dot are
     * prefixed unless the package is the root. Returns null when tryLoadClass or
     * ReflectClasses.create gives null; otherwise it wraps the reflected class with the constant
     * 14.
     */
    fun findKotlinClass(classId: ClassId): ClassLookupResult? {
        val relativeName: String = kotlin.text.c_2.G(classId.getRelativeClassName().asString(), '.', '$')
        val str: String = if (classId.getPackageFqName().isRoot()) relativeName else classId.getPackageFqName().toString() + "." + relativeName
        val loadClass: Class<*>? = ClassLoading.tryLoadClass(str, this.received as ClassLoader)
        if (loadClass != null) {
            val reflectJavaClass = ReflectClasses.create(loadClass)
            if (reflectJavaClass != null) {
                return ClassLookupResult(reflectJavaClass, 14)
            }
        }
        return null
    }

    /**
     * Shrinks the drawing size by the four margins and moves the origin to (left, top). E.g.
     * 100×80 with left 10, top 5, right 20 and bottom 15 becomes 70×60 with the canvas moved by
     * (10, 5). Margins wider than the size throw before anything changes.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = this.received as DrawContext
        val canvas = drawContext.canvas()
        val newSize = SizeFactory.create(
            Sizes.width(drawContext.size()) - (right + left),
            Sizes.height(drawContext.size()) - (bottom + top)
        )
        // Written as !(x >= 0) so that a NaN, e.g. from a NaN margin, also throws.
        if (!(Sizes.width(newSize) >= 0.0f) || !(Sizes.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.setSize(newSize)
        canvas.translate(left, top)
    }

    /**
     * Scales about pivot by moving it to the origin, scaling, then moving back. E.g. with pivot
     * (50, 50) and scale 2, (50, 50) stays put and (60, 50) lands at (70, 50).
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (this.received as DrawContext).canvas()
        canvas.translate(Offsets.x(pivot), Offsets.y(pivot))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Offsets.x(pivot), -Offsets.y(pivot))
    }

    fun translate(dx: Float, dy: Float) {
        (this.received as DrawContext).canvas().translate(dx, dy)
    }

    /**
     * Creates an empty EnumSet for the element class of the stored Type, e.g. EnumSet<Color> gives
     * EnumSet.noneOf(Color::class.java). A raw type, or an argument such as a wildcard that is not
     * a Class, throws JsonIOException.
     */
    override fun s(): Any {
        val enumSetType = this.received as Type
        if (enumSetType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
        }
        val elementType = enumSetType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
        }
        // The cast only satisfies noneOf's bound; a Class that is not an enum makes noneOf throw
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Appends value big-endian as four bytes, each write keeping the low 8 bits: 0x01020304 writes
     * 01 02 03 04 and -1 writes FF four times. A null `received` throws unwrapped, unlike
     * writeBytes.
     */
    fun writeInt(value: Int) {
        val byteArrayOutputStream = this.received as ByteArrayOutputStream?
        byteArrayOutputStream!!.write((value ushr 24).toByte().toInt())
        byteArrayOutputStream.write((value ushr 16).toByte().toInt())
        byteArrayOutputStream.write((value ushr 8).toByte().toInt())
        byteArrayOutputStream.write(value.toByte().toInt())
    }

    /**
     * Copies one field's text into its view model's LiveData via k: kind 23 the forgot-password
     * email, 24 the login password, and any other kind the reset confirm-password field. A null
     * view model or LiveData makes the ?. chain skip the call.
     */
    override fun execute() {
        when (this.type) {
            23 -> {
                val viewDataBinding2: ForgetPasswordBinding = this.received as ForgetPasswordBindingImpl
                val text = BaseSource.textOf(viewDataBinding2.emailInput)
                viewDataBinding2.forgetPasswordViewModel?.emailLiveData?.k(text)
                return
            }

            24 -> {
                val viewDataBinding3: LoginBinding = this.received as LoginBindingImpl
                val text = BaseSource.textOf(viewDataBinding3.passwordInput)
                viewDataBinding3.loginViewModel?.liveData?.k(text)
                return
            }

            else -> {
                val viewDataBinding4: ResetPasswordBinding = this.received as ResetPasswordBindingImpl
                val text = BaseSource.textOf(viewDataBinding4.confirmPasswordInput)
                viewDataBinding4.resetPasswordViewModel?.confirmPasswordLiveData?.k(text)
                return
            }
        }
    }
}
