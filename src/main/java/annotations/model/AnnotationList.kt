/*
 * Implements Annotations in one of two modes, fixed at construction: backed by a list of
 * descriptors, or standing for a single fqName. In single-name mode there is nothing to iterate,
 * yet it reports itself non-empty and answers lookups for that one name.
 */
package annotations.model

import app.model.ClassId
import app.model.NoOpAnnotation

class AnnotationList : Annotations {
    // 0: wraps a list of annotations; 1: matches a single fqName
    private val kind: Int
    private val source: Any

    constructor(annotations: List<AnnotationDescriptor>) {
        kind = 0
        source = annotations
    }

    constructor(fqNameToMatch: ClassId) {
        kind = 1
        source = fqNameToMatch
    }
  
    /**
     * In name mode only a ClassId equal to the stored one yields NoOpAnnotation. List mode uses
     * the Annotations default lookup.
     */
    override fun findAnnotation(fqName: ClassId): AnnotationDescriptor? =
        when (kind) {
            0 -> super.findAnnotation(fqName)
            else -> if (fqName == source as ClassId) NoOpAnnotation else null
        }
  
    override val isEmpty: Boolean
        get() = when (kind) {
            0 -> (source as List<*>).isEmpty()
            else -> false
        }
  
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<AnnotationDescriptor> =
        when (kind) {
            0 -> (source as List<AnnotationDescriptor>).iterator()
            else -> emptyList<AnnotationDescriptor>().iterator()
        }
  
    override fun toString(): String =
        when (kind) {
            0 -> source.toString()
            else -> super.toString()
        }
  }
