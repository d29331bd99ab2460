/*
 * Wraps a layout whose root view is itself a RecyclerView. bind performs no child lookups, so the
 * root field and the rightList field end up holding the same object. inflate and inflateAndAttach
 * build the dualRecycler layout and pass its root straight to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.config.AppResources;

import java.util.Objects;

/**
 * 列表
 * 根视图本身即为列表控件
 */
public final class DualRecyclerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView root;
    @NonNull
    public final RecyclerView rightList;

    public DualRecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView rightList) {
        this.root = root;
        this.rightList = rightList;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static DualRecyclerBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException carrying the message "rootView".
        // A non-null root that is not a RecyclerView fails at the cast on the next line with
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView list = (RecyclerView) rootView;
        // The same list is passed twice, so anything set through rightList, such as an adapter,
        // also applies to root.
        return new DualRecyclerBinding(list, list);
    }

    @NonNull
    public static DualRecyclerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.dualRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

}
