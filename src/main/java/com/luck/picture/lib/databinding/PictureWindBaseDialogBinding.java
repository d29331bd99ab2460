/*
 * Binds the picture_wind_base_dialog layout, a RelativeLayout root with a bottom_line View, two
 * Buttons (btn_cancel, btn_commit) and two TextViews (tv_content, tvTitle). Both inflate overloads
 * end in bind, which looks the five views up in that order. It either returns a fully filled
 * binding or throws a NullPointerException naming the first missing id. The root can be reached
 * only through getRoot, since its field is private.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureWindBaseDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    /**
     * Typed as Button rather than TextView, so a layout that puts a plain TextView under
     * btn_cancel makes bind throw ClassCastException.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private PictureWindBaseDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull Button btnCancel, @NonNull Button btnCommit,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.btnCancel = btnCancel;
        this.btnCommit = btnCommit;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWindBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWindBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout parameters here; attaching is the explicit addView below, so
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.picture_wind_base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWindBaseDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        // Order matters only for reporting: if both btn_commit and tvTitle are absent, the
        // exception names btn_commit because it is checked first.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_commit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // This id is tvTitle while the others use underscores, so the layout must declare it
            // exactly as tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PictureWindBaseDialogBinding((RelativeLayout) rootView, bottomLine,
                    btnCancel, btnCommit, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
