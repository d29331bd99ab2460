/*
 * Binds the item_grid layout: a ConstraintLayout root with three images, a plain divider view, a
 * LinearLayout and four text views, each found by id and stored in a final public field. inflate
 * creates the tree and delegates to bind. bind walks the ids in one nested chain and either builds
 * the binding or throws for the first view that is absent. Several fields are found under ids that
 * differ from their names, for example ivEdit under grid_item_left_image and llAdd under
 * grid_item_content, so layout edits must go by the ids used in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class GridItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvAudit;

    @NonNull
    public final View line;

    /**
     * Constructor order puts line before llAdd, unlike the field order; callers must
     * follow this signature.
     */
    public GridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
            @NonNull ImageView ivDelete, @NonNull ImageView ivIcon, @NonNull View line,
            @NonNull LinearLayout llAdd, @NonNull TextView tvVoice,
            @NonNull TextView tertiaryText, @NonNull TextView tvContent, @NonNull TextView tvAudit) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.line = line;
        this.llAdd = llAdd;
        this.tvVoice = tvVoice;
        this.tertiaryText = tertiaryText;
        this.tvContent = tvContent;
        this.tvAudit = tvAudit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a null result it names the view that
        // failed. For example, if grid_item_primary is missing, the first five lookups succeed, id
        // is left at grid_item_primary, and that name appears in the exception.
        int id = R.id.grid_item_left_image;
        ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivEdit != null) {
            id = R.id.grid_item_center_image;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete != null) {
                // R.id.iv_icon is also looked up by GuidelineBinding for its image, so that id
                // serves both layouts.
                id = R.id.iv_icon;
                // The field ivIcon is found under R.id.iv_icon, so the layout must keep that
                // id on this ImageView.
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    id = R.id.divider;
                    // line is kept as a plain View, so any widget type may carry R.id.divider.
                    // LinearRowBinding looks up the same id for its divider.
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        id = R.id.grid_item_content;
                        // The cast fails with ClassCastException, not the missing-view exception,
                        // if the view under grid_item_content is not a LinearLayout.
                        LinearLayout llAdd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llAdd != null) {
                            id = R.id.grid_item_primary;
                            TextView tvVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvVoice != null) {
                                // R.id.tv_name is the same id PortraitItemBinding reads for
                                // nameText.
                                id = R.id.tv_name;
                                // tertiaryText and tvContent are found under R.id.tv_name and
                                // R.id.tv_content; the layout must keep those ids on TextViews.
                                TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tertiaryText != null) {
                                    id = R.id.tv_content;
                                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvContent != null) {
                                        // This is the last of nine child lookups, and reaching the
                                        // constructor means every one of them was found below the
                                        // root.
                                        id = R.id.grid_item_quaternary;
                                        TextView tvAudit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvAudit != null) {
                                            // Arguments follow the constructor order, with line
                                            // fifth. Seven of the ten views are ImageView or
                                            // TextView, so a misplaced argument of the same type
                                            // still compiles and binds the wrong view. The root
                                            // cast throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new GridItemBinding((ConstraintLayout) rootView, ivEdit, ivDelete, ivIcon, line, llAdd, tvVoice, tertiaryText, tvContent, tvAudit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failing int id into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflation never attaches the view itself; attaching happens below, and only when asked.
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        View root = inflater.inflate(R.layout.item_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
