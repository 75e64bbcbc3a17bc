/*
 * Pairs a vl.e_2 name, kept by ElementBase, with any Object value.
 */
package reflect;

public final class ValueElement extends ElementBase implements ml.a_2 {
    public final Object value;

    public ValueElement(vl.e_2 name, Object obj) {
        super(name);
        this.value = obj;
    }
}
