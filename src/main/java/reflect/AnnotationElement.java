/*
 * Pairs a vl.e_2 name, kept by ElementBase, with an annotation instance as its value.
 */
package reflect;

import java.lang.annotation.Annotation;

public final class AnnotationElement extends ElementBase implements ml.a_2 {
    public final Annotation annotation;

    public AnnotationElement(vl.e_2 name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }
}
