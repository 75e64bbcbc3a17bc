package app.core

import descriptors.SourceElement
import structure.JavaElement

/**
 * A source element backed by a Java element.
 */
class JavaElementWrapper(val element: JavaElement) :
    SourceElement {
    /**
     * Equality stays by identity, so two wrappers of one element differ.
     */
    override fun toString(): String {
        return "${JavaElementWrapper::class.java.name}: $element"
    }
}
