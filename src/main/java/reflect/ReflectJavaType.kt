/*
 * Base for wrappers around java.lang.reflect.Type. Equality, hash and text all come from javaType
 * alone and are final, so two wrappers of one Type are equal even when they are different
 * subclasses.
 */
package reflect

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import names.FqName
import structure.JavaAnnotationOwner

abstract class ReflectJavaType() : JavaAnnotationOwner {
    abstract val javaType: Type
    final override fun equals(other: Any?): Boolean {
        if (other !is ReflectJavaType) return false
        return javaType == other.javaType
    }

    final override fun hashCode(): Int {
        return javaType.hashCode()
    }

    final override fun toString(): String {
        return javaClass.name + ": " + javaType
    }

    /**
     * Returns the first annotation whose annotation class, turned into a class id and then one
     * fully qualified name, equals fqName. Each element must be a ReflectJavaAnnotation or the
     * cast throws.
     */
    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? =
        annotations.firstOrNull {
            (it as ReflectJavaAnnotation).annotation
                .annotationClass.java.classId.asSingleFqName() == fqName
        } as ReflectJavaAnnotation?
}
