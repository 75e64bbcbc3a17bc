/*
 * Lets an ml.b_2 hand back its underlying reflection AnnotatedElement.
 */
package reflect;

import java.lang.reflect.AnnotatedElement;

public interface AnnotatedElementContainer extends ml.b_2 {
    AnnotatedElement getElement();
}
