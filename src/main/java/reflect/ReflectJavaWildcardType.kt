/*
 * Wraps a reflected wildcard type and turns its single bound into the matching ReflectJavaType
 * wrapper. A lower bound takes precedence over an upper bound, an Object upper bound counts as
 * none, and more than one bound on either side throws.
 */
package reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import structure.JavaAnnotationOwner

class ReflectJavaWildcardType(val wildcard: WildcardType) :
    ReflectJavaType(),
    JavaAnnotationOwner {

    override val javaType: Type
        get() = wildcard
    /**
     * Reflection gives an unbounded wildcard an Object upper bound and no lower bound, so both ?
     * and ? extends Object return null. ? super Integer returns a classifier wrapper for Integer,
     * and ? extends int[] returns ReflectJavaArrayType.
     */
    val bound: ReflectJavaType?
        get() {
            val wildcard = wildcard
            val upperBounds = wildcard.upperBounds
            val lowerBounds = wildcard.lowerBounds
            if (upperBounds.size > 1 || lowerBounds.size > 1) {
                throw UnsupportedOperationException("Wildcard types with many bounds are not yet supported: $wildcard")
            }

            return if (lowerBounds.size == 1) {
                lowerBounds.single().let { lowerBound ->
                    if (lowerBound is Class<*> && lowerBound.isPrimitive)
                        // Both branches choose the wrapper in the same order: primitive class,
                        // then generic array or array class, then nested wildcard, otherwise a
                        // classifier type.
                        ClassTypeElement(lowerBound)
                    else if (lowerBound is GenericArrayType || lowerBound is Class<*> && lowerBound.isArray)
                        ReflectJavaArrayType(lowerBound)
                    else if (lowerBound is WildcardType)
                        ReflectJavaWildcardType(lowerBound)
                    else
                        ReflectJavaClassifierType(lowerBound)
                }
            } else if (upperBounds.size == 1) {
                // An Object upper bound counts as no bound
                upperBounds.single().takeIf { it != Any::class.java }?.let { upperBound ->
                    if (upperBound is Class<*> && upperBound.isPrimitive)
                        ClassTypeElement(upperBound)
                    else if (upperBound is GenericArrayType || upperBound is Class<*> && upperBound.isArray)
                        ReflectJavaArrayType(upperBound)
                    else if (upperBound is WildcardType)
                        ReflectJavaWildcardType(upperBound)
                    else
                        ReflectJavaClassifierType(upperBound)
                }
            } else {
                null
            }
        }

    /**
     * Always empty, so the inherited findAnnotation returns null for every wildcard.
     */
    override fun getAnnotations(): Collection<*> = emptyList<Nothing>()


}
