/*
 * Answers type equality and subtyping questions for two JavaTypeQualifiers. Each one is turned
 * into a type constructor, and the check runs with a freshly built state.
 */
package app.util.types

import cache.ClassifierCache
import kotlin.reflect.jvm.internal.impl.types.a_2
import typemodel.JavaTypeQualifiers

internal class SubtypeChecker : TypeChecker {

    /**
     * Both checks pass this as the refiner, with DefaultTypePreparator as the preparator.
     */
    private val checker = DefaultTypeChecker
    private val cache = ClassifierCache(ClassifierCache.DEFAULT)

    fun isEqualType(a: JavaTypeQualifiers, b: JavaTypeQualifiers): Boolean =
        a_2.e(createState(false, refiner = checker, preparator = DefaultTypePreparator), a.asTypeConstructor(), b.asTypeConstructor())

    /**
     * Unlike isEqualType, this builds its state with true as the first argument.
     */
    fun isSubtype(subtype: JavaTypeQualifiers, supertype: JavaTypeQualifiers): Boolean =
        a_2.i(a_2.a, createState(true, refiner = checker, preparator = DefaultTypePreparator), subtype.asTypeConstructor(), supertype.asTypeConstructor())
}
