/*
 * Combines MemberDescriptor with TwoArgCallback and adds no members of its own.
 */
package app.reflect.descriptor;

import callbacks.TwoArgCallback;

public interface ClassDescriptor extends MemberDescriptor, TwoArgCallback {
}
