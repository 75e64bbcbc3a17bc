/*
 * Binds a note entity's note, title and description into an edit text and two text views inside a
 * linear layout. The constructor maps four slots, clears their tags, passes the root to H and
 * calls z, which sets the flag word to 2 and calls E. t then snapshots and clears the flags and
 * writes the three texts when bit 1 or 2 is set. When bit 2 is set it also hands
 * noteEditValueAttrChanged to BaseSource.setFocusListener for the edit text.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.compat.TaggedValue;
import app.ui.text.BaseSource;

import com.velvevex.repository.model.entities.cart.OrderNoteEntity;

public final class OrderNoteBinding extends w1.i {

    public static final int ZERO_INDEX = 0;
    public final TaggedValue noteEditValueAttrChanged;
    public long dirtyFlags;
    public final LinearLayout contentLayout;
    public final AppCompatTextView descriptionView;

    public final AppCompatTextView titleView;

    public OrderNoteEntity orderNote;
    public final AppCompatEditText noteEditText;

    public OrderNoteBinding(View view) {
        // The layout's views are looked up before the base constructor runs.
        this(view, w1.i.B(view, 4, null, null));
    }

    private OrderNoteBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.noteEditText = (AppCompatEditText) bindings[3];
        this.contentLayout = (LinearLayout) bindings[0];
        // Created once per binding, and t passes this same instance on each full rebind.
        this.noteEditValueAttrChanged = new TaggedValue(this, 24);
        // z at the end of the constructor overwrites -1 with 2.
        this.dirtyFlags = -1;
        this.noteEditText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.descriptionView = (AppCompatTextView) bindings[2];
        this.descriptionView.setTag((Object) null);
        H(view);
        z();
    }


    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        // Returns false whatever field changed.
        return false;
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void z() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        E();
    }

    @Override
    public final void t() {
        long flags;
        String note;
        String title;
        String description;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderNoteEntity orderNoteEntity = this.orderNote;
        long noteFlags = flags & 3;
        // A null orderNote or a zero mask gives null for all three texts. Otherwise each getter is
        // called once.
        if (noteFlags == 0 || orderNoteEntity == null) {
            note = null;
            title = null;
            description = null;
        } else {
            note = orderNoteEntity.getNote();
            title = orderNoteEntity.getTtl();
            description = orderNoteEntity.getDesc();
        }
        // Example: flags 2 gives 2 & 3 = 2, so the texts are written, and 2 & 2 is nonzero, so the
        // listener is attached too. Flags 1 writes the texts without attaching it.
        if (noteFlags != 0) {
            BaseSource.setTextValue(this.noteEditText, note);
            BaseSource.setTextValue(this.titleView, title);
            BaseSource.setTextValue(this.descriptionView, description);
        }
        // The note's change listener is attached only on a full rebind.
        if ((flags & 2) != 0) {
            BaseSource.setFocusListener(this.noteEditText, null, this.noteEditValueAttrChanged);
        }
    }
}
