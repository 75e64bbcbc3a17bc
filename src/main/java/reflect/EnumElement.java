/*
 * Pairs a vl.e_2 name, kept by ElementBase, with an enum constant.
 */
package reflect;

public final class EnumElement extends ElementBase implements ml.a_2 {
    public final Enum enumValue;

    public EnumElement(vl.e_2 name, Enum value) {
        super(name);
        this.enumValue = value;
    }
}
