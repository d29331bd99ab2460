/*
 * Gives typed access to the 21 views of the item_order layout: the ConstraintLayout root plus 20
 * children, among them nested layouts, image views, text views and views from the background, SVGA
 * and portrait libraries. inflate builds the tree and passes the root to bind. bind looks up each
 * child by ID in a fixed order, nesting one check inside the next, and builds the binding only
 * when every lookup succeeds. On the first absent child, control falls through to a single throw
 * that reports that child's ID. The constructor just stores what it is given, one field per
 * argument in the same order.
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

import com.garrovia.chat.common.view.PortraitView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;

import resources.AppResources;

public final class ItemOrderBinding implements ViewBinding {
    /**
     * This is the only field with no ID lookup; bind gets it by casting the root view it was
     * given.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is found under content_layout, the first ID bind checks, so a layout without it fails
     * before any other lookup runs.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as PortraitView, so the view under portrait_view must be that class or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final PortraitView portraitView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * This is a ConstraintLayout nested inside the root and is found under bottom_layout. It is
     * distinct from rootLayout even though the two share a type.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Typed as BLLinearLayout rather than LinearLayout, so the view under footer_layout must be
     * that exact library class or a subclass of it.
     */
    @NonNull
    public final BLLinearLayout footerLayout;

    /**
     * Typed as SVGAImageView, so the view under svga_view must be an SVGAImageView or a subclass
     * of it.
     */
    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * tagText, badgeText and actionText are typed BLTextView, while the other text fields are
     * plain TextView. A layout that swaps one kind for the other breaks the cast in bind.
     */
    @NonNull
    public final BLTextView tagText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final BLTextView badgeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView markImage;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final BLTextView actionText;

    /**
     * The 21 parameters are positional and are copied one-to-one into fields with matching names.
     * Because many share the type TextView, passing two of them in swapped order still compiles
     * and silently mixes the fields, so the argument order in bind must match this list.
     */
    public ItemOrderBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView avatarImage, @NonNull PortraitView portraitView, @NonNull ImageView iconImage,
            @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull BLLinearLayout footerLayout, @NonNull SVGAImageView svgaView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView nameText, @NonNull TextView timeText,
            @NonNull BLTextView tagText, @NonNull TextView priceText, @NonNull BLTextView badgeText,
            @NonNull TextView countText, @NonNull ImageView markImage, @NonNull TextView noteText,
            @NonNull TextView descText, @NonNull BLTextView actionText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.portraitView = portraitView;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.svgaView = svgaView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.tagText = tagText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.countText = countText;
        this.markImage = markImage;
        this.noteText = noteText;
        this.descText = descText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to the constructor, which is the view produced by inflate or
        // passed to bind.
        return rootLayout;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The new tree is not attached during inflation, so the return value is the item root
        // itself and can go straight to bind. When attachToParent is true, the root is added to
        // parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(AppResources.Layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // Lookups run in this order: content_layout, avatar_image, portrait_view, icon_image,
        // info_layout, bottom_layout, footer_layout, svga_view, title_text, subtitle_text,
        // name_text, time_text, tag_text, price_text, badge_text, count_text, mark_image,
        // note_text, desc_text, action_text. id is reassigned before each lookup so that it always
        // holds the ID being tried.
        int id = AppResources.IdRes.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdRes.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = AppResources.IdRes.portrait_view;
                PortraitView portraitView = (PortraitView) ViewBindings.findChildViewById(rootView, id);
                if (portraitView != null) {
                    id = AppResources.IdRes.icon_image;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = AppResources.IdRes.info_layout;
                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (infoLayout != null) {
                            id = AppResources.IdRes.bottom_layout;
                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (bottomLayout != null) {
                                id = AppResources.IdRes.footer_layout;
                                BLLinearLayout footerLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    // This cast and the BL casts below are the points where a
                                    // layout using a different view class fails with
                                    // ClassCastException. That happens before the null check, so
                                    // these failures do not go through the message below.
                                    id = AppResources.IdRes.svga_view;
                                    SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (svgaView != null) {
                                        id = AppResources.IdRes.title_text;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = AppResources.IdRes.subtitle_text;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = AppResources.IdRes.name_text;
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    id = AppResources.IdRes.time_text;
                                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (timeText != null) {
                                                        id = AppResources.IdRes.tag_text;
                                                        BLTextView tagText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tagText != null) {
                                                            id = AppResources.IdRes.price_text;
                                                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (priceText != null) {
                                                                id = AppResources.IdRes.badge_text;
                                                                BLTextView badgeText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (badgeText != null) {
                                                                    id = AppResources.IdRes.count_text;
                                                                    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (countText != null) {
                                                                        id = AppResources.IdRes.mark_image;
                                                                        ImageView markImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (markImage != null) {
                                                                            id = AppResources.IdRes.note_text;
                                                                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (noteText != null) {
                                                                                id = AppResources.IdRes.desc_text;
                                                                                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (descText != null) {
                                                                                    id = AppResources.IdRes.action_text;
                                                                                    BLTextView actionText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (actionText != null) {
                                                                                        // Reached only after all 20 lookups return non-null.
                                                                                        // The argument order here must match the
                                                                                        // constructor's parameter order exactly.
                                                                                        return new ItemOrderBinding((ConstraintLayout) rootView, contentLayout, avatarImage, portraitView, iconImage, infoLayout, bottomLayout, footerLayout, svgaView, titleText, subtitleText, nameText, timeText, tagText, priceText, badgeText, countText, markImage, noteText, descText, actionText);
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
        }
        // Reached only when a lookup returned null, and id then holds that view's ID. For example,
        // if only price_text is missing, the 13 lookups before it succeed, none after it run, and
        // the message names price_text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
