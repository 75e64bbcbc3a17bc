// EmptyList and the kotlin-reflect implementation classes are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.binding2

import adapters.AppEventsState
import adapters.TextBinding

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.SparseArray
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import annotations.AnnotationsModel

import bindinglisteners.InverseBindingCallback

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.velvevex.repository.data.checkout.source.remote.CheckoutApiService
import com.velvevex.repository.model.dto.AddAdressDto
import com.telvonia.v2.embroidery.data.source.remote.EmbroideryApiService
import com.telvonia.v2.search.data.source.remote.SearchApiService

import coordinator.CoordinatorParams

import crashshield.CrashShield

import dashindex.SegmentIndex
import dashmodel.RangedUriModel

import defaults.DefaultState

import descriptorimpl.ClassModel
import descriptorimpl.ConstructorModel
import descriptorimpl.PackageFragmentModel
import descriptorimpl.PropertyGetterModel
import descriptorimpl.PropertyModel
import descriptorimpl.PropertySetterModel
import descriptorimpl.ReceiverParameterModel
import descriptorimpl.ValueParameterModel
import descriptorimpl.VariableModel
import descriptors.ClassDeclaration
import descriptors.ClassifierDeclaration
import descriptors.DeclarationVisibility
import descriptors.DeclarationVisitor
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDeclaration

import fbsdk.SdkContext

import fonts.ApplyFontCallback

import functions.FunctionModel

import graphs.NeighborProvider

import handlers.MainThreadCallback

import hmslog.HmsLog

import java.util.Arrays

import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

import layoutbounds.BoundsCheckCallback
import layoutbounds.ChildLayoutParams

import loaders.PositionedLoader

import logutil.LogFormatter

import names.NameModel

import objects.ObjectEquality

import providers.ValueHolder

import reflection.DeclarationContainer

import referrer.ReferrerCallback

import roomcheck.ValidationResult

import roomschema.ColumnSpec
import roomschema.IndexSpec
import roomschema.TableSpec

import scatter.ScatterDefaults
import scatter.ScatterMapStore
import scatter.ScatterSetStore

import suppliers.ValueSupplier

import types.TypeModel

import windowinsets.InsetsCompat
import windowinsets.InsetsImpl
import windowinsets.InsetsListener
import windowinsets.ViewCompatState
import windowinsets.ViewFitting

/**
 * Wraps one untyped delegate and an integer kind, and implements many unrelated callback, loader,
 * visitor, builder and segment-index interfaces by casting that delegate to whatever type each
 * method needs. The secondary constructors pair each argument type with its own kind code, and
 * onChange, toString and the kind-only constructor branch on that code. Methods that cast the
 * delegate throw ClassCastException when it holds another type, except toString and the Bundle
 * helpers, which catch it. add, remove and removeScope keep a key-to-scope multimap in a
 * ScatterMapStore delegate, and the companion object builds and checks a four-table database
 * schema.
 */
class DelegateHolder(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    InverseBindingCallback,
    FunctionCopyBuilder,
    InstallReferrerStateListener,
    ApplyFontCallback,
    DeclarationVisitor,
    PositionedLoader,
    NeighborProvider,
    InsetsListener,
    BoundsCheckCallback,
    SegmentIndex,
    ValueSupplier {

    /**
     * Scripts are not handled: the visitor yields null for them, as it also does for classes,
     * package fragments, receiver and value parameters, variables, type parameters and type
     * aliases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun visitScript(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2, o: Any?): Any? {
        return null
    }

    /**
     * Copies the edited text from one of three dialog bindings back into its view model. Kinds 0
     * and 1 pick the first two bindings and every other kind falls to the else branch, so a new
     * kind with its own binding has to be listed before else. Nothing is written when the view
     * model or its target field is null, so an edit made before the view model is bound is
     * dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChange() {
        when (kind) {
            0 -> {
                val binding: AddFavoriteDialogBinding = delegate as AddFavoriteDialogBindingImpl
                // The text is read before the null checks, so it is fetched even when it ends up
                // unused.
                val string = TextBinding.getTextString(binding.nameInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val listName = viewModel.listName
                    if (listName != null) {
                        listName.k(string)
                    }
                }
            }
            1 -> {
                val binding: AddAddressDialogBinding = delegate as AddAddressDialogBindingImpl
                val string = TextBinding.getTextString(binding.lastNameInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    // For kind 1 only the DTO's last name is updated; other address fields are
                    // left as they are.
                    val dto: AddAdressDto? = viewModel.addressDto
                    if (dto != null) {
                        dto.setLName(string)
                    }
                }
            }
            else -> {
                val binding: NotifyMeDialogBinding = delegate as NotifyMeDialogBindingImpl
                val string = TextBinding.getTextString(binding.notifyInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val inputText = viewModel.inputText
                    if (inputText != null) {
                        inputText.k(string)
                    }
                }
            }
        }
    }

    /**
     * The segment index methods describe exactly one segment: number 0, starting at time 0,
     * lasting the whole period, with the delegate as its URL, so getSegmentNum is 0 for any time
     * and both segment counts are 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    /**
     * Every FunctionCopyBuilder setter in this class ignores its argument and returns this, so a
     * chained copy ends here and hands back the held delegate itself, cast to FunctionModel, as
     * the built function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(): FunctionDeclaration {
        return delegate as FunctionModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun setTypeParameters(parameters: EmptyList): FunctionCopyBuilder {
        return this
    }

    /**
     * Advances the delegate's array of loaders in rounds until no loader makes progress or none
     * has a next load position, and reports whether any loader made progress in any round.
     */
    @Suppress("UNCHECKED_CAST")
    override fun continueLoading(positionUs: Long): Boolean {
        // result collects progress over all rounds, while result2 covers only the current round.
        var result = false
        while (true) {
            val minNextCheck = getNextLoadPositionUs()
            // MIN_VALUE here means every loader reported MIN_VALUE, or the array is empty, so
            // there is nothing left to load.
            if (minNextCheck == Long.MIN_VALUE) {
                break
            }
            var result2 = false
            val loaders = delegate as Array<PositionedLoader>
            for (loader in loaders) {
                val aNextCheck = loader.getNextLoadPositionUs()
                // A loader is advanced when it holds the earliest next position, ties included, or
                // is already due at or before positionUs. Example: next positions 100, 200 and
                // MIN_VALUE with positionUs 150 give a minimum of 100; only the first loader runs,
                // the second waits because 200 > 150, and the third is skipped.
                if (aNextCheck == minNextCheck || (aNextCheck != Long.MIN_VALUE && aNextCheck <= positionUs)) {
                    val aChanged = loader.continueLoading(positionUs)
                    result2 = result2 or aChanged
                }
            }
            result = result or result2
            // A new round runs only after some loader made progress, since that can move the next
            // positions; a round without progress stops the loop instead of spinning.
            if (!result2) {
                break
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    /**
     * Returns the smallest next load position over all loaders, ignoring those that report
     * MIN_VALUE. Example: 300, MIN_VALUE and 120 give 120; all MIN_VALUE or an empty array leaves
     * MAX_VALUE untouched, which is turned into MIN_VALUE on return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getNextLoadPositionUs(): Long {
        var minNextCheck = Long.MAX_VALUE
        val loaders = delegate as Array<PositionedLoader>
        for (loader in loaders) {
            val aNextCheck = loader.getNextLoadPositionUs()
            if (aNextCheck != Long.MIN_VALUE) {
                minNextCheck = minNextCheck.coerceAtMost(aNextCheck)
            }
        }
        return if (minNextCheck == Long.MAX_VALUE) Long.MIN_VALUE else minNextCheck
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFirstSegmentNum(): Long {
        return 0
    }

    /**
     * Same minimum rule as getNextLoadPositionUs, applied to buffered positions: 500 and MIN_VALUE
     * give 500, and no usable value gives MIN_VALUE.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBufferedPositionUs(): Long {
        var minNextCheck = Long.MAX_VALUE
        val loaders = delegate as Array<PositionedLoader>
        for (loader in loaders) {
            val aNextCheck = loader.getBufferedPositionUs()
            if (aNextCheck != Long.MIN_VALUE) {
                minNextCheck = minNextCheck.coerceAtMost(aNextCheck)
            }
        }
        return if (minNextCheck == Long.MAX_VALUE) Long.MIN_VALUE else minNextCheck
    }

    /**
     * Forwards positionUs to every loader in array order with no filtering.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = delegate as Array<PositionedLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSegmentUrl(segmentNum: Long): RangedUriModel {
        return delegate as RangedUriModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    @Suppress("UNCHECKED_CAST")
    override fun setPreserveSourceElement(): FunctionCopyBuilder {
        return this
    }

    /**
     * Constructors, property getters and property setters are all treated as plain functions and
     * share visitFunction's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun visitConstructor(descriptor: ConstructorModel, o: Any?): Any? {
        return visitFunction(descriptor, o)
    }

    @Suppress("UNCHECKED_CAST")
    override fun visitPropertyGetter(descriptor: PropertyGetterModel, o: Any?): Any? {
        return visitFunction(descriptor, o)
    }

    @Suppress("UNCHECKED_CAST")
    override fun visitClass(descriptor: ClassModel, o: Any?): Any? {
        return null
    }

    /**
     * Lists the mapped neighbors of a class: one entry per supertype whose classifier resolves to
     * a class declaration that the delegate's f maps to a non-null value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getNeighbors(classDescriptor: Any?): Iterable<Any> {
        // classDescriptor has to be a ClassDeclaration; any other type throws here.
        val supertypes = (classDescriptor as ClassDeclaration).typeConstructor().supertypes()
        val list = ArrayList<Any>()
        for (supertype in supertypes as Iterable<TypeModel>) {
            val classifier: ClassifierDeclaration? = supertype.typeConstructor().declarationDescriptor()
            var mapped: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e_2? = null
            // The classifier's original is used, and only originals that are class declarations
            // reach f; a supertype with a null or non-class classifier adds nothing.
            val original: ClassifierDeclaration? = classifier?.original()
            val classDeclaration = original as? ClassDeclaration
            if (classDeclaration != null) {
                mapped = (delegate as kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2).f(classDeclaration)
            }
            // Null results from f are dropped, so the list can be shorter than the supertypes
            // while keeping their order.
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    override fun setKind(kind: Kind): FunctionCopyBuilder {
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun isExplicit(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    @Suppress("UNCHECKED_CAST")
    override fun setDispatchReceiverParameter(receiver: ReceiverParameterModel?): FunctionCopyBuilder {
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun getChildAt(position: Int): View {
        return (delegate as androidx.recyclerview.widget.b_2).v(position)
    }

    /**
     * A child's edges come from the delegate's measurements widened by its margins: with C
     * returning 40 and a topMargin of 8, the child starts at 32.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getChildStart(child: View): Int {
        val layoutParams = child.layoutParams as ChildLayoutParams
        return androidx.recyclerview.widget.b_2.C(child) - layoutParams.topMargin
    }

    /**
     * The end adds the bottom margin: z returning 200 with a bottomMargin of 12 gives 212.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getChildEnd(child: View): Int {
        val layoutParams = child.layoutParams as ChildLayoutParams
        return androidx.recyclerview.widget.b_2.z(child) + layoutParams.bottomMargin
    }

    /**
     * Stores new window insets on the CoordinatorLayout delegate and refreshes its drawing flag
     * and layout only when they differ from the stored ones.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val layout = delegate as CoordinatorLayout
        // Insets equal to the stored ones skip all updates, including the relayout.
        if (!ObjectEquality.equals(layout.n, insets)) {
            layout.n = insets
            // Only a top inset above 0 counts; for example a top inset of 24 sets o to true.
            val needsTopInset = insets.getSystemWindowInsetTop() > 0
            layout.o = needsTopInset
            // Drawing is disabled only when there is neither a top inset nor a background: top
            // inset 0 with no background gives setWillNotDraw(true), while a top inset of 24 or
            // any background keeps drawing on.
            layout.setWillNotDraw(!needsTopInset && layout.background == null)
            val impl: InsetsImpl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    val viewMap = ViewCompatState.viewMap
                    if (ViewFitting.getFitsSystemWindows(child) &&
                        (child.layoutParams as CoordinatorParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            // Any change of insets asks for a new layout so children are measured against them.
            layout.requestLayout()
        }
        // The same insets object is passed back whether or not anything changed.
        return insets
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParentStart(): Int {
        return (delegate as androidx.recyclerview.widget.b_2).I()
    }

    /**
     * The parent's end is o minus F, both taken from the delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getParentEnd(): Int {
        return (delegate as androidx.recyclerview.widget.b_2).o -
                (delegate as androidx.recyclerview.widget.b_2).F()
    }

    /**
     * A null Bundle is replaced by an empty one, so the Bundle helpers and toString find a Bundle
     * under kind 8 instead of failing on null.
     */
    constructor(bundle: Bundle?) : this(bundle ?: Bundle(), 8) {}

    /**
     * Each service or container constructor stores its argument under its own fixed kind; toString
     * reads kind 8 as a Bundle, so no other constructor should reuse 8.
     */
    constructor(apiService: EmbroideryApiService) : this(apiService, 21) {}

    constructor(apiService: SearchApiService) : this(apiService, 23) {}

    constructor(apiService: CheckoutApiService) : this(apiService, 14) {}

    constructor(container: DeclarationContainer) : this(container, 9) {}

    constructor(installReferrerClient: InstallReferrerClient, callback: ReferrerCallback) : this(installReferrerClient, 6) {}

    /**
     * The delegate starts null and each listed kind then gets its own empty store: kind 5 a
     * ScatterMapStore, which add, remove and removeScope require, kind 27 a SparseArray, kind 19 a
     * plain object, kind 28 stays null, and any unlisted kind gets a DefaultState.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            5 -> {
                val emptyGroup = ScatterDefaults.emptyGroup
                delegate = ScatterMapStore<Any?, Any?>()
            }
            19 -> {
                delegate = Any()
                Handler(Looper.getMainLooper(), MainThreadCallback(this, 1))
            }
            27 -> delegate = SparseArray<Any?>()
            28 -> {}
            else -> delegate = DefaultState()
        }
    }

    /**
     * Handles the install-referrer connection result, records it in the app-events shared
     * preferences, and closes the client connection afterwards.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // A holder that CrashShield reports as crashing skips the whole callback.
        if (CrashShield.isObjectCrashing(this)) return
        val referrerClient = delegate as InstallReferrerClient
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrerDetails: ReferrerDetails
                    try {
                        // Reading the referrer can throw RemoteException; the connection is then
                        // closed, any close error is ignored, and the method returns without
                        // setting is_referrer_updated.
                        referrerDetails = referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        /** Remote exception retrieving referrer url; will not log referrer data  */
                        try {
                            referrerClient.endConnection()
                        } catch (e2: Exception) {
                        }
                        return
                    }
                    val referrerUrl = referrerDetails.installReferrer
                    // The URL is saved under install_referrer only when it contains one of the two
                    // marker substrings; a null URL or any other URL skips this write.
                    if (referrerUrl != null &&
                        (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))
                    ) {
                        val appEventsValue = AppEventsState.value
                        SdkContext
                            .getApplicationContext()
                            .getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            )
                            .edit()
                            .putString("install_referrer", referrerUrl)
                            .apply()
                    }
                    // Any referrer read without error sets is_referrer_updated, even when the URL
                    // itself was not saved.
                    SdkContext
                        .getApplicationContext()
                        .getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
                // FEATURE_NOT_SUPPORTED also sets is_referrer_updated; other response codes write
                // nothing but still reach the close below.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> SdkContext
                    .getApplicationContext()
                    .getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }
            // The connection is closed after every handled response code, and close failures are
            // swallowed.
            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
            }
        } catch (throwable: Throwable) {
            // Anything else thrown inside goes to CrashShield instead of propagating to the
            // referrer client.
            CrashShield.handleThrowable(this, throwable)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Applies an explicitly given typeface to the delegate's text helper.
     */
    override fun applyFont(typeface: Typeface?) {
        val textHelper = delegate as com.google.android.material.internal.b_2
        val fontRequest = textHelper.A
        // The pending font request is marked cancelled even when the typeface turns out to be
        // unchanged.
        if (fontRequest != null) {
            fontRequest.cancelled = true
        }
        // Kotlin != compares with equals, so only a typeface unequal to the stored one is stored
        // and followed by i(false); passing an equal one does nothing more.
        if (textHelper.y != typeface) {
            textHelper.y = typeface
            textHelper.i(false)
        }
    }

    /**
     * Picks one of six property wrappers from mutability and receiver count. The count adds 1 for
     * a dispatch receiver and 1 for an extension receiver, so it ranges from 0 to 2. Example: a
     * val extension property declared inside a class has both receivers, giving count 2 and
     * selecting p; a top-level var with no receivers gives 0 and selects h_2.
     */
    override fun visitProperty(descriptor: PropertyModel, o: Any?): Any? {
        val receiverCount =
            (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
                (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        // The delegate must be a DeclarationContainer, the same one visitFunction passes on.
        val container = delegate as DeclarationContainer
        return if (descriptor.isVar) {
            when (receiverCount) {
                0 ->
                    kotlin.reflect.jvm.internal.h_2(container, descriptor)
                1 -> kotlin.reflect.jvm.internal.i(container, descriptor)
                2 -> kotlin.reflect.jvm.internal.j_2(container, descriptor)
                else ->
                    throw KotlinReflectionInternalError(
                        "Unsupported property: $descriptor"
                    )
            }
        } else {
            when (receiverCount) {
                0 ->
                    kotlin.reflect.jvm.internal.n_2(container, descriptor)
                1 -> kotlin.reflect.jvm.internal.o_2(container, descriptor)
                2 ->
                    kotlin.reflect.jvm.internal.p(container, descriptor)
                else ->
                    throw KotlinReflectionInternalError(
                        "Unsupported property: $descriptor"
                    )
            }
        }
    }

    /**
     * Every function-like descriptor ends here, including constructors and accessors routed from
     * their own visit methods, and it is handed with the container to g_2.
     */
    override fun visitFunction(descriptor: FunctionDeclaration, o: Any?): Any? {
        return kotlin.reflect.jvm.internal.g_2(delegate as DeclarationContainer, descriptor)
    }

    override fun setHiddenToOvercomeSignatureClash(): FunctionCopyBuilder {
        return this
    }

    override fun visitPackageFragment(descriptor: PackageFragmentModel, o: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterModel, o: Any?): Any? {
        return null
    }

    override fun setDropOriginalInContainingParts(): FunctionCopyBuilder {
        return this
    }

    override fun setReturnType(type: TypeModel): FunctionCopyBuilder {
        return this
    }

    override fun setValueParameters(parameters: List<*>): FunctionCopyBuilder {
        return this
    }

    override fun setJustForTypeSubstitution(): FunctionCopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationsModel): FunctionCopyBuilder {
        return this
    }

    override fun setSignatureChange(): FunctionCopyBuilder {
        return this
    }

    override fun setVisibility(visibility: DeclarationVisibility): FunctionCopyBuilder {
        return this
    }

    override fun setOwner(owner: ClassDeclaration): FunctionCopyBuilder {
        return this
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): FunctionCopyBuilder {
        return this
    }

    override fun visitVariable(descriptor: VariableModel, o: Any?): Any? {
        return null
    }

    override fun setModality(modality: Modality): FunctionCopyBuilder {
        return this
    }

    override fun setName(name: NameModel): FunctionCopyBuilder {
        return this
    }

    override fun visitValueParameter(descriptor: ValueParameterModel, o: Any?): Any? {
        return null
    }

    override fun visitTypeParameter(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2, o: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2, o: Any?): Any? {
        return null
    }

    override fun visitPropertySetter(descriptor: PropertySetterModel, o: Any?): Any? {
        return visitFunction(descriptor, o)
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    companion object {
        /**
         * A single shared holder slot, null until assigned.
         */
        @JvmField
        var instance: DelegateHolder? = null

        /**
         * Compares the live schema of four tables with the expected one, table by table, and
         * returns a failed result naming the first table that differs, or success when all match.
         */
        @JvmStatic
        fun validateSchema(db: androidx.sqlite.db.framework.a_2): ValidationResult {
            // The map's initial capacity, 21, equals the number of columns put into it; the other
            // tables follow the same rule with 15, 4 and 3.
            val tokenColumns = HashMap<String, ColumnSpec>(21)
            // In every ColumnSpec here the first argument is 1 only for id, the table's primary
            // key, and the last flag is true exactly where createTables declares NOT NULL; for
            // TokenEntity that is only id.
            tokenColumns.put(
                "id",
                ColumnSpec(1, 1, "id", "INTEGER", null, true)
            )
            tokenColumns.put(
                "userId",
                ColumnSpec(0, 1, "userId", "TEXT", null, false)
            )
            tokenColumns.put(
                "personalizationId",
                ColumnSpec(0, 1, "personalizationId", "TEXT", null, false)
            )
            tokenColumns.put(
                "token",
                ColumnSpec(0, 1, "token", "TEXT", null, false)
            )
            tokenColumns.put(
                "refreshToken",
                ColumnSpec(
                    0,
                    1,
                    "refreshToken",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "dateOfBirth",
                ColumnSpec(
                    0,
                    1,
                    "dateOfBirth",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "phoneNumber",
                ColumnSpec(
                    0,
                    1,
                    "phoneNumber",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "email",
                ColumnSpec(0, 1, "email", "TEXT", null, false)
            )
            tokenColumns.put(
                "gender",
                ColumnSpec(0, 1, "gender", "TEXT", null, false)
            )
            tokenColumns.put(
                "firstName",
                ColumnSpec(
                    0,
                    1,
                    "firstName",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "lastName",
                ColumnSpec(
                    0,
                    1,
                    "lastName",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "tcNo",
                ColumnSpec(0, 1, "tcNo", "TEXT", null, false)
            )
            tokenColumns.put(
                "isNewsletterSubscribed",
                ColumnSpec(
                    0,
                    1,
                    "isNewsletterSubscribed",
                    "INTEGER",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "orderUrl",
                ColumnSpec(
                    0,
                    1,
                    "orderUrl",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "checkoutUrl",
                ColumnSpec(
                    0,
                    1,
                    "checkoutUrl",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "contactUsUrl",
                ColumnSpec(
                    0,
                    1,
                    "contactUsUrl",
                    "TEXT",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "magazaSMSNtf",
                ColumnSpec(
                    0,
                    1,
                    "magazaSMSNtf",
                    "INTEGER",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "magazaEmailNtf",
                ColumnSpec(
                    0,
                    1,
                    "magazaEmailNtf",
                    "INTEGER",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "marketSMSNtf",
                ColumnSpec(
                    0,
                    1,
                    "marketSMSNtf",
                    "INTEGER",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "marketEmailNtf",
                ColumnSpec(
                    0,
                    1,
                    "marketEmailNtf",
                    "INTEGER",
                    null,
                    false
                )
            )
            tokenColumns.put(
                "isPhoneValidated",
                ColumnSpec(
                    0,
                    1,
                    "isPhoneValidated",
                    "INTEGER",
                    null,
                    false
                )
            )
            // TokenEntity is expected to have empty foreign-key and index sets.
            val tokenForeignKeys = HashSet<Any>(0)
            val tokenIndices = HashSet<IndexSpec>(0)
            val tokenInfo = TableSpec(
                "TokenEntity",
                tokenColumns,
                tokenForeignKeys,
                tokenIndices
            )
            // The live table is read from db and compared with equals; the first mismatch returns
            // at once, so later tables are not checked.
            val tokenExisting = TableSpec.read(db, "TokenEntity")
            if (!tokenInfo.equals(tokenExisting)) {
                // The failure message lists the table, then the expected and the found spec, each
                // on its own line.
                return ValidationResult(
                    false,
                    "TokenEntity(com.velvevex.repository.model.entities.login.TokenEntity).\n" +
                        " Expected:\n" +
                        tokenInfo +
                        "\n" +
                        " Found:\n" +
                        tokenExisting
                )
            }

            val storeInfoColumns = HashMap<String, ColumnSpec>(15)

            storeInfoColumns.put(
                "id",
                ColumnSpec(1, 1, "id", "INTEGER", null, true)
            )

            // selectedStoreType and id are the only StoreInfoEntity columns with the true flag,
            // matching their NOT NULL in createTables.
            storeInfoColumns.put(
                "selectedStoreType",
                ColumnSpec(0, 1, "selectedStoreType", "INTEGER", null, true)
            )

            storeInfoColumns.put(
                "storeId",
                ColumnSpec(0, 1, "storeId", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "storeCartId",
                ColumnSpec(0, 1, "storeCartId", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "deliveryMarketId",
                ColumnSpec(0, 1, "deliveryMarketId", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "marketCartId",
                ColumnSpec(0, 1, "marketCartId", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "deliveryMarketName",
                ColumnSpec(0, 1, "deliveryMarketName", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "isMarketPickup",
                ColumnSpec(0, 1, "isMarketPickup", "INTEGER", null, false)
            )

            storeInfoColumns.put(
                "selectedMarketMode",
                ColumnSpec(0, 1, "selectedMarketMode", "INTEGER", null, false)
            )

            storeInfoColumns.put(
                "pickupMarketId",
                ColumnSpec(0, 1, "pickupMarketId", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "pickupMarketName",
                ColumnSpec(0, 1, "pickupMarketName", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "pickupPosCode",
                ColumnSpec(0, 1, "pickupPosCode", "TEXT", null, false)
            )

            storeInfoColumns.put(
                "pickupMarketMode",
                ColumnSpec(0, 1, "pickupMarketMode", "INTEGER", null, false)
            )

            storeInfoColumns.put(
                "pickupStoreMode",
                ColumnSpec(0, 1, "pickupStoreMode", "INTEGER", null, false)
            )

            storeInfoColumns.put(
                "isPlusMarket",
                ColumnSpec(0, 1, "isPlusMarket", "INTEGER", null, false)
            )

            val storeInfoForeignKeys = HashSet<Any>(0)

            val storeInfoIndices = HashSet<IndexSpec>(0)

            val storeInfo = TableSpec(
                "StoreInfoEntity",
                storeInfoColumns,
                storeInfoForeignKeys,
                storeInfoIndices
            )

            val storeInfoExisting = TableSpec.read(db, "StoreInfoEntity")

            if (!storeInfo.equals(storeInfoExisting)) {
                return ValidationResult(
                    false,
                    "StoreInfoEntity(com.velvevex.repository.model.entities.StoreInfoEntity).\n" +
                        " Expected:\n" +
                        storeInfo +
                        "\n" +
                        " Found:\n" +
                        storeInfoExisting
                )
            }

            val searchHistoryColumns = HashMap<String, ColumnSpec>(4)

            // Here id has the flag false, matching its AUTOINCREMENT primary key declared without
            // NOT NULL, while storeType below is true.
            searchHistoryColumns.put(
                "id",
                ColumnSpec(1, 1, "id", "INTEGER", null, false)
            )

            searchHistoryColumns.put(
                "searchText",
                ColumnSpec(0, 1, "searchText", "TEXT", null, false)
            )

            searchHistoryColumns.put(
                "deepLink",
                ColumnSpec(0, 1, "deepLink", "TEXT", null, false)
            )

            searchHistoryColumns.put(
                "storeType",
                ColumnSpec(0, 1, "storeType", "INTEGER", null, true)
            )

            val searchHistoryForeignKeys = HashSet<Any>(0)

            val searchHistoryIndices = HashSet<IndexSpec>(1)

            // Index name, column order, ASC ordering and the unique flag mirror the CREATE UNIQUE
            // INDEX statement in createTables, so a change to one has to be made in both places.
            searchHistoryIndices.add(
                IndexSpec(
                    "index_SearchHistoryEntity_searchText_storeType",
                    Arrays.asList("searchText", "storeType"),
                    Arrays.asList("ASC", "ASC"),
                    true
                )
            )

            val searchHistoryInfo = TableSpec(
                "SearchHistoryEntity",
                searchHistoryColumns,
                searchHistoryForeignKeys,
                searchHistoryIndices
            )

            val searchHistoryExisting = TableSpec.read(db, "SearchHistoryEntity")

            if (!searchHistoryInfo.equals(searchHistoryExisting)) {
                return ValidationResult(
                    false,
                    "SearchHistoryEntity(com.velvevex.repository.persistence.entity.search.SearchHistoryEntity).\n" +
                        " Expected:\n" +
                        searchHistoryInfo +
                        "\n" +
                        " Found:\n" +
                        searchHistoryExisting
                )
            }

            val viewedProductColumns = HashMap<String, ColumnSpec>(3)

            viewedProductColumns.put(
                "id",
                ColumnSpec(1, 1, "id", "INTEGER", null, false)
            )

            // productId carries the true flag here, matching its TEXT NOT NULL declaration.
            viewedProductColumns.put(
                "productId",
                ColumnSpec(0, 1, "productId", "TEXT", null, true)
            )

            viewedProductColumns.put(
                "storeType",
                ColumnSpec(0, 1, "storeType", "INTEGER", null, true)
            )

            val viewedProductForeignKeys = HashSet<Any>(0)

            val viewedProductIndices = HashSet<IndexSpec>(1)

            viewedProductIndices.add(
                IndexSpec(
                    "index_PreviouslyViewedProductEntity_productId_storeType",
                    Arrays.asList("productId", "storeType"),
                    Arrays.asList("ASC", "ASC"),
                    true
                )
            )

            val viewedProductInfo = TableSpec(
                "PreviouslyViewedProductEntity",
                viewedProductColumns,
                viewedProductForeignKeys,
                viewedProductIndices
            )

            val viewedProductExisting = TableSpec.read(db, "PreviouslyViewedProductEntity")

            if (!viewedProductInfo.equals(viewedProductExisting)) {
                return ValidationResult(
                    false,
                    "PreviouslyViewedProductEntity(com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity).\n" +
                        " Expected:\n" +
                        viewedProductInfo +
                        "\n" +
                        " Found:\n" +
                        viewedProductExisting
                )
            }
            // Reached only when all four tables compared equal; the message is null on success.
            return ValidationResult(true, null)
        }

        /**
         * Hands SQL statements to db.f in a fixed order: each table, then its unique index, then
         * the master table and its identity row. IF NOT EXISTS leaves tables and indices already
         * present in place when this runs on an existing database.
         */
        @JvmStatic
        fun createTables(db: androidx.sqlite.db.framework.a_2) {
            db.f(
                "CREATE TABLE IF NOT EXISTS `TokenEntity` (`id` INTEGER NOT NULL, `userId` TEXT, `personalizationId` TEXT, `token` TEXT, `refreshToken` TEXT, `dateOfBirth` TEXT, `phoneNumber` TEXT, `email` TEXT, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `tcNo` TEXT, `isNewsletterSubscribed` INTEGER, `orderUrl` TEXT, `checkoutUrl` TEXT, `contactUsUrl` TEXT, `magazaSMSNtf` INTEGER, `magazaEmailNtf` INTEGER, `marketSMSNtf` INTEGER, `marketEmailNtf` INTEGER, `isPhoneValidated` INTEGER, PRIMARY KEY(`id`))"
            )
            db.f(
                "CREATE TABLE IF NOT EXISTS `StoreInfoEntity` (`id` INTEGER NOT NULL, `selectedStoreType` INTEGER NOT NULL, `storeId` TEXT, `storeCartId` TEXT, `deliveryMarketId` TEXT, `marketCartId` TEXT, `deliveryMarketName` TEXT, `isMarketPickup` INTEGER, `selectedMarketMode` INTEGER, `pickupMarketId` TEXT, `pickupMarketName` TEXT, `pickupPosCode` TEXT, `pickupMarketMode` INTEGER, `pickupStoreMode` INTEGER, `isPlusMarket` INTEGER, PRIMARY KEY(`id`))"
            )
            db.f(
                "CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `searchText` TEXT, `deepLink` TEXT, `storeType` INTEGER NOT NULL)"
            )
            db.f(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistoryEntity_searchText_storeType` ON `SearchHistoryEntity` (`searchText`, `storeType`)"
            )
            db.f(
                "CREATE TABLE IF NOT EXISTS `PreviouslyViewedProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `storeType` INTEGER NOT NULL)"
            )
            db.f(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_PreviouslyViewedProductEntity_productId_storeType` ON `PreviouslyViewedProductEntity` (`productId`, `storeType`)"
            )
            db.f(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
            )
            // INSERT OR REPLACE keeps a single row under id 42, overwriting an earlier identity
            // value on each call.
            db.f(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e5e110762ca4a16cdef88d7bf95284f')"
            )
        }
    }

    /**
     * For kind 8 prints the held Bundle; every other kind uses the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            8 ->
                try {
                    (delegate as Bundle).toString()
                } catch (e: Throwable) {
                    // Any Throwable from the Bundle's toString is logged without details and
                    // turned into an empty string.
                    HmsLog.error("SafeBundle", "toString exception.")
                    null
                }
                    ?: ""
            else -> super.toString()
        }
    }

    /**
     * Returns the current value of the delegate's ValueHolder, read on each call.
     */
    override fun supply(): Any? {
        return (delegate as ValueHolder<*>).value
    }

    /**
     * Any failure, including a delegate that is not a Bundle, is logged and reported as the key
     * being absent.
     */
    fun hasBundleKey(key: String?): Boolean {
        return try {
            (delegate as Bundle).containsKey(key)
        } catch (e: Throwable) {
            HmsLog.error("SafeBundle", "containsKey exception. key:")
            false
        }
    }

    /**
     * defaultValue is returned both for a missing key and for any failure.
     */
    fun safeGetInt(key: String?, defaultValue: Int): Int {
        return try {
            (delegate as Bundle).getInt(key, defaultValue)
        } catch (e: Throwable) {
            LogFormatter.logThrowable(e, StringBuilder("getInt exception: "), "SafeBundle")
            defaultValue
        }
    }

    /**
     * A missing key gives null from the Bundle, while a failure gives an empty string, so null and
     * empty text mean different things here.
     */
    fun safeGetString(key: String?): String? {
        return try {
            (delegate as Bundle).getString(key)
        } catch (e: Throwable) {
            LogFormatter.logThrowable(e, StringBuilder("getString exception: "), "SafeBundle")
            ""
        }
    }

    /**
     * Writes under the fixed key LocationSource; a failure is logged and otherwise ignored.
     */
    fun safePutLocationSource(locationSource: Int) {
        try {
            (delegate as Bundle).putInt("LocationSource", locationSource)
        } catch (e: Throwable) {
            LogFormatter.logThrowable(e, StringBuilder("putInt exception: "), "SafeBundle")
        }
    }

    /**
     * Records scope under key, keeping either a single scope or a ScatterSetStore of scopes per
     * key. Example: add(k, A) stores A itself; add(k, B) replaces it with a set holding A and B; a
     * later add(k, C) adds C to that set. Adding the very same object that is stored alone leaves
     * it unchanged, since the test uses identity.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(key: Any?, scope: Any?) {
        val map = delegate as ScatterMapStore<Any?, Any?>
        val index = map.findInsertIndex(key)
        // a negative index is the inverted slot where the key has to be inserted
        val inserting = index < 0
        val existing = if (inserting) null else map.values[index]
        var value = scope
        // A null existing value is treated like a missing one, so scope is stored directly.
        if (existing != null) {
            if (existing is ScatterSetStore<*>) {
                (existing as ScatterSetStore<Any?>).add(scope)
                value = existing
            } else if (existing !== scope) {
                val set = ScatterSetStore<Any?>()
                set.add(existing)
                set.add(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (inserting) {
            // inv() turns the negative index back into the slot: -4 becomes 3.
            val insertIndex = index.inv()
            map.keys[insertIndex] = key
            map.values[insertIndex] = value
        } else {
            // An existing key keeps its slot and only its value is replaced.
            map.values[index] = value
        }
    }

    /**
     * Removes scope from key and returns whether anything was removed. Unlike add, a single stored
     * value is compared with ==, that is equals.
     */
    @Suppress("UNCHECKED_CAST")
    fun remove(key: Any?, scope: Any?): Boolean {
        val map = delegate as ScatterMapStore<Any?, Any?>
        // A missing key or a null stored value returns false without changes.
        val existing = map.get(key) ?: return false
        if (existing is ScatterSetStore<*>) {
            val set = existing as ScatterSetStore<Any?>
            val removed = set.remove(scope)
            // An emptied set is dropped with its key, so no key is left mapping to an empty set; a
            // set that still has members stays.
            if (removed && set.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        // Example: with A stored alone, remove(k, A) deletes the key and returns true, while
        // remove(k, B) returns false and keeps A.
        if (existing == scope) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes scope from every key of the map: it is taken out of each set by identity, and
     * entries that end up empty or held exactly scope are removed.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeScope(scope: Any?) {
        val map = delegate as ScatterMapStore<Any?, Any?>
        val metadata = map.metadata
        // lastIndex is the metadata size minus 2; an array with fewer than 2 longs gives a
        // negative value and nothing is walked.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var group = metadata[groupIndex]
                // walks the full slots of each 8-slot metadata group; fully empty groups are skipped
                if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                    // The expression is 0 for every group before lastIndex and 1 for the group at
                    // lastIndex. Example with lastIndex 3: group 1 gives (1 - 3).inv() = 1,
                    // shifted right by 31 is 0, so 8 slots; group 3 gives 0.inv() = -1, shifted is
                    // 1, so 7 slots.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A slot is visited only when its byte, the low 8 bits of group after the
                        // shifts so far, is below 128.
                        if ((group and 0xffL) < 128L) {
                            // Each group covers 8 slots, so group 2 slot 3 is index 19.
                            val index = (groupIndex shl 3) + slot
                            val value = map.values[index]
                            val shouldRemove: Boolean
                            // A set value is walked with the same group and slot scheme as the map
                            // itself.
                            if (value is ScatterSetStore<*>) {
                                val set = value as ScatterSetStore<Any?>
                                val elements = set.elements
                                val setMetadata = set.metadata
                                val setLastIndex = setMetadata.size - 2
                                if (setLastIndex >= 0) {
                                    var setGroupIndex = 0
                                    while (true) {
                                        var setGroup = setMetadata[setGroupIndex]
                                        if ((setGroup.inv() shl 7 and setGroup and -9187201950435737472L) != -9187201950435737472L) {
                                            val setSlotCount = 8 - ((setGroupIndex - setLastIndex).inv() ushr 31)
                                            for (setSlot in 0 until setSlotCount) {
                                                if ((setGroup and 0xffL) < 128L) {
                                                    val elementIndex = (setGroupIndex shl 3) + setSlot
                                                    // Only the identical object is removed from the set;
                                                    // an equal but distinct scope stays.
                                                    if (elements[elementIndex] === scope) {
                                                        set.removeElementAt(elementIndex)
                                                    }
                                                }
                                                // group is a local copy, so later slots in this
                                                // group are judged by their state before any removal
                                                // made during the walk.
                                                setGroup = setGroup shr 8
                                            }
                                            // A group with fewer than 8 slots is the last one, so
                                            // the set walk ends after it.
                                            if (setSlotCount != 8) {
                                                break
                                            }
                                        }
                                        if (setGroupIndex == setLastIndex) {
                                            break
                                        }
                                        setGroupIndex++
                                    }
                                }
                                // A set emptied now, or already empty, removes the whole map
                                // entry.
                                shouldRemove = set.isEmpty()
                            } else {
                                // A single stored value is removed only when it is the identical
                                // object.
                                shouldRemove = value === scope
                            }
                            if (shouldRemove) {
                                map.removeValueAt(index)
                            }
                        }
                        group = group shr 8
                    }
                    // The shorter last group ends the walk of the map.
                    if (slotCount != 8) {
                        return
                    }
                }
                // Stops after lastIndex even when the last group had no visited slots and its slot
                // count was never checked.
                if (groupIndex == lastIndex) {
                    return
                }
                groupIndex++
            }
        }
    }
}
