/*
 * Binds the settings2 layout, whose ConstraintLayout root holds a LinearLayout, four ItemViews, a
 * SwitchButton, a BaseTitleBar and three TextViews. inflate builds the tree and forwards it to
 * bind, and bind may also wrap a tree inflated elsewhere. The ten ids are looked up in declaration
 * order, and the first absent one aborts with a NullPointerException carrying its resource name.
 * Once built, the binding holds only final references and adds no behavior beyond getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;

import app.R;

public final class SettingsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Lookups search the whole subtree below the root, so it does not matter whether the item
     * views sit inside this container or beside it.
     */
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final ItemView vItem;

    @NonNull
    public final ItemView vItem2;

    @NonNull
    public final ItemView vItem3;

    @NonNull
    public final ItemView vItem4;

    @NonNull
    public final SwitchButton vSwitchButton;

    @NonNull
    public final BaseTitleBar vTitleBar;

    @NonNull
    public final TextView vTvVerCode;

    @NonNull
    public final TextView vTvVerName;

    @NonNull
    public final TextView vVerHint;

    /**
     * Stores references only; the constructor performs no lookups or checks, so calling it
     * directly bypasses the guarantees bind gives.
     */
    public SettingsBinding2(@NonNull ConstraintLayout rootView,
                            @NonNull LinearLayout itemContainer, @NonNull ItemView vItem,
                            @NonNull ItemView vItem2, @NonNull ItemView vItem3,
                            @NonNull ItemView vItem4, @NonNull SwitchButton vSwitchButton,
                            @NonNull BaseTitleBar vTitleBar, @NonNull TextView vTvVerCode,
                            @NonNull TextView vTvVerName, @NonNull TextView vVerHint) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.vItem = vItem;
        this.vItem2 = vItem2;
        this.vItem3 = vItem3;
        this.vItem4 = vItem4;
        this.vSwitchButton = vSwitchButton;
        this.vTitleBar = vTitleBar;
        this.vTvVerCode = vTvVerCode;
        this.vTvVerName = vTvVerName;
        this.vVerHint = vVerHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from its XML until something adds it to
        // a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds root to parent after inflation, so in that case parent must
        // not be null.
        View root = inflater.inflate(R.layout.settings2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so the shared error path below can report which
        // one failed. With v_item3 absent, three lookups succeed and the message names v_item3.
        missingId: {
            id = R.id.item_container;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.v_item;
            ItemView vItem = ViewBindings.findChildViewById(rootView, id);
            if (vItem == null) {
                break missingId;
            }

            id = R.id.v_item2;
            ItemView vItem2 = ViewBindings.findChildViewById(rootView, id);
            if (vItem2 == null) {
                break missingId;
            }

            id = R.id.v_item3;
            ItemView vItem3 = ViewBindings.findChildViewById(rootView, id);
            if (vItem3 == null) {
                break missingId;
            }

            id = R.id.v_item4;
            ItemView vItem4 = ViewBindings.findChildViewById(rootView, id);
            if (vItem4 == null) {
                break missingId;
            }

            id = R.id.v_switch_button;
            SwitchButton vSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (vSwitchButton == null) {
                break missingId;
            }

            // The title bar is found under v_title_bar, an id whose name differs from the field.
            id = R.id.v_title_bar;
            BaseTitleBar vTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }

            id = R.id.v_tv_ver_code;
            TextView vTvVerCode = ViewBindings.findChildViewById(rootView, id);
            if (vTvVerCode == null) {
                break missingId;
            }

            id = R.id.v_tv_ver_name;
            TextView vTvVerName = ViewBindings.findChildViewById(rootView, id);
            if (vTvVerName == null) {
                break missingId;
            }

            id = R.id.v_ver_hint;
            TextView vVerHint = ViewBindings.findChildViewById(rootView, id);
            if (vVerHint == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout, matching the return type
            // of getRoot.
            return new SettingsBinding2((ConstraintLayout) rootView, itemContainer, vItem, vItem2,
                    vItem3, vItem4, vSwitchButton, vTitleBar, vTvVerCode, vTvVerName, vVerHint);
        }
        // Reached only through a break; turns the failing int id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
