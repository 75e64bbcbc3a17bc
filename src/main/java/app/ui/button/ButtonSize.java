/*
 * Contract for button sizes. The shown implementations return the app typography text style from
 * shape, fixed padding, and a height computed through the composer.
 */
package app.ui.button;

import A0.t_2;

import androidx.compose.runtime.d_2;

public interface ButtonSize {

    t_2 shape(d_2 composer);

    B.t_2 padding();

    float height(d_2 composer);
}
