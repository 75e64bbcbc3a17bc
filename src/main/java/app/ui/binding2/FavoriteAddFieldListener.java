package app.ui.binding2;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.text.BaseSource;

/**
 * Writes the typed list name back into the view model's name.
 */
public final class FavoriteAddFieldListener implements InverseBindingListener {
    public final FavoriteAddBinding binding;
    public final int id;

    public FavoriteAddFieldListener(FavoriteAddBinding binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public final void onChange() {
        String name = BaseSource.getTextString(binding.nameInput);
        // Without a view model the edit is dropped.
        if (binding.viewModel != null) {
            MutableLiveData<String> nameLiveData = binding.viewModel.getNameLiveData();
            nameLiveData.setValue(name);
        }
    }
}
