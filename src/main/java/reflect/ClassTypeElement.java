/*
 * Wraps a Class as an ml.d_2. a() returns that class as its reflection Type, and getAnnotations
 * returns the shared empty Kotlin list for every instance.
 */
package reflect;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class ClassTypeElement extends dl.u_2 implements ml.d_2 {
    public final EmptyList annotations = EmptyList.INSTANCE;
    public final Class javaClass;

    public ClassTypeElement(Class cls) {
        this.javaClass = cls;
    }

    @Override
    public final Type a() {
        return this.javaClass;
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
