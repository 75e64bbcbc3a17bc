/*
 * An Annotations with nothing in it: every lookup gives null, iteration yields nothing, and it
 * prints as EMPTY.
 */
package annotations.model

import app.model.ClassId

class EmptyAnnotations : Annotations {
    override fun findAnnotation(fqName: ClassId): AnnotationDescriptor? = null
    override val isEmpty: Boolean
        get() = true

    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

    override fun toString(): String = "EMPTY"
}
