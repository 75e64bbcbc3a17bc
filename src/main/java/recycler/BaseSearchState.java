package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** The row holder base the list adapters' holders extend: a RecyclerView holder of one item view. */
public abstract class BaseSearchState extends RecyclerView.ViewHolder {
    public BaseSearchState(View itemView) {
        super(itemView);
    }
}
