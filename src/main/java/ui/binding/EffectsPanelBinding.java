/*
 * Binds the effects_panel layout, whose root is a ConstraintLayout, to typed public fields.
 * inflate creates the view tree and passes its root to bind, which looks up the other views by id
 * in a fixed order and hands them to the constructor. One region is a nested layout wrapped by
 * ImageItemBinding rather than a plain view, and layoutContainer is not looked up at all but is
 * the root itself. bind returns an instance only after every lookup succeeds; the first absent id
 * stops binding with an exception that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sunfusheng.marqueeview.MarqueeView;

import app.R;
import app.ui.binding2.ImageItemBinding;

public final class EffectsPanelBinding implements ViewBinding {
    /**
     * Same object as layoutContainer, because bind passes the root view into both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutUpper;

    @NonNull
    public final ConstraintLayout layoutLower;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutSide;

    /**
     * filterOne to filterThirteen are looked up in that order by the ids filter_one to
     * filter_thirteen, all as CheckedTextView.
     */
    @NonNull
    public final CheckedTextView filterOne;

    @NonNull
    public final CheckedTextView filterTwo;

    @NonNull
    public final CheckedTextView filterThree;

    @NonNull
    public final CheckedTextView filterFour;

    @NonNull
    public final CheckedTextView filterFive;

    @NonNull
    public final CheckedTextView filterSix;

    @NonNull
    public final CheckedTextView filterSeven;

    @NonNull
    public final CheckedTextView filterEight;

    @NonNull
    public final CheckedTextView filterNine;

    @NonNull
    public final CheckedTextView filterTen;

    @NonNull
    public final CheckedTextView filterEleven;

    @NonNull
    public final CheckedTextView filterTwelve;

    @NonNull
    public final CheckedTextView filterThirteen;

    /**
     * Not a separate child: bind sets this to the cast root view, so it and root always refer to
     * one instance when built by bind.
     */
    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutOverlay;

    /**
     * bind casts the view found under effects_view to this library type, so a view of another
     * class with that id throws ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final FaceUnityEffectsView effectsView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconFirst;

    /**
     * ShapeableImageView is a Material Components subclass of ImageView; declaring the narrower
     * type means a plain ImageView with the avatar_image id fails the cast in bind.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconSixth;

    /**
     * Holds a nested binding rather than a view: bind finds the included layout's root under
     * included_bar and wraps it with ImageItemBinding.bind.
     */
    @NonNull
    public final ImageItemBinding includedBar;

    @NonNull
    public final LinearLayout layoutBar;

    @NonNull
    public final MarqueeView marqueeNotice;

    @NonNull
    public final RecyclerView listItems;

    @NonNull
    public final TextureView previewTexture;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextureView previewTextureTwo;

    /**
     * Chronometer extends TextView on Android, and the view with the timer id must be a
     * Chronometer for the cast in bind to succeed.
     */
    @NonNull
    public final Chronometer timer;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    /**
     * Assigns every argument to its same-named field with no checks; only the path through bind
     * guarantees none is null. Callers building this directly must keep the parameter order, since
     * many neighbours share a type and a swap would still compile.
     */
    public EffectsPanelBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layoutTop,
            @NonNull ConstraintLayout layoutUpper, @NonNull ConstraintLayout layoutLower,
            @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutSide,
            @NonNull CheckedTextView filterOne, @NonNull CheckedTextView filterTwo,
            @NonNull CheckedTextView filterThree, @NonNull CheckedTextView filterFour,
            @NonNull CheckedTextView filterFive, @NonNull CheckedTextView filterSix,
            @NonNull CheckedTextView filterSeven, @NonNull CheckedTextView filterEight,
            @NonNull CheckedTextView filterNine, @NonNull CheckedTextView filterTen,
            @NonNull CheckedTextView filterEleven, @NonNull CheckedTextView filterTwelve,
            @NonNull CheckedTextView filterThirteen, @NonNull ConstraintLayout layoutContainer,
            @NonNull RelativeLayout layoutOverlay, @NonNull FaceUnityEffectsView effectsView,
            @NonNull FrameLayout frameContainer, @NonNull ImageView iconFirst,
            @NonNull ShapeableImageView avatarImage, @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird, @NonNull ImageView iconFourth, @NonNull ImageView iconFifth,
            @NonNull ImageView iconSixth, @NonNull ImageItemBinding includedBar,
            @NonNull LinearLayout layoutBar, @NonNull MarqueeView marqueeNotice,
            @NonNull RecyclerView listItems, @NonNull TextureView previewTexture,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
            @NonNull TextureView previewTextureTwo, @NonNull Chronometer timer,
            @NonNull View dividerFirst, @NonNull View dividerSecond) {
        this.root = root;
        this.layoutTop = layoutTop;
        this.layoutUpper = layoutUpper;
        this.layoutLower = layoutLower;
        this.layoutBottom = layoutBottom;
        this.layoutSide = layoutSide;
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.filterThree = filterThree;
        this.filterFour = filterFour;
        this.filterFive = filterFive;
        this.filterSix = filterSix;
        this.filterSeven = filterSeven;
        this.filterEight = filterEight;
        this.filterNine = filterNine;
        this.filterTen = filterTen;
        this.filterEleven = filterEleven;
        this.filterTwelve = filterTwelve;
        this.filterThirteen = filterThirteen;
        this.layoutContainer = layoutContainer;
        this.layoutOverlay = layoutOverlay;
        this.effectsView = effectsView;
        this.frameContainer = frameContainer;
        this.iconFirst = iconFirst;
        this.avatarImage = avatarImage;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.includedBar = includedBar;
        this.layoutBar = layoutBar;
        this.marqueeNotice = marqueeNotice;
        this.listItems = listItems;
        this.previewTexture = previewTexture;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.previewTextureTwo = previewTextureTwo;
        this.timer = timer;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EffectsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so root layout attributes that need a parent
        // are not applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; the view is added below only when asked, and
        // parent must then be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.effects_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectsPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each break leaves this block with id set to the failed lookup; the return inside means
        // the code after the block runs only on failure.
        missingId: {
            // The five region layouts are checked first, so a missing region is reported before
            // any missing filter, icon or label.
            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layout_upper;
            ConstraintLayout layoutUpper = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpper == null) {
                break missingId;
            }

            id = R.id.layout_lower;
            ConstraintLayout layoutLower = ViewBindings.findChildViewById(rootView, id);
            if (layoutLower == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_side;
            ConstraintLayout layoutSide = ViewBindings.findChildViewById(rootView, id);
            if (layoutSide == null) {
                break missingId;
            }

            // The filters follow the regions; if filter_three and layout_side are both absent,
            // layout_side is the one reported because it is checked earlier.
            id = R.id.filter_one;
            CheckedTextView filterOne = ViewBindings.findChildViewById(rootView, id);
            if (filterOne == null) {
                break missingId;
            }

            id = R.id.filter_two;
            CheckedTextView filterTwo = ViewBindings.findChildViewById(rootView, id);
            if (filterTwo == null) {
                break missingId;
            }

            id = R.id.filter_three;
            CheckedTextView filterThree = ViewBindings.findChildViewById(rootView, id);
            if (filterThree == null) {
                break missingId;
            }

            id = R.id.filter_four;
            CheckedTextView filterFour = ViewBindings.findChildViewById(rootView, id);
            if (filterFour == null) {
                break missingId;
            }

            id = R.id.filter_five;
            CheckedTextView filterFive = ViewBindings.findChildViewById(rootView, id);
            if (filterFive == null) {
                break missingId;
            }

            id = R.id.filter_six;
            CheckedTextView filterSix = ViewBindings.findChildViewById(rootView, id);
            if (filterSix == null) {
                break missingId;
            }

            id = R.id.filter_seven;
            CheckedTextView filterSeven = ViewBindings.findChildViewById(rootView, id);
            if (filterSeven == null) {
                break missingId;
            }

            id = R.id.filter_eight;
            CheckedTextView filterEight = ViewBindings.findChildViewById(rootView, id);
            if (filterEight == null) {
                break missingId;
            }

            id = R.id.filter_nine;
            CheckedTextView filterNine = ViewBindings.findChildViewById(rootView, id);
            if (filterNine == null) {
                break missingId;
            }

            id = R.id.filter_ten;
            CheckedTextView filterTen = ViewBindings.findChildViewById(rootView, id);
            if (filterTen == null) {
                break missingId;
            }

            id = R.id.filter_eleven;
            CheckedTextView filterEleven = ViewBindings.findChildViewById(rootView, id);
            if (filterEleven == null) {
                break missingId;
            }

            id = R.id.filter_twelve;
            CheckedTextView filterTwelve = ViewBindings.findChildViewById(rootView, id);
            if (filterTwelve == null) {
                break missingId;
            }

            id = R.id.filter_thirteen;
            CheckedTextView filterThirteen = ViewBindings.findChildViewById(rootView, id);
            if (filterThirteen == null) {
                break missingId;
            }

            // This cast happens before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when views checked later are also
            // missing.
            ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

            id = R.id.layout_overlay;
            RelativeLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverlay == null) {
                break missingId;
            }

            id = R.id.effects_view;
            // As with every lookup here, the local's declared type fixes the cast, so a wrong view
            // class with a right id fails with ClassCastException rather than breaking out.
            FaceUnityEffectsView effectsView = ViewBindings.findChildViewById(rootView, id);
            if (effectsView == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.icon_first;
            // The six icons are checked as ImageView, with avatar_image between the first and
            // second, so a missing avatar is reported before a missing icon_second.
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.icon_fourth;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.icon_fifth;
            ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) {
                break missingId;
            }

            id = R.id.icon_sixth;
            ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
            if (iconSixth == null) {
                break missingId;
            }

            id = R.id.included_bar;
            // Fetched as a plain View because it is the root of an included layout, which the
            // nested binding then wraps.
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            // Runs before the later lookups, so if the nested bind throws, that exception surfaces
            // before any missing id further down is checked.
            ImageItemBinding binding_includedBar = ImageItemBinding.bind(includedBar);

            id = R.id.layout_bar;
            LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }

            id = R.id.marquee_notice;
            MarqueeView marqueeNotice = ViewBindings.findChildViewById(rootView, id);
            if (marqueeNotice == null) {
                break missingId;
            }

            id = R.id.list_items;
            RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
            if (listItems == null) {
                break missingId;
            }

            id = R.id.preview_texture;
            // Two TextureViews are required, preview_texture and preview_texture_two, checked at
            // separate points with the six labels between them.
            TextureView previewTexture = ViewBindings.findChildViewById(rootView, id);
            if (previewTexture == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.preview_texture_two;
            TextureView previewTextureTwo = ViewBindings.findChildViewById(rootView, id);
            if (previewTextureTwo == null) {
                break missingId;
            }

            id = R.id.timer;
            Chronometer timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.divider_first;
            // Both dividers are declared as plain View, so any view class carrying these ids
            // passes the lookup.
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = R.id.divider_second;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            // The root view fills both the root and the layoutContainer parameters; arguments
            // follow the constructor's exact order, and includedBar receives the nested binding,
            // not the view.
            return new EffectsPanelBinding((ConstraintLayout) rootView, layoutTop, layoutUpper,
                    layoutLower, layoutBottom, layoutSide, filterOne, filterTwo, filterThree,
                    filterFour, filterFive, filterSix, filterSeven, filterEight, filterNine,
                    filterTen, filterEleven, filterTwelve, filterThirteen, layoutContainer,
                    layoutOverlay, effectsView, frameContainer, iconFirst, avatarImage, iconSecond,
                    iconThird, iconFourth, iconFifth, iconSixth, binding_includedBar, layoutBar,
                    marqueeNotice, listItems, previewTexture, labelOne, labelTwo, labelThree,
                    labelFour, labelFive, labelSix, previewTextureTwo, timer, dividerFirst,
                    dividerSecond);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // package:type/entry name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName either returns a name or throws Resources.NotFoundException, so this
        // message always carries a name when it is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
