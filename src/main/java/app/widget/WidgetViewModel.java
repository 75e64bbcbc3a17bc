/*
 * ViewModel holding one mutable WidgetProductContent in state, null until assigned.
 */
package app.widget;

import androidx.lifecycle.ViewModel;

import app.home.widget.WidgetProductContent;

public final class WidgetViewModel extends ViewModel {

    public WidgetProductContent state;

}
