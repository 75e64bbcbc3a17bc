/*
 * Writable delegated property whose setValue takes the receiver and the new value.
 */
package app.reflect.descriptor;

public interface MutableProperty extends DelegateAccessor, PropertyDescriptor {

    public ClassDescriptor getGetterDescriptor();

    public void setValue(Object parent, Object value);
}
