/*
 * Base binding for the notify-me dialog layout. It holds the layout's ten views and the
 * NotifyMeViewModel that the concrete binding reads when it runs its bindings and handles clicks.
 * The view model is a plain public field, so assigning it schedules no rebind by itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.velvevex.common.dialog.notifyme.NotifyMeViewModel;
import com.velvevex.ui.ListenerEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotifyMeBaseBinding extends ViewDataBinding {

    public final CardView bottomCard;

    public final RelativeLayout buttonLayout;

    public final LinearLayout container;

    public final RelativeLayout contentLayout;

    public final View divider;

    public final ImageView image;

    public final ListenerEditText input;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    public final CardView topCard;

    public NotifyMeViewModel viewModel;

    public NotifyMeBaseBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, CardView cardView, CardView cardView2, ListenerEditText listenerEditText, View view2, LinearLayout linearLayout, ProgressBar progressBar, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, NestedScrollView nestedScrollView) {
        // The 2 reserves two observed-field slots, which the subclass uses for the view model's
        // error-message and e-mail LiveData.
        super(dataBindingComponent, view, 2);
        this.image = imageView;
        this.topCard = cardView;
        this.bottomCard = cardView2;
        this.input = listenerEditText;
        this.divider = view2;
        this.container = linearLayout;
        this.progress = progressBar;
        this.contentLayout = relativeLayout;
        this.buttonLayout = relativeLayout2;
        this.scrollView = nestedScrollView;
    }
}
