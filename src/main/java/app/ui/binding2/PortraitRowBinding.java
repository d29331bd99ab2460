/*
 * Gives typed access to the portrait_row layout: a ConstraintLayout root with a text, a checkbox
 * and a PortraitView beneath it. The inflate overloads create the layout and pass its root to
 * bind. bind looks up the three children by id in a fixed order and either returns them together
 * or throws a NullPointerException naming the first one it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;

import app.config.AppResources;

public final class PortraitRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView rowText;

    @NonNull
    public final CheckBox rowCheck;

    @NonNull
    public final PortraitView rowPortrait;

    /**
     * checkBox and portraitView are stored as rowCheck and rowPortrait; the three child types all
     * differ, so a wrong argument order would fail to compile.
     */
    public PortraitRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rowText,
            @NonNull CheckBox checkBox, @NonNull PortraitView portraitView) {
        this.rootView = rootView;
        this.rowText = rowText;
        this.rowCheck = checkBox;
        this.rowPortrait = portraitView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortraitRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run text, then check, then portrait, and each null skips the deeper levels. If
        // both row_check and row_portrait are missing, id still holds row_check when the block
        // exits, so that is the one reported.
        missingId: {
            id = AppResources.IdRes.row_text;
            TextView rowText = ViewBindings.findChildViewById(rootView, id);
            if (rowText != null) {
                id = AppResources.IdRes.row_check;
                CheckBox rowCheck = ViewBindings.findChildViewById(rootView, id);
                if (rowCheck != null) {
                    id = AppResources.IdRes.row_portrait;
                    PortraitView rowPortrait = ViewBindings.findChildViewById(rootView, id);
                    if (rowPortrait != null) {
                        // The root itself is cast rather than looked up, so a portrait_row whose
                        // top element is not a ConstraintLayout fails here with
                        // ClassCastException.
                        return new PortraitRowBinding((ConstraintLayout) rootView, rowText, rowCheck, rowPortrait);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PortraitRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(AppResources.LayoutRes.portrait_row, root, false);
        if (attachToRoot) {
            // Attaching is done here instead of in the inflater, so attachToRoot true with a null
            // root throws NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }
}
