/*
 * Binds the picture_prompt_dialog layout, rooted at a LinearLayout, to typed references for
 * bottom_line, btnOk and tv_content. Both inflate overloads funnel into bind, which resolves the
 * three views in a fixed order and throws if one is missing, so a returned instance always has
 * every field set.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PicturePromptDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvContent;

    private PicturePromptDialogBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
            @NonNull TextView btnOk, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so the inflater uses parent only for
        // layout parameters; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picture_prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePromptDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report it by name.
        int id;
        // Lookups run bottom_line, btnOk, tv_content; the first one that returns null breaks out
        // with id still naming it, so only that first missing view is reported.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayout raises
            // ClassCastException.
            return new PicturePromptDialogBinding((LinearLayout) rootView, bottomLine, btnOk,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
