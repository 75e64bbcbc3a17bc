/*
 * Base binding for a screen with a back button, two lists and an included app bar binding, plus a
 * currentText string that the concrete binding passes to the toolbar. The 1 reserves one observed
 * slot, which is used for the included toolbar binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

    public final MaterialButton backButton;

    /**
     * A plain field: assigning it marks nothing dirty, so the new text reaches the toolbar only on
     * a pass with bit 2 or 4 set.
     */
    public String currentText;

    public final RecyclerView firstList;

    public final AppBarBinding toolbar;

    public final RecyclerView secondList;

    public ToolbarListBaseBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, RecyclerView recyclerView, RecyclerView recyclerView2, AppBarBinding appBarBinding) {
        super(dataBindingComponent, view, 1);
        this.backButton = materialButton;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.toolbar = appBarBinding;
    }

}
