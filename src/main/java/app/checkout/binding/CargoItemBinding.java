package app.checkout.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.common3.ViewBindings;

import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.checkout.Cargo;

/**
 * Binds one Cargo: price, name, image, selection state and background tint. Mask 3 covers bit 0x1
 * and the full-rebind bit 0x2 set by z().
 */
public final class CargoItemBinding extends w1.i {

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
     * t() writes into them.
     */
    public CargoItemBinding(w1.c_2 _bindingComponent, View _root, CardView radioCard, TextView textBonus, TextView textView26, AppCompatImageView imageItem, RadioButton radioIndicator, RelativeLayout itemRootLayout) {
        super(0, _root, _bindingComponent);
        this.mCardView = radioCard;
        this.mPriceText = textBonus;
        this.mNameText = textView26;
        this.mImageView = imageItem;
        this.mSelectRadio = radioIndicator;
        this.mRootLayout = itemRootLayout;
    }

    @Override
    public final void z() {
        synchronized(this) {
            // 2 is the full-rebind bit, inside the mask 3 tested in t().
            mDirtyFlags = 2;
        }
        E();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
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
                cargoImg = null;
                cargoPrice = null;
                cargoName = null;
            }
            if (cargoDirty != 0L) {
                dirtyFlags |= cargoIsSelected ? 40L : 20L;
            }
            // With a null cargo, cargoIsSelected stays false, so the unselected color is used.
            rootBackgroundColor = w1.i.w(mRootLayout, cargoIsSelected ? 2131100327 : 2131100392);
        } else {
            rootBackgroundColor = 0;
            cargoImg = null;
            cargoPrice = null;
            cargoName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setPrice(this.mPriceText, cargoPrice);
            C3.e_2.r(this.mNameText, cargoName);
            ViewBindings.loadImage(this.mImageView, cargoImg, null);
            Bm.l_2.i(this.mSelectRadio, cargoIsSelected);
            // The tint is applied only when this value is at least 21. Otherwise the root keeps
            // its existing background.
            if (w1.i.n >= 21) {
                this.mRootLayout.setBackgroundTintList(ColorStateList.valueOf(rootBackgroundColor));
            }
        }
    }
}
