package app.widget;

import androidx.lifecycle.c0_2;

import app.home.widget.WidgetProductContent;

public final class WidgetViewModel extends c0_2 {

    /**
     * Public and mutable. It stays null until a caller assigns it.
     */
    public WidgetProductContent state;

}
