/*
 * Contract for button styles: a colour set, a Shape returned by contentColor, and a border built
 * from a width and the enabled flag.
 */
package app.ui.button;

import androidx.compose.runtime.d_2;

import f0.Shape;

import x.BorderStroke;

public interface ButtonStyle {
    ButtonColors colors(d_2 composer);

    Shape contentColor(d_2 composer);

    BorderStroke border(float width, boolean enabled, d_2 composer, int changed);
}
