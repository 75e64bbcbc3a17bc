/*
 * Abstract holder for a button, an edit text, an image view, a linear layout, a progress bar and a
 * recycler view. The constructor only stores them in final fields and passes 0 to the superclass.
 * CheckoutFormItemBinding supplies the flag handling and the id table.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckoutFormBinding extends androidx.databinding.ViewDataBinding {

    public CheckoutFormBinding(Object bindingComponent, View view, Button submitButton, AppCompatEditText noteInput, AppCompatImageView closeIcon, LinearLayout formLayout, ProgressBar progressBar, RecyclerView optionList) {
        super(bindingComponent, view, 0);
        this.submitButton = submitButton;
        this.noteInput = noteInput;
        this.closeIcon = closeIcon;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.optionList = optionList;
    }


    public final ProgressBar progressBar;
    public final LinearLayout formLayout;

    public final Button submitButton;

    public final AppCompatImageView closeIcon;
    public final AppCompatEditText noteInput;
    public final RecyclerView optionList;
}
