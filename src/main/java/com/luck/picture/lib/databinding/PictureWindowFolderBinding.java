/*
 * Binds the picture_window_folder layout to a RecyclerView folder_list, a rootViewBg View and the
 * RelativeLayout root. The root is stored twice: privately as rootView_, which getRoot returns,
 * and publicly as rootView, the same object. bind resolves the two children and throws a
 * NullPointerException naming the first missing one.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

/**
 * 相册目录弹窗
 */
public final class PictureWindowFolderBinding implements ViewBinding {
    /**
     * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
     * points to the same view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final RecyclerView folderList;

    /**
     * Same instance as rootView_, assigned from the cast root in bind rather than found by id.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View rootViewBg;

    private PictureWindowFolderBinding(@NonNull RelativeLayout rootView_,
            @NonNull RecyclerView folderList, @NonNull RelativeLayout rootView,
            @NonNull View rootViewBg) {
        this.rootView_ = rootView_;
        this.folderList = folderList;
        this.rootView = rootView;
        this.rootViewBg = rootViewBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static PictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView below does the attaching, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.picture_window_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWindowFolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        missingId: {
            id = R.id.folder_list;
            RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
            if (folderList == null) {
                break missingId;
            }

            // rootView2 avoids clashing with the rootView parameter; it is the root cast to
            // RelativeLayout, so it can never be the missing view.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.rootViewBg;
            View rootViewBg = ViewBindings.findChildViewById(rootView, id);
            if (rootViewBg == null) {
                break missingId;
            }

            return new PictureWindowFolderBinding((RelativeLayout) rootView, folderList, rootView2,
                    rootViewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
