/*
 * Exposes one VariableDescriptor through getProperty; FunctionDescriptor and MemberDescriptor both
 * extend it.
 */
package app.reflect.descriptor;

public interface HasProperty {

    public VariableDescriptor getProperty();
}
