/*
 * Exposes one float size; the icon size singletons fix it between 12 and 32.
 */
package app.compose.icon;

public interface SizeSpec {
    float getSize();
}
