/*
 * Extends ml.c_2 with an accessor for an int of modifiers.
 */
package reflect;

public interface ModifiedElement extends ml.c_2 {
    int getModifiers();
}
