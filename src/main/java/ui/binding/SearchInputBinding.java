package ui.binding;

import android.view.View;
import android.widget.EditText;

/**
 * Holds only an EditText and declares no value field.
 */
public abstract class SearchInputBinding extends w1.i {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final EditText editText;

    public SearchInputBinding(w1.c_2 bindingComponent, View root, EditText editText) {
        // The first argument is 0.
        super(0, root, bindingComponent);
        this.editText = editText;
    }

}
