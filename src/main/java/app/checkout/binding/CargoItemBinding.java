/*
 * Binds one Cargo to a card row: executeBindings copies its price, name, image and selected state
 * into the views and tints the root layout by selection. setCargo and invalidateAll only raise
 * dirty bits under the object lock and request a rebind. executeBindings later takes and clears
 * those bits in one locked step, so a change arriving mid-bind is kept for the next pass. bind()
 * wraps an already inflated row view and forces a first full bind.
 */
package app.checkout.binding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.common3.ImageLoadingKt;
import app.common3.PriceBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velvevex.telvonia.R;

import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.checkout.Cargo;

/**
 * Binds one Cargo: price, name, image, selection state and background tint. Mask 3 covers bit 0x1
 * and the full-rebind bit 0x2 set by invalidateAll().
 */
public final class CargoItemBinding extends ViewDataBinding {

    public static final int NONE;
    public Cargo mCargo;
    public long mDirtyFlags;
    // views
    public final CardView mCardView;
    public final TextView mPriceText;
    public final TextView mNameText;
    public final AppCompatImageView mImageView;
    public final RadioButton mSelectRadio;
    public final RelativeLayout mRootLayout;

    static {
        NONE = 0;
    }

    /**
     * textBonus is stored as mPriceText and textView26 as mNameText. The field names follow what
     * executeBindings() writes into them.
     */
    public CargoItemBinding(DataBindingComponent _bindingComponent, View _root, CardView radioCard, TextView textBonus, TextView textView26, AppCompatImageView imageItem, RadioButton radioIndicator, RelativeLayout itemRootLayout) {
        super(_bindingComponent, _root, 0);
        this.mCardView = radioCard;
        this.mPriceText = textBonus;
        this.mNameText = textView26;
        this.mImageView = imageItem;
        this.mSelectRadio = radioIndicator;
        this.mRootLayout = itemRootLayout;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit, inside the mask 3 tested in executeBindings().
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, that is between a setCargo or invalidateAll call and
        // the next executeBindings, which resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field-change callback never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, then bind outside it; a setCargo racing this pass sets
        // bit 0x1 again and so triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Cargo cargo = this.mCargo;
        long cargoDirty = dirtyFlags & 3L;
        boolean cargoIsSelected = false;
        PriceEntity cargoPrice;
        String cargoName;
        String cargoImg;
        int rootBackgroundColor;

        if (cargoDirty != 0L) {
            if (cargo != null) {
                cargoImg = cargo.getImg();
                cargoPrice = cargo.getPrice();
                cargoName = cargo.getName();
                cargoIsSelected = cargo.isSelected();
            } else {
                // A null cargo clears the row: no price, name or image, an unchecked radio and the
                // unselected tint.
                cargoImg = null;
                cargoPrice = null;
                cargoName = null;
            }
            if (cargoDirty != 0L) {
                // 40 and 20 only add bits above 0x3, so they do not change the mask test a few
                // lines below.
                dirtyFlags |= cargoIsSelected ? 40L : 20L;
            }
            // Example: a selected cargo tints the root with verification_title_alert; an
            // unselected or null cargo gets cargo_item_binding_color_02e8.
            rootBackgroundColor = getColorFromResource(mRootLayout, cargoIsSelected ? R.color.verification_title_alert : R.color.cargo_item_binding_color_02e8);
        } else {
            rootBackgroundColor = 0;
            cargoImg = null;
            cargoPrice = null;
            cargoName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PriceBindings.setFormattedPrice(this.mPriceText, cargoPrice);
            TextViewBindingAdapter.setText(this.mNameText, cargoName);
            ImageLoadingKt.loadScaledImageDefault(this.mImageView, cargoImg, ImageView.ScaleType.FIT_CENTER);
            CompoundButtonBindingAdapter.setChecked(this.mSelectRadio, cargoIsSelected);
            // setBackgroundTintList exists on View only from API level 21, so older devices keep
            // the untinted background.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.mRootLayout.setBackgroundTintList(ColorStateList.valueOf(rootBackgroundColor));
            }
        }
    }

    /** The row's views by their binding slots (item_cargo's binding_1..5). */
    public static CargoItemBinding bind(View view) {
        // Slot 0 is the root card; the casts map slot 4 to the price text, 3 to the name, 5 to the
        // image, 2 to the radio and 1 to the root layout.
        Object[] views = mapBindings(null, view, 6, null, null);
        CargoItemBinding binding = new CargoItemBinding(null, view, (CardView) views[0], (TextView) views[4], (TextView) views[3],
            (AppCompatImageView) views[5], (RadioButton) views[2], (RelativeLayout) views[1]);
        binding.setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings fills every view even before
        // setCargo is called; with no cargo yet, the null branch applies.
        binding.invalidateAll();
        return binding;
    }

    public static CargoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cargo, parent, attachToParent);
    }

    /** The cargo, its card and its radio button, by the names the sheet's adapter reads. */
    public Cargo getCargo() {
        return mCargo;
    }

    public CardView getCardCargo() {
        return mCardView;
    }

    public RadioButton getButtonSelect() {
        return mSelectRadio;
    }

    public void setCargo(Cargo cargo) {
        this.mCargo = cargo;
        synchronized(this) {
            // Example: after bind the flags hold 2; setCargo ORs in 1 giving 3, and the next
            // executeBindings sees 3 & 3 != 0 and rebinds all views.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so generic variable setting never reaches mCargo;
        // only setCargo does.
        return false;
    }
}
