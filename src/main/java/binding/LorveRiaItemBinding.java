package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The binding of a saved address's row in the delivery preference list
 * (item_delivery_to_address_select_address): its title, its area and its address line, and the
 * card that takes the tap. DeliveryPreferencesAdapterSelectAddressInflater makes it.
 */
public final class LorveRiaItemBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView locationView;

    public final AppCompatTextView descriptionView;

    public LorveRiaItemBinding(MaterialCardView rootView, AppCompatTextView titleView, AppCompatTextView locationView, AppCompatTextView descriptionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.locationView = locationView;
        this.descriptionView = descriptionView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
