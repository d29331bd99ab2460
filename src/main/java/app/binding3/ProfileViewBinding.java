/*
 * Binds a profile_view layout whose LinearLayout root must contain fifty required descendants,
 * each stored in a final field for callers to read. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the children one id at a time in a fixed sequence and stops
 * at the first missing id. The constructor takes the root and the fifty views in the same order
 * bind finds them and only copies references. If any lookup fails, no binding is built and a
 * NullPointerException carrying the resource name of the failed id is thrown.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.widget.itemview.ItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R2;

public final class ProfileViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved first in bind, so a layout missing this view fails before any other lookup runs.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Found under R2.id.check_box, which is a different id from the one the checkable item binding
     * uses for its own CheckBox.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView messageBtn;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * Typed as NestedScrollView, so the view under R2.id.root_scroll_view must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final TextView footerText;

    /**
     * itemView1 through itemView13 are resolved in ascending order from R2.id.item_view1 to
     * R2.id.item_view13, one lookup each, so a gap in that numbering surfaces as a failure naming
     * the lowest missing id.
     */
    @NonNull
    public final ItemView itemView1;

    @NonNull
    public final ItemView itemView2;

    @NonNull
    public final ItemView itemView3;

    @NonNull
    public final ItemView itemView4;

    @NonNull
    public final ItemView itemView5;

    @NonNull
    public final ItemView itemView6;

    @NonNull
    public final ItemView itemView7;

    @NonNull
    public final ItemView itemView8;

    @NonNull
    public final ItemView itemView9;

    @NonNull
    public final ItemView itemView10;

    @NonNull
    public final ItemView itemView11;

    @NonNull
    public final ItemView itemView12;

    @NonNull
    public final ItemView itemView13;

    /**
     * imageView1 and imageView2 are looked up directly after the thirteen item views.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * Holds a LottieAnimationView from the Lottie library. This binding only finds and stores it
     * and does not start or configure the animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView nickName;

    /**
     * PortraitView is a project view type; bind only requires that the view under
     * R2.id.portrait_view is of that type.
     */
    @NonNull
    public final PortraitView portraitView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView4;

    /**
     * The field is named list, but bind fills it from R2.id.recycler_view, the same id name the
     * titled list binding uses for its RecyclerView field.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    /**
     * icon is distinct from footerIcon and from the four directional icons below; each has its own
     * id and its own lookup.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView textView11;

    /**
     * iconLeft, iconRight, iconTop and iconBottom are resolved consecutively in bind, in that
     * order.
     */
    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView iconTop;

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    /**
     * The parameter order matches the order in which bind resolves the views. Because many
     * parameters share a type, such as the thirteen ItemView and thirteen numbered TextView
     * parameters, swapping two arguments of the same type still compiles but binds the wrong
     * views.
     */
    public ProfileViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headerLayout,
            @NonNull CheckBox checkBox, @NonNull TextView title, @NonNull TextView messageBtn,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
            @NonNull NestedScrollView rootScrollView, @NonNull TextView footerText,
            @NonNull ItemView itemView1, @NonNull ItemView itemView2, @NonNull ItemView itemView3,
            @NonNull ItemView itemView4, @NonNull ItemView itemView5, @NonNull ItemView itemView6,
            @NonNull ItemView itemView7, @NonNull ItemView itemView8, @NonNull ItemView itemView9,
            @NonNull ItemView itemView10, @NonNull ItemView itemView11, @NonNull ItemView itemView12,
            @NonNull ItemView itemView13, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull LottieAnimationView lottieView, @NonNull LinearLayout listLayout,
            @NonNull TextView nickName, @NonNull PortraitView portraitView,
            @NonNull ProgressBar progressBar, @NonNull TextView textView4, @NonNull RecyclerView list,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
            @NonNull ImageView icon, @NonNull RelativeLayout footerLayout,
            @NonNull ImageView footerIcon, @NonNull TextView textView11, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull ImageView iconTop, @NonNull ImageView iconBottom,
            @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView12,
            @NonNull TextView textView13) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.checkBox = checkBox;
        this.title = title;
        this.messageBtn = messageBtn;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.rootScrollView = rootScrollView;
        this.footerText = footerText;
        this.itemView1 = itemView1;
        this.itemView2 = itemView2;
        this.itemView3 = itemView3;
        this.itemView4 = itemView4;
        this.itemView5 = itemView5;
        this.itemView6 = itemView6;
        this.itemView7 = itemView7;
        this.itemView8 = itemView8;
        this.itemView9 = itemView9;
        this.itemView10 = itemView10;
        this.itemView11 = itemView11;
        this.itemView12 = itemView12;
        this.itemView13 = itemView13;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.lottieView = lottieView;
        this.listLayout = listLayout;
        this.nickName = nickName;
        this.portraitView = portraitView;
        this.progressBar = progressBar;
        this.textView4 = textView4;
        this.list = list;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.icon = icon;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.textView11 = textView11;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.relativeLayout1 = relativeLayout1;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    /**
     * Returns the LinearLayout that bind cast the root to, so it is the same object the caller
     * passed to bind or that inflate produced.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileViewBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, on failure, it still holds the id that was not
        // found when control reaches the throw after the labeled block.
        int id;
        // Each of the fifty lookups inside this block breaks out of it on null. The only normal
        // exit is the return at its end, and every failed lookup reaches the same throw.
        missingId: {
            // ViewBindings.findChildViewById searches below the given root, so the ids here must
            // belong to descendants of the root.
            id = R2.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                // Breaking here skips all later lookups. For example, if only R2.id.header_layout
                // is absent, none of the other forty-nine ids are searched and the error names
                // header_layout's resource.
                break missingId;
            }

            id = R2.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R2.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R2.id.message_btn;
            TextView messageBtn = ViewBindings.findChildViewById(rootView, id);
            if (messageBtn == null) {
                break missingId;
            }

            id = R2.id.text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R2.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R2.id.text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R2.id.constraint_layout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = R2.id.constraint_layout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R2.id.root_scroll_view;
            NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R2.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Worked case: if the layout has everything up to item_view6 but lacks item_view7,
            // seventeen lookups succeed, the eighteenth returns null, id is left at
            // R2.id.item_view7, and the exception message is built from that id's resource name.
            id = R2.id.item_view1;
            ItemView itemView1 = ViewBindings.findChildViewById(rootView, id);
            if (itemView1 == null) {
                break missingId;
            }

            id = R2.id.item_view2;
            ItemView itemView2 = ViewBindings.findChildViewById(rootView, id);
            if (itemView2 == null) {
                break missingId;
            }

            id = R2.id.item_view3;
            ItemView itemView3 = ViewBindings.findChildViewById(rootView, id);
            if (itemView3 == null) {
                break missingId;
            }

            id = R2.id.item_view4;
            ItemView itemView4 = ViewBindings.findChildViewById(rootView, id);
            if (itemView4 == null) {
                break missingId;
            }

            id = R2.id.item_view5;
            ItemView itemView5 = ViewBindings.findChildViewById(rootView, id);
            if (itemView5 == null) {
                break missingId;
            }

            id = R2.id.item_view6;
            ItemView itemView6 = ViewBindings.findChildViewById(rootView, id);
            if (itemView6 == null) {
                break missingId;
            }

            id = R2.id.item_view7;
            ItemView itemView7 = ViewBindings.findChildViewById(rootView, id);
            if (itemView7 == null) {
                break missingId;
            }

            id = R2.id.item_view8;
            ItemView itemView8 = ViewBindings.findChildViewById(rootView, id);
            if (itemView8 == null) {
                break missingId;
            }

            id = R2.id.item_view9;
            ItemView itemView9 = ViewBindings.findChildViewById(rootView, id);
            if (itemView9 == null) {
                break missingId;
            }

            id = R2.id.item_view10;
            ItemView itemView10 = ViewBindings.findChildViewById(rootView, id);
            if (itemView10 == null) {
                break missingId;
            }

            id = R2.id.item_view11;
            ItemView itemView11 = ViewBindings.findChildViewById(rootView, id);
            if (itemView11 == null) {
                break missingId;
            }

            id = R2.id.item_view12;
            ItemView itemView12 = ViewBindings.findChildViewById(rootView, id);
            if (itemView12 == null) {
                break missingId;
            }

            id = R2.id.item_view13;
            ItemView itemView13 = ViewBindings.findChildViewById(rootView, id);
            if (itemView13 == null) {
                break missingId;
            }

            id = R2.id.image_view1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R2.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The generic return type of findChildViewById is inferred from the declared local
            // type, so a view of another class under this id fails with ClassCastException rather
            // than the missing-view exception.
            id = R2.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R2.id.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R2.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R2.id.portrait_view;
            PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
            if (portraitView == null) {
                break missingId;
            }

            id = R2.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R2.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // This id feeds the field named list; the local variable keeps that name so the
            // constructor call below stays aligned with the field.
            id = R2.id.recycler_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R2.id.text_view5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R2.id.text_view6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R2.id.text_view7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R2.id.text_view8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R2.id.text_view9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R2.id.text_view10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            // From here to the end, the remaining lookups cover the footer and icon views and the
            // last two numbered text views.
            id = R2.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R2.id.footer_layout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R2.id.footer_icon;
            ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) {
                break missingId;
            }

            id = R2.id.text_view11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R2.id.icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R2.id.icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R2.id.icon_top;
            ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
            if (iconTop == null) {
                break missingId;
            }

            id = R2.id.icon_bottom;
            ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
            if (iconBottom == null) {
                break missingId;
            }

            id = R2.id.relative_layout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R2.id.text_view12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            // The final lookup; once it succeeds, all fifty views are non-null, which is what
            // makes the @NonNull fields hold.
            id = R2.id.text_view13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException here even after every child was found.
            return new ProfileViewBinding((LinearLayout) rootView, headerLayout, checkBox, title, messageBtn, textView1, textView2, textView3, constraintLayout1, constraintLayout2, rootScrollView, footerText, itemView1, itemView2, itemView3, itemView4, itemView5, itemView6, itemView7, itemView8, itemView9, itemView10, itemView11, itemView12, itemView13, imageView1, imageView2, lottieView, listLayout, nickName, portraitView, progressBar, textView4, list, textView5, textView6, textView7, textView8, textView9, textView10, icon, footerLayout, footerIcon, textView11, iconLeft, iconRight, iconTop, iconBottom, relativeLayout1, textView12, textView13);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; passing the parent only lets the inflater generate layout
        // params for the root.
        View root = inflater.inflate(R2.layout.profile_view, parent, false);
        if (attachToParent) {
            // The root is added only when the caller asks, and always before bind runs, so bind
            // sees the same tree either way.
            parent.addView(root);
        }
        return bind(root);
    }
}
