package annotations.model

import app.model.ClassId

/**
 * The annotations of [delegate] whose fqName passes [predicate].
 */
class FilteredAnnotations(
    private val delegate: Annotations,
    private val predicate: (ClassId) -> Boolean,
) : Annotations {
    /**
     * Names that fail the predicate are reported absent without asking the delegate.
     */
    override fun hasAnnotation(fqName: ClassId): Boolean =
      if (predicate(fqName)) delegate.hasAnnotation(fqName) else false
    
  
    override fun findAnnotation(fqName: ClassId): AnnotationDescriptor? =
      if (predicate(fqName)) delegate.findAnnotation(fqName) else null
    
  
    // true when no annotation with an fqName passes the predicate
    override val isEmpty: Boolean
        get() = delegate.none { it.fqName.let { name -> name != null && predicate(name) } }
  
    /**
     * Annotations whose fqName is null are always dropped, whatever the predicate would say.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> =
      delegate.filter { it.fqName.let { name -> name != null && predicate(name) } }.iterator()
  }
