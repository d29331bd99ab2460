/*
 * Binds a layout rooted at a BLConstraintLayout to typed fields. inflate loads the layout without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind looks up four
 * children by id in a fixed order and fails on the first one that is absent. The root is stored
 * twice, as root and as innerLayout, so both fields and getRoot return the same instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 item_block_layout_view.xml 严格匹配的独立 ViewBinding 实现。
 */
public final class BlockLayoutBinding implements ViewBinding {

    @NonNull
    public final BLConstraintLayout root;

    @NonNull
    public final BLTextView blTextView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final BLConstraintLayout innerLayout;
    @NonNull
    public final TextView footerText;

    public BlockLayoutBinding(@NonNull BLConstraintLayout root,
                              @NonNull BLTextView blTextView,
                              @NonNull TextView titleView,
                              @NonNull TextView subtitleView,
                              @NonNull BLConstraintLayout innerLayout,
                              @NonNull TextView footerText) {
        this.root = root;
        this.blTextView = blTextView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.innerLayout = innerLayout;
        this.footerText = footerText;
    }

    @NonNull
    public static BlockLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress and is reassigned inside each call. A failed
        // check therefore names the resource that was just searched for, not an earlier one.
        int id; // 用于抛错
        BLTextView blTextView = (BLTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.bl_text_view);
        if (blTextView == null) {
            // A missing view raises NullPointerException carrying the resource's full name, of the
            // form package:id/name, obtained from the root's Resources. No binding is returned, so
            // nothing is partially bound.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.title_view);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.subtitle_view);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // 根为 BLConstraintLayout，innerLayout 指自身
        BLConstraintLayout inner = (BLConstraintLayout) rootView;
        TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.foot_text_view);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This cast, like the one for inner above, requires a BLConstraintLayout root. Any other
        // root type throws ClassCastException after all four children were found.
        return new BlockLayoutBinding((BLConstraintLayout) rootView, blTextView, title, subtitle, inner, footer);
    }

    @NonNull
    public static BlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int res = AppResources.LayoutRes.item_block_layout_view;
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // the parent and return the inflated root itself rather than the parent. attachToParent
        // therefore needs a non-null parent, since addView is called on it.
        View view = inflater.inflate(res, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return root;
    }
}
