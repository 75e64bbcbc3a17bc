/*
 * Pairs a vl.e_2 name, kept by ElementBase, with a Class value.
 */
package reflect;

public final class ClassElement extends ElementBase implements ml.a_2 {
    public final Class javaClass;

    public ClassElement(vl.e_2 name, Class cls) {
        super(name);
        this.javaClass = cls;
    }
}
