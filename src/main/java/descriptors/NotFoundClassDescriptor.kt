/*
 * Describes a class that could not be resolved: nearly every query returns a fixed answer, such as
 * CLASS kind, FINAL modality, PUBLIC visibility, no annotations, no constructor and empty scopes.
 * Only the name, the inner flag and a generated set of type parameters vary; the init block builds
 * those parameters first and then the ClassTypeHandle that y() returns.
 */
package descriptors

import annotations.model.Annotations
import annotations.model.NoAnnotations
import app.collections.CollectionUtils
import app.ui.helpers3.FragmentHelper
import descriptors.impl.BaseClassDescriptor
import descriptors.impl.ClassConstructor
import descriptors.impl.TypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.Variance
import names.Name
import refine.TypeRefiner
import scopes.NoScope
import scopes.Scope
import storage.StorageManager
import types.ClassTypeHandle
import types.TypeHandle

class NotFoundClassDescriptor(storageManager: StorageManager,
                              container: SavedCreditCardsViewModel,
                              name: Name?,
                              isInner: Boolean,
                              typeParameterCount: Int
) : BaseClassDescriptor(
        storageManager, container, name, SourceElements.NONE) {

    /**
     * Copied from the isInner constructor argument and returned by i().
     */
    val inner: Boolean
    /**
     * Holds typeParameterCount generated parameters in index order; returned by v().
     */
    val typeParameters: ArrayList<*>
    val memberScope: ClassTypeHandle

    override fun g(): Boolean {
        return false
    }

    override fun z(): Boolean {
        return false
    }

    override fun y(): TypeHandle {
        return memberScope
    }

    override fun K(): Collection<*> {
        return emptyList<Any>()
    }

    override fun z0(): ClassRepresentation? {
        return null
    }

    override fun getAnnotations(): Annotations {
        return NoAnnotations.INSTANCE
    }

    override fun p(): ClassKind {
        return ClassKind.CLASS
    }

    override fun f(): Modality {
        return Modality.FINAL
    }

    override fun getVisibility(): ClassVisibility {
        return ClassVisibilities.PUBLIC
    }

    override fun i(): Boolean {
        return inner
    }

    override fun E(): Boolean {
        return false
    }

    override fun I0(): Boolean {
        return false
    }

    override fun L(): Boolean {
        return false
    }

    override fun F0(): Boolean {
        return false
    }

    override fun U(): ClassConstructor? {
        return null
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun v(): List<*> {
        return typeParameters
    }

    override fun B(): Collection<*> {
        return emptySet<Any>()
    }

    override fun V(): Scope {
        return NoScope.INSTANCE
    }

    /**
     * Ignores the refiner and returns the same empty scope as V().
     */
    override fun h(refiner: TypeRefiner): Scope {
        return NoScope.INSTANCE
    }

    /**
     * A name printing as Foo yields "class Foo (not found)".
     */
    override fun toString(): String {
        return "class " + this.name + " (not found)"
    }

    init {
        inner = isInner
        // Empty when typeParameterCount is zero or negative, so the class then has no type
        // parameters.
        val intRange: IntRange = 0 until typeParameterCount
        val destination: ArrayList<Any?> = ArrayList(CollectionUtils.sizeOrDefault(intRange))
        for (item in intRange) {
            // Each parameter is invariant and named by its index: a count of 2 gives T0 at index 0
            // and T1 at index 1.
            destination.add(TypeParameters.create(this, Variance.INVARIANT, Name.of("T$item"), item, storageManager))
        }
        typeParameters = destination
        // Built after typeParameters is assigned; it is passed this while construction is still
        // under way, so anything it reads through v() already sees the filled list.
        memberScope = ClassTypeHandle(
                this,
                kotlin.reflect.jvm.internal.impl.descriptors.a_2.b(this),
                FragmentHelper.singleItemList(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.j(this).j().e()) as Collection<*>,
                storageManager)
    }
}
