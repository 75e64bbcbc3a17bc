/*
 * Same shape as FunctionDescriptor: it combines HasProperty and FunctionFlags and adds no members.
 */
package app.reflect.descriptor;

public interface MemberDescriptor extends HasProperty, FunctionFlags {
}
