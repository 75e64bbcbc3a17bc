/*
 * Function descriptor that can also be invoked as a NoArgAction.
 */
package app.reflect.descriptor;

import callbacks.NoArgAction;

public interface GetterDescriptor extends FunctionDescriptor, NoArgAction {
}
