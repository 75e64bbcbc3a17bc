/*
 * Abstract binding for a dialog with positive and negative MaterialButtons, plus a
 * VersionControlEntity that a subclass renders.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    /**
     * Setting this marks nothing dirty; VersionControlItemBinding only re-reads it when bit 1 or 2
     * of its flags is set.
     */
    public VersionControlEntity versionControl;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;

    public DialogButtonsBinding(DataBindingComponent dataBindingComponent, View root, MaterialButton positiveButton, MaterialButton negativeButton) {
        super(dataBindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
