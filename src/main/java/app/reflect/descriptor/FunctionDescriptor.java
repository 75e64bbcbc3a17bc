/*
 * Combines HasProperty and FunctionFlags and adds no members of its own.
 */
package app.reflect.descriptor;

public interface FunctionDescriptor extends HasProperty, FunctionFlags {
}
