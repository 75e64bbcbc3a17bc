/*
 * Contract for objects that report a minimum and a maximum size.
 */
package app.api;

public interface Measurable {
    int getMinSize();

    int getMaxSize();
}
