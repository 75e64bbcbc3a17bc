/*
 * Property view read through a receiver object, which also returns its delegate for each receiver.
 */
package app.reflect.descriptor;

import callbacks.Callback;

public interface DelegateAccessor extends VariableDescriptor, Callback {

    public Object get(Object thisRef);

    public GetterFunction getGetter();

    public Object getDelegate(Object thisRef);
}
