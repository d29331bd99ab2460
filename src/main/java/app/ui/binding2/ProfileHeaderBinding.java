/*
 * Gives typed access to the profile_header layout: a ConstraintLayout root with sixteen required
 * descendants, made up of two nested ConstraintLayouts, two CheckedTextViews, a number view, a
 * CircleImageView avatar, an ImageView, an SVGA container and eight TextViews. The inflate
 * overloads create the layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and builds an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final, so a binding always
 * refers to the tree it was bound from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.CuteNumberView;
import com.garrovia.chat.common.view.ImageSVGAContainer;
import de.hdodenhof.circleimageview.CircleImageView;

import app.config.AppResources;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id below the root; it is a different view from rootView, and so
     * is extraLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout extraLayout;

    /**
     * primaryCheck and secondaryCheck share a type, so only the ids used in bind tie each field to
     * its view.
     */
    @NonNull
    public final CheckedTextView primaryCheck;

    @NonNull
    public final CheckedTextView secondaryCheck;

    @NonNull
    public final CuteNumberView numberView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageSVGAContainer svgaContainer;

    /**
     * The eight TextViews from titleText to statusText all share one type; swapping two of their
     * ids in bind would compile and silently show text in the wrong place.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    /**
     * Takes seventeen positional arguments and stores them in declaration order. Three are
     * ConstraintLayouts, two are CheckedTextViews and eight are TextViews, so swapping two
     * arguments of the same type compiles without error; bind passes them in field order.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout extraLayout, @NonNull CheckedTextView primaryCheck,
            @NonNull CheckedTextView secondaryCheck, @NonNull CuteNumberView numberView,
            @NonNull CircleImageView avatar, @NonNull ImageView headerImage,
            @NonNull ImageSVGAContainer svgaContainer, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView countText, @NonNull TextView descText, @NonNull TextView infoText, @NonNull TextView tipText,
            @NonNull TextView hintText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.extraLayout = extraLayout;
        this.primaryCheck = primaryCheck;
        this.secondaryCheck = secondaryCheck;
        this.numberView = numberView;
        this.avatar = avatar;
        this.headerImage = headerImage;
        this.svgaContainer = svgaContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.descText = descText;
        this.infoText = infoText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned just before every lookup and read only after the labeled block, so when
        // the block exits it holds the id of the view that came back null.
        int id;
        // Sixteen lookups nest one inside the next, and the first null skips every deeper level.
        // The order only affects the error: with both info_text and status_text absent, the
        // message names info_text, because it is checked first.
        missingId: {
            id = AppResources.IdRes.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = AppResources.IdRes.extra_layout;
                ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
                if (extraLayout != null) {
                    id = AppResources.IdRes.primary_check;
                    CheckedTextView primaryCheck = ViewBindings.findChildViewById(rootView, id);
                    if (primaryCheck != null) {
                        id = AppResources.IdRes.secondary_check;
                        CheckedTextView secondaryCheck = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryCheck != null) {
                            id = AppResources.IdRes.number_view;
                            CuteNumberView numberView = ViewBindings.findChildViewById(rootView, id);
                            if (numberView != null) {
                                id = AppResources.IdRes.avatar;
                                // findChildViewById is generic, so the type is fixed by this
                                // assignment; a view with this id of some other class fails with
                                // ClassCastException rather than the missing-view message.
                                CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
                                if (avatar != null) {
                                    id = AppResources.IdRes.header_image;
                                    ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
                                    if (headerImage != null) {
                                        id = AppResources.IdRes.svga_container;
                                        ImageSVGAContainer svgaContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (svgaContainer != null) {
                                            id = AppResources.IdRes.title_text;
                                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = AppResources.IdRes.subtitle_text;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = AppResources.IdRes.count_text;
                                                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                    if (countText != null) {
                                                        id = AppResources.IdRes.desc_text;
                                                        TextView descText = ViewBindings.findChildViewById(rootView, id);
                                                        if (descText != null) {
                                                            id = AppResources.IdRes.info_text;
                                                            TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                            if (infoText != null) {
                                                                id = AppResources.IdRes.tip_text;
                                                                TextView tipText = ViewBindings.findChildViewById(rootView, id);
                                                                if (tipText != null) {
                                                                    id = AppResources.IdRes.hint_text;
                                                                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (hintText != null) {
                                                                        id = AppResources.IdRes.status_text;
                                                                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (statusText != null) {
                                                                            // All sixteen children were found, and only the root
                                                                            // cast can still fail, with ClassCastException if
                                                                            // profile_header's top element is not a
                                                                            // ConstraintLayout.
                                                                            return new ProfileHeaderBinding((ConstraintLayout) rootView, contentLayout, extraLayout, primaryCheck, secondaryCheck, numberView, avatar, headerImage, svgaContainer, titleText, subtitleText, countText, descText, infoText, tipText, hintText, statusText);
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
            // Reached only after a failed lookup, since the one successful path returns from
            // inside the nesting.
            break missingId;
        }
        // getResourceName turns the int id into its package:type/entry name so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned tree is detached and has no
        // parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so layout params can be generated from it; attach is always
        // false in this call, so bind sees the same detached view either way.
        View view = inflater.inflate(AppResources.LayoutRes.profile_header, root, false);
        if (attachToRoot) {
            // Done by hand after inflation, so attachToRoot true with a null root throws
            // NullPointerException here.
            root.addView(view);
        }
        // bind gets the inflated layout's root, never the parent passed in, even after attaching.
        return bind(view);
    }
}
