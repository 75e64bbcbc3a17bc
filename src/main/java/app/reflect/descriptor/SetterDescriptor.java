/*
 * Variable descriptor invokable as a TwoArgCallback whose getGetter narrows the return type to
 * SetterFunction.
 */
package app.reflect.descriptor;

import callbacks.TwoArgCallback;

public interface SetterDescriptor extends VariableDescriptor, TwoArgCallback {

    public SetterFunction getGetter();
}
