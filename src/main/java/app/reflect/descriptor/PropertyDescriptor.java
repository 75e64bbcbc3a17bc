/*
 * Variable descriptor that also exposes a MemberDescriptor for its getter.
 */
package app.reflect.descriptor;

public interface PropertyDescriptor extends VariableDescriptor {

    public MemberDescriptor getGetterDescriptor();
}
