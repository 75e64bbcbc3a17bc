/*
 * Named variable description with a getter, a const flag and a lateinit flag.
 */
package app.reflect.descriptor;

public interface VariableDescriptor extends Named {

    public FunctionDescriptor getGetter();

    public boolean isConst();

    public boolean isLateinit();
}
