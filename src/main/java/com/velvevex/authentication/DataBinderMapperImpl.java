/*
 * Turns a layout id into the data-binding object for one of four authentication layouts, after
 * checking the root view's tag. The static table maps each layout id to a code from 1 to 4.
 * getDataBinder returns null for ids not in the table; for a known id it requires a tag and checks
 * it against the expected layout tag string. collectDependencies names the mappers of the base
 * adapters, common and core modules. The multi-view overload never builds a binding: it returns
 * null or throws.
 */
package com.velvevex.authentication;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ForgetPasswordBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.RegistrationBindingImpl;
import app.databinding.ResetPasswordBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A lookup of an id that was never put returns 0, which getDataBinder treats as not one of
     * these layouts.
     */
    public static final SparseIntArray layoutCodes;

    // Maps each layout resource to its internal binding code.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutCodes = sparseIntArray;
        sparseIntArray.put(R.layout.fragment_forget_password, 1);
        layoutCodes.put(R.layout.fragment_login, 2);
        layoutCodes.put(R.layout.fragment_register, 3);
        layoutCodes.put(R.layout.fragment_reset_password, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.velvevex.common.DataBinderMapperImpl());
        arrayList.add(new com.velvevex.core.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_login gives 2, while an id from another module gives 0 and
        // returns null before the view is touched.
        int layoutCode = layoutCodes.get(layoutId);
        if (layoutCode <= 0) {
            return null;
        }
        // For a known layout a missing tag is an error, not a null result.
        Object tag = view.getTag();
        if (tag != null) {
            // Example: code 2 builds LoginBindingImpl only if the tag equals
            // "layout/fragment_login_0"; any other tag throws IllegalArgumentException with the
            // received tag in the message.
            if (layoutCode == 1) {
                if ("layout/fragment_forget_password_0".equals(tag)) {
                    return new ForgetPasswordBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
            } else if (layoutCode == 2) {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            } else if (layoutCode == 3) {
                if ("layout/fragment_register_0".equals(tag)) {
                    return new RegistrationBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            } else if (layoutCode != 4) {
                return null;
            } else {
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new ResetPasswordBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        // Returns null for an empty array, an unknown layout, or a tagged first view; only an
        // untagged first view of a known layout throws.
        if (viewArr.length == 0 || layoutCodes.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /** This module's layouts are found by id only. */
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    /** This module declares no binding variable names. */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
