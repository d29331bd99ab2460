/*
 * Binds the profile screen: a ConstraintLayout root, nineteen required descendants and a nested
 * binding for an included title. inflate creates the tree and passes it to bind. bind looks up
 * each child in a fixed order, stops at the first one missing and names it in a
 * NullPointerException. Only when all are present does it build the binding, with the root cast as
 * the container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.ImageTextLayoutBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The only field that holds a binding object rather than a view; it is built from the view
     * found under included_title.
     */
    @NonNull
    public final ImageTextLayoutBinding includedTitle;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final PortraitView portraitOne;

    @NonNull
    public final PortraitView portraitTwo;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final PortraitView portraitThree;

    @NonNull
    public final PortraitView portraitFour;

    /**
     * The view under divider_view is kept as a plain View, so it accepts a view of any type.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final BLLinearLayout sectionLayout;

    /**
     * bind fills these twenty parameters positionally, so any change to their order must also be
     * made at the single call in bind.
     */
    public ProfileBinding(@NonNull ConstraintLayout container, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frameLayout, @NonNull ImageTextLayoutBinding includedTitle, @NonNull ImageView backgroundImage, @NonNull ImageView coverImage, @NonNull PortraitView portraitOne, @NonNull PortraitView portraitTwo, @NonNull ImageView iconImage, @NonNull PortraitView portraitThree, @NonNull PortraitView portraitFour, @NonNull View dividerView, @NonNull BaseTitleBar titleBar, @NonNull TextView nameText, @NonNull TextView idText, @NonNull TextView levelText, @NonNull TextView signText, @NonNull BLLinearLayout sectionLayout) {
        this.container = container;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.frameLayout = frameLayout;
        this.includedTitle = includedTitle;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.portraitOne = portraitOne;
        this.portraitTwo = portraitTwo;
        this.iconImage = iconImage;
        this.portraitThree = portraitThree;
        this.portraitFour = portraitFour;
        this.dividerView = dividerView;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.idText = idText;
        this.levelText = levelText;
        this.signText = signText;
        this.sectionLayout = sectionLayout;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so it can size the root; false defers attaching to
        // the check below, so the root is added once at most.
        View root = inflater.inflate(AppResources.LayoutIds.profile, parent, false);
        if (attachToParent) {
            // attachToParent=true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each of the nineteen lookups, so the exception at the end
        // names the first id not found. If portrait_two is missing, the chain stops after
        // portrait_one while viewId holds portrait_two, and that resource name is reported.
        int viewId = AppResources.IdRes.header_layout;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (headerLayout != null) {
            viewId = AppResources.IdRes.body_layout;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (bodyLayout != null) {
                viewId = AppResources.IdRes.footer_layout;
                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (footerLayout != null) {
                    viewId = AppResources.IdRes.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (frameLayout != null) {
                        viewId = AppResources.IdRes.included_title;
                        // Fetched as a plain View, with no cast, because this view is wrapped by
                        // its own binding class.
                        View includedTitleView = ViewBindings.findChildViewById(rootView, viewId);
                        if (includedTitleView != null) {
                            // The nested binding is built before the remaining lookups, so if it
                            // throws, bind stops here without checking the later ids.
                            ImageTextLayoutBinding includedTitle = ImageTextLayoutBinding.bind(includedTitleView);
                            viewId = AppResources.IdRes.background_image;
                            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (backgroundImage != null) {
                                viewId = AppResources.IdRes.cover_image;
                                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (coverImage != null) {
                                    viewId = AppResources.IdRes.portrait_one;
                                    // The PortraitView casts throw ClassCastException when the
                                    // layout holds a different view type under these ids, which is
                                    // a different error from the missing-view one.
                                    PortraitView portraitOne = (PortraitView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (portraitOne != null) {
                                        viewId = AppResources.IdRes.portrait_two;
                                        PortraitView portraitTwo = (PortraitView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (portraitTwo != null) {
                                            viewId = AppResources.IdRes.icon_image;
                                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (iconImage != null) {
                                                viewId = AppResources.IdRes.portrait_three;
                                                PortraitView portraitThree = (PortraitView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (portraitThree != null) {
                                                    viewId = AppResources.IdRes.portrait_four;
                                                    PortraitView portraitFour = (PortraitView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (portraitFour != null) {
                                                        viewId = AppResources.IdRes.divider_view;
                                                        // No cast, so a divider of any view type passes this
                                                        // check.
                                                        View dividerView = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (dividerView != null) {
                                                            viewId = AppResources.IdRes.title_bar;
                                                            // The view under title_bar must be a BaseTitleBar
                                                            // here.
                                                            BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (titleBar != null) {
                                                                viewId = AppResources.IdRes.name_text;
                                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (nameText != null) {
                                                                    viewId = AppResources.IdRes.id_text;
                                                                    TextView idText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (idText != null) {
                                                                        viewId = AppResources.IdRes.level_text;
                                                                        TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (levelText != null) {
                                                                            viewId = AppResources.IdRes.sign_text;
                                                                            TextView signText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (signText != null) {
                                                                                viewId = AppResources.IdRes.section_layout;
                                                                                // The last required lookup, cast to BLLinearLayout;
                                                                                // a plain LinearLayout under this id would fail the
                                                                                // cast.
                                                                                BLLinearLayout sectionLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (sectionLayout != null) {
                                                                                    // Reached only when all nineteen checks pass. The
                                                                                    // root cast to ConstraintLayout runs here, so a root
                                                                                    // of the wrong type is reported only after all
                                                                                    // children were found.
                                                                                    return new ProfileBinding((ConstraintLayout) rootView, headerLayout, bodyLayout, footerLayout, frameLayout, includedTitle, backgroundImage, coverImage, portraitOne, portraitTwo, iconImage, portraitThree, portraitFour, dividerView, titleBar, nameText, idText, levelText, signText, sectionLayout);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this line, and the message is built from the id the
        // chain stopped at. getResourceName turns that id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root gets no sizing from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is held as container; no other field refers to the root view.
        return container;
    }
}
