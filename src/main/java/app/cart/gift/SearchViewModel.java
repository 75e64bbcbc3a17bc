/*
 * Holds a search's item list, query text (empty at first) and an I_2 state; loadData loads nothing
 * and returns k_2.a at once.
 */
package app.cart.gift;

import androidx.lifecycle.I_2;

import com.velvevex.core.base.viewmodel.BaseViewModel;

import java.util.ArrayList;

import collections.k_2;

public final class SearchViewModel extends BaseViewModel {
    public ArrayList items;
    public String query = "";
    public final I_2 state = new I_2();

    @Override
    public final Object loadData(zk.b_2 continuation) {
        return k_2.a;
    }
}
