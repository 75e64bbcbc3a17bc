/*
 * Describes a named declaration with an owner and with visibility, default-value, vararg, abstract
 * and sealed queries.
 */
package app.reflect.descriptor;

public interface Descriptor extends Declaration, Annotated, Marker {

    public String getName();

    public String getVisibility();
    public boolean hasDefaultValue();
    public boolean isVararg();
    boolean isAbstract();
    boolean isSealed();

    public Object getOwner();
}
