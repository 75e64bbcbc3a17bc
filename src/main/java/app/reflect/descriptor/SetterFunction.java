/*
 * Function descriptor that can also be invoked as a TwoArgCallback.
 */
package app.reflect.descriptor;

import callbacks.TwoArgCallback;

public interface SetterFunction extends FunctionDescriptor, TwoArgCallback {
}
