/*
 * Abstract binding for a list screen. It holds a RecyclerView, two RelativeLayouts, two cards and
 * a button, with no bound data.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final MaterialCardView secondCardView;
    public final MaterialCardView cardView;
    public final MaterialButton button;

    /**
     * Arguments are not in field order: infoCard becomes cardView and addressCard becomes
     * secondCardView, so callers must match views to these parameter names.
     */
    public ListBinding(DataBindingComponent component, View viewa, MaterialCardView infoCard, MaterialButton btnAddAddress, MaterialCardView addressCard, RecyclerView listRecyclerView, RelativeLayout firstLayout, RelativeLayout secondLayout) {
        super(component, viewa, 0);
        this.cardView = infoCard;
        this.button = btnAddAddress;
        this.secondCardView = addressCard;
        this.recyclerView = listRecyclerView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}
