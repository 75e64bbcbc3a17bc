/*
 * Variant of the secondary style that reuses SecondaryButtonStyle's colours. Instead of reading a
 * shape through the composer, it returns the fixed shape H.f_2.a. The border still goes through
 * HeaderUtils, passing this instance. All instances compare equal.
 */
package app.ui.button;

import androidx.compose.runtime.d_2;

import f0.Shape;

import styles.HeaderUtils;

import x.BorderStroke;

public final class SecondaryCircleButtonStyle implements ButtonStyle {
    public static final SecondaryCircleButtonStyle INSTANCE = new SecondaryCircleButtonStyle();

    @Override
    public ButtonColors colors(d_2 composer) {
        composer.T(471931848);
        // Delegating here keeps both styles on one colour set, so a change to the secondary
        // colours shows up in this style too.
        ButtonColors colors = SecondaryButtonStyle.INSTANCE.colors(composer);
        composer.r(false);
        return colors;
    }

    @Override
    public Shape contentColor(d_2 composer) {
        composer.T(174602560);
        // Unlike the plain secondary style, this shape does not depend on any value read from the
        // composer.
        H.e_2 circleShape = H.f_2.a;
        composer.r(false);
        return circleShape;
    }

    @Override
    public BorderStroke border(float f, boolean z, d_2 composer, int i) {
        return HeaderUtils.border(this, f, z, composer, i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecondaryCircleButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1427007281;
    }

    @Override
    public String toString() {
        return "SecondaryCircle";
    }
}
