/*
 * Property view read with no receiver that also exposes a GetterDescriptor.
 */
package app.reflect.descriptor;

import callbacks.NoArgAction;

public interface Accessor extends VariableDescriptor, NoArgAction {

    public Object get();

    public GetterDescriptor getGetter();
}
