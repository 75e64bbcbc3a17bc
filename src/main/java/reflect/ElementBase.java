/*
 * Abstract base holding the vl.e_2 name passed in by element subclasses.
 */
package reflect;

public abstract class ElementBase implements ml.a_2 {
    public final vl.e_2 element;

    public ElementBase(vl.e_2 name) {
        this.element = name;
    }
}
