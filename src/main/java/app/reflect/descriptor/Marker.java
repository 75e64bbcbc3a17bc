/*
 * Empty interface; Descriptor and Flag extend it.
 */
package app.reflect.descriptor;

public interface Marker {
}
