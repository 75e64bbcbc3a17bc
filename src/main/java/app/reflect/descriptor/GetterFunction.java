/*
 * Function descriptor that can also be invoked as a Callback.
 */
package app.reflect.descriptor;

import callbacks.Callback;

public interface GetterFunction extends FunctionDescriptor, Callback {
}
