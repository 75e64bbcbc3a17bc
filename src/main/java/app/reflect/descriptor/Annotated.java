package app.reflect.descriptor;

import java.util.List;

/**
 * Represents a target which can have annotations.
 */
public interface Annotated {

    /**
     * Annotations which are present on this element.
     */
    List getAnnotations();
}
