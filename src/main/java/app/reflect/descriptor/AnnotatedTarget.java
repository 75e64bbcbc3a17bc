/*
 * Adds no members beyond getAnnotations inherited from Annotated.
 */
package app.reflect.descriptor;

public interface AnnotatedTarget extends Annotated {
}
