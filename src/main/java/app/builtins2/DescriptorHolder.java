/*
 * Wraps one descriptor reference, fixed at construction and exposed through a public final field.
 */
package app.builtins2;

public final class DescriptorHolder {
    public final kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2 descriptor;

    public DescriptorHolder(kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2 descriptor) {
        this.descriptor = descriptor;
    }
}
