package app.reflect.marker;

/**
 * Represents a subtype of {@link MarkerBase}.
 */
public interface MarkerSubtype extends MarkerBase {
}
