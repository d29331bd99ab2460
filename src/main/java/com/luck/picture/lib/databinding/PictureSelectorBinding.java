/*
 * Binds the picture_selector layout to its RelativeLayout root, a RecyclerPreloadView
 * picture_recycler and a TextView tv_empty. inflate creates the view tree and hands it to bind,
 * which fills the fields and throws a NullPointerException naming the first required view it
 * cannot find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
 * 相册列表
 */
public final class PictureSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root: bind casts rootView instead of searching for a child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerPreloadView pictureRecycler;

    @NonNull
    public final TextView tvEmpty;

    private PictureSelectorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull RecyclerPreloadView pictureRecycler,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.container = container;
        this.pictureRecycler = pictureRecycler;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching later through addView gives the root the parent's layout
        // parameters; with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.picture_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureSelectorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException rather than the missing-view exception.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.picture_recycler;
            // The result type is inferred from the assignment, so a view with this id of another
            // type fails with ClassCastException here.
            RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pictureRecycler == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new PictureSelectorBinding((RelativeLayout) rootView, container, pictureRecycler,
                    tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
