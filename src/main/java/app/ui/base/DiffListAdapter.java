package app.ui.base;

import N7.a_2;

import Y1.D_2;
import Y1.L_2;
import Y1.b_2;
import Y1.d_2;
import Y1.f_2;

import v8.c_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Items are always read from differ.f, so the count and getItem agree with the last applied list.
 */
public abstract class DiffListAdapter extends L_2 {
    public final f_2 differ;

    public DiffListAdapter(b_2 diffCallback) {
        D_2 observable = new D_2(this);
        Object obj = f_2.h;
        a_2 adapterDiffDispatcher = new a_2(this);
        // Every instance shares the two-thread pool in b_2.b. Locking b_2.a lets only the first
        // constructor create it.
        synchronized (b_2.a) {
            if (b_2.b == null) {
                b_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService backgroundExecutor = b_2.b;
        c_2 deliveryApi = new c_2(backgroundExecutor, diffCallback);
        this.differ = new f_2(adapterDiffDispatcher, deliveryApi);
        differ.d.add(observable);
    }


    @Override
    public int a() {
        return differ.f.size();
    }

    public final Object getItem(int position) {
        return differ.f.get(position);
    }

    public final void submitList(List list) {
        f_2 d = this.differ;
        // The generation rises on every call, including calls that change nothing, and is handed
        // to the background diff task.
        int maxScheduledGeneration = ++d.g;
        List currentList = d.e;
        // Submitting the same instance again does nothing, so in-place edits are never shown. Null
        // after null also stops here, keeping size() off null.
        if (list != currentList) {
            a_2 adapterDiffDispatcher = d.a;
            if (list == null) {
                int previousSize = currentList.size();
                d.e = null;
                d.f = Collections.emptyList();
                // All previousSize rows are reported removed from position 0, and f becomes empty,
                // not null.
                adapterDiffDispatcher.o(0, previousSize);
                d.a();
                return;
            }
            // A first list after null skips diffing. Every row is inserted, and f is a read-only
            // view of the caller's list.
            if (currentList == null) {
                d.e = list;
                d.f = Collections.unmodifiableList(list);
                adapterDiffDispatcher.n(0, list.size());
                d.a();
                return;
            }
            ((ExecutorService) d.b.a).execute(new d_2(d, currentList, list, maxScheduledGeneration));
        }
    }
}
