/*
 * Declares five boolean queries; isSuspend overrides the one inherited from Suspendable, and the
 * interface also extends Named.
 */
package app.reflect.descriptor;

import collections.Suspendable;

/**
 * Represents flags which define a function.
 */
public interface FunctionFlags extends Named, Suspendable {
    public boolean isInfix();
    public boolean isOperator();
    public boolean isExternal();
    @Override
    public boolean isSuspend();
    public boolean isInline();
}
