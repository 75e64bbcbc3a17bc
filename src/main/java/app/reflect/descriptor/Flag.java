/*
 * Empty interface extending Marker, which itself declares no members.
 */
package app.reflect.descriptor;

public interface Flag extends Marker {
}
