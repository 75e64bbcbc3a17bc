/*
 * Abstract holder for a search edit text, an image button and a recycler view. The constructor
 * stores the three views and passes 0, the root view and the binding component to its superclass.
 */
package app.databinding.productitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevex.ui.ListenerEditText;

public abstract class SearchListBinding extends w1.i {

    public static final int DEFAULT_INDEX = 0;

    public SearchListBinding(w1.c_2 bindingComponent, View view, ListenerEditText searchEdit, AppCompatImageButton clearButton, RecyclerView resultList) {
        super(0, view, bindingComponent);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.resultList = resultList;
    }


    public final AppCompatImageButton clearButton;
    public final RecyclerView resultList;

    public final ListenerEditText searchEdit;
}
