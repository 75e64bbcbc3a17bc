/*
 * Wraps one reflected method parameter (its type, raw annotations, optional name and vararg flag)
 * and hands annotation lookups to ReflectAnnotationHelper.
 */
package reflect

import app.helpers.ReflectAnnotationHelper
import names.FqName
import names.Name
import structure.JavaAnnotatedElement

class ReflectJavaParameter(
    val type: ReflectJavaType,
    val reflectAnnotations: Array<Annotation>,
    val name: String?,
    val isVararg: Boolean,
) : TypeBase(),
    JavaAnnotatedElement {


    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
        return ReflectAnnotationHelper.findAnnotation(reflectAnnotations, fqName)
    }

    override fun getAnnotations(): Collection<*> {
        return ReflectAnnotationHelper.getAnnotations(reflectAnnotations)
    }

    /**
     * A null name prints as "null". For example, a vararg parameter named args gives the class
     * name, then ": vararg ", Name.identifier of args, ": " and the type.
     */
    override fun toString(): String {
        return ReflectJavaParameter::class.java.name + ": " +
                (if (isVararg) "vararg " else "") + name?.let { Name.identifier(it) } + ": " + type
    }
}
