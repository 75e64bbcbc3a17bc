/*
 * Wraps a reflected type variable and exposes it as an AnnotatedElement, so TextHelper can look up
 * its annotations. Equality and hash come from the wrapped variable.
 */
package reflect

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable
import app.helpers.TextHelper
import names.FqName
import structure.JavaAnnotatedElement

class ReflectJavaTypeParameter(val typeVariable: TypeVariable<*>) : TypeBase(),
    AnnotatedElementContainer, JavaAnnotatedElement {
    override fun getElement(): AnnotatedElement? {
        // Returns null instead of throwing when the type variable is not an AnnotatedElement.
        return (typeVariable as? AnnotatedElement)
    }

    override fun getAnnotations(): Collection<*> {
        return TextHelper.getAnnotations(this) as Collection<*>
    }

    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
        return TextHelper.findAnnotation(this, fqName)
    }

    /**
     * Equal only to another ReflectJavaTypeParameter over an equal TypeVariable, matching
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReflectJavaTypeParameter && typeVariable == other.typeVariable
    }

    override fun hashCode(): Int {
        return typeVariable.hashCode()
    }

    override fun toString(): String {
        return javaClass.name + ": " + typeVariable
    }
}
