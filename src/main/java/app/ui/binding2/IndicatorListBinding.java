/*
 * Gives typed access to a ConstraintLayout screen holding a RecyclerView, a MagicIndicator, a
 * LinearLayout, title and subtitle TextViews, and two BLTextView buttons. inflate and
 * inflateAndAttach inflate the indicatorList layout and delegate to bind. bind resolves the seven
 * children in a fixed order and throws as soon as one is absent. Because every field is final and
 * non-null, code holding a binding can use any of these views without null checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.config.AppResources;

/**
 * 指示器加列表
 */
public final class IndicatorListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * primaryButton is resolved from the leftButton id and secondaryButton from the rightButton
     * id, so field names and layout ids differ. ViewPagerBinding looks up the same leftButton and
     * rightButton ids for its own fields.
     */
    @NonNull
    public final BLTextView primaryButton;
    @NonNull
    public final BLTextView secondaryButton;

    public IndicatorListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
            @NonNull MagicIndicator tabIndicator, @NonNull LinearLayout toolbarLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull BLTextView primaryButton, @NonNull BLTextView secondaryButton) {
        this.root = root;
        this.list = list;
        this.tabIndicator = tabIndicator;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IndicatorListBinding bind(@NonNull View rootView) {
        // Seven lookups nest one inside the next, in the order indicatorList, tabIndicator,
        // toolbarLayout, titleText, subtitleText, leftButton, rightButton. id is reassigned before
        // each call, so a failure always reports the first missing view and the views after it are
        // not searched.
        int id = AppResources.IdRes.indicatorList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = AppResources.IdRes.tabIndicator;
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator != null) {
                id = AppResources.IdRes.toolbarLayout;
                LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                if (toolbarLayout != null) {
                    id = AppResources.IdRes.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdRes.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = AppResources.IdRes.leftButton;
                            // findChildViewById infers BLTextView from the assignment target. If
                            // the view with this id is a plain TextView, the implicit cast throws
                            // ClassCastException instead of reaching the null check.
                            BLTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = AppResources.IdRes.rightButton;
                                BLTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryButton != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed. The seven children are passed in constructor order,
                                    // which differs from their declaration order only by name, not
                                    // by type.
                                    return new IndicatorListBinding((ConstraintLayout) rootView, list, tabIndicator,
                                            toolbarLayout, titleText, subtitleText, primaryButton, secondaryButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static IndicatorListBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added only when attachToParent is true, and parent must then be non-null.
        // Inflating against parent still gives the root layout params suited to it.
        View root = inflater.inflate(AppResources.LayoutRes.indicatorList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the root are not applied at inflation time; whoever
        // adds this view later supplies its layout params.
        return inflateAndAttach(inflater, null, false);
    }

}
