package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding2.AppBarBinding;
import app.compat.K1_2;

public final class ShimmerListBindingImpl extends ShimmerListBinding {
    public static final K1_2 includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Sized 30. The include sits at 27 and the mapped views at 28 and 29, all below that size.
        includedLayouts = new K1_2(30);
        includedLayouts.V(0, new int[]{27}, new String[]{"app_toolbar"}, new int[]{R.layout.app_toolbar});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 28);
        viewIds.put(R.id.statusBar, 29);
    }

    public ShimmerListBindingImpl(w1.c_2 bindingComponent, View root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, AppBarBinding viewModel) {
        super(bindingComponent, root, recyclerView, shimmerLayout, viewModel);
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with field 0 sets bit 0x1 and returns true. Any other pair returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0: {
                AppBarBinding toolbar = (AppBarBinding) object;
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                            this.dirtyFlags |= 0x1;
                        }
                        return true;
                    }

                    default: return false;
                }
            }

            default: return false;
        }
    }

    @Override
    public void G(androidx.lifecycle.x_2 lifecycleOwner) {
        // The base class receives the owner first, then the included binding.
        super.G(lifecycleOwner);
        this.viewModel.G(lifecycleOwner);
    }

    @Override
    public void t() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The text is set only on bit 0x4, which only z() sets. The 0x1 from C does not rewrite
        // it.
        if ((flags & 0x4L) != 0L) {
            this.viewModel.setText(this.e.getResources().getString(2131951930));
        }
        // Runs on the included binding on every pass, whatever the flags.
        this.viewModel.u();
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending if either this binding or the included one does.
        if (this.viewModel.x()) {
            return true;
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included binding goes first, then E() runs on this one.
        this.viewModel.z();
        this.E();
    }
}
