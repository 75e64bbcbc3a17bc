/*
 * Binds constraint_two_text_view. inflate builds the layout, and bind looks up its two text views
 * by id, requires both, then wraps them with the ConstraintLayout root.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

public final class ConstraintTwoTextViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public ConstraintTwoTextViewBinding(ConstraintLayout rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ConstraintTwoTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the new root as the result; it is added to a non-null parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_two_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintTwoTextViewBinding bind(View rootView) {
        // Both lookups run before any check, so the same single check covers either view being
        // absent.
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
        if (firstText == null || secondText == null) {
            // The message names the layout resource, not the missing id, so it does not say which
            // of the two views was absent.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.constraint_two_text_view));
        }
        return new ConstraintTwoTextViewBinding((ConstraintLayout) rootView, firstText, secondText);
    }
}
