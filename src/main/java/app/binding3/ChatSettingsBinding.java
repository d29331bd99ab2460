/*
 * Gives typed access to the ten required children of a layout rooted at a ConstraintLayout: two
 * nested ConstraintLayouts, three item views, two switch buttons, a title bar and two text views.
 * bind looks them up one by one in constructor-parameter order and returns a binding only when all
 * ten exist; otherwise it throws, naming the first missing id. Both inflate overloads inflate the
 * same layout and pass its root to bind, and getRoot hands back that root for the caller to place.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ChatSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ItemView firstItem;

    @NonNull
    public final ItemView secondItem;

    @NonNull
    public final ItemView thirdItem;

    @NonNull
    public final SwitchButton firstSwitch;

    @NonNull
    public final SwitchButton secondSwitch;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ChatSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull ItemView firstItem, @NonNull ItemView secondItem, @NonNull ItemView thirdItem, @NonNull SwitchButton firstSwitch, @NonNull SwitchButton secondSwitch, @NonNull BaseTitleBar titleBar, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static ChatSettingsBinding bind(@NonNull View rootView) {
        // Each lookup casts the found view to the field's type, so a view whose id matches but
        // whose class differs fails with ClassCastException rather than the missing-view message.
        int id = R.id.V3;
        ConstraintLayout firstLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
            id = R.id.X3;
            ConstraintLayout secondLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (secondLayout != null) {
                id = R.id.ra;
                ItemView firstItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                if (firstItem != null) {
                    id = R.id.Aa;
                    ItemView secondItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                    if (secondItem != null) {
                        id = R.id.Ma;
                        ItemView thirdItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                        if (thirdItem != null) {
                            id = R.id.vj;
                            SwitchButton firstSwitch = (SwitchButton)ViewBindings.findChildViewById(rootView, id);
                            if (firstSwitch != null) {
                                id = R.id.Bj;
                                SwitchButton secondSwitch = (SwitchButton)ViewBindings.findChildViewById(rootView, id);
                                if (secondSwitch != null) {
                                    // R.id.sm is the same id the other bindings use for their
                                    // title bar; each lookup searches only under this rootView, so
                                    // the repeat does not collide.
                                    id = R.id.sm;
                                    BaseTitleBar titleBar = (BaseTitleBar)ViewBindings.findChildViewById(rootView, id);
                                    if (titleBar != null) {
                                        id = R.id.Wo;
                                        TextView firstText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (firstText != null) {
                                            id = R.id.Xo;
                                            TextView secondText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (secondText != null) {
                                                return new ChatSettingsBinding((ConstraintLayout)rootView, firstLayout, secondLayout, firstItem, secondItem, thirdItem, firstSwitch, secondSwitch, titleBar, firstText, secondText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; e.g. if the switch under R.id.vj is absent,
        // the five earlier lookups succeed, id holds R.id.vj and the message ends with that id's
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static ChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent-derived layout params are generated for the root, and the
        // view is left unattached.
        return inflate(inflater, (ViewGroup)null, false);
    }
    @NonNull
    public static ChatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.l0, parent, false);
        // Precondition: parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
