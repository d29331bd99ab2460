/*
 * Binds the views of the home_layout resource to typed, final public fields. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up 52 child ids in a fixed
 * order, each lookup nested inside the success of the one before. Only when every lookup returns
 * non-null does bind call the constructor, with the root cast to ConstraintLayout. The first id
 * that finds nothing ends the chain and is reported by resource name in a NullPointerException.
 * The binding holds no other state: its references are fixed at construction, and getRoot hands
 * back the inflated root.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.NoTouchRV;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.view.TwoLineTextView;
import com.garrovia.chat.common.widget.itemview.ItemView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

import app.AppResources;

/**
 * Implements ViewBinding, whose one required method getRoot is met by returning rootLayout. Every
 * other member is a public final field or a static factory, so an instance's references never
 * change once it is built.
 */
public final class HomeLayoutBinding implements ViewBinding {

    /**
     * The top view of the inflated tree itself, not a child found by id. bind receives it as its
     * argument and casts it to ConstraintLayout only after every child lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * First lookup in bind, by id banner. Because it heads the nested chain, a layout missing this
     * view reports banner even if other ids are missing too.
     */
    @NonNull
    public final Banner banner;

    /**
     * Second lookup, id top_image; it is queried only once banner has been found.
     */
    @NonNull
    public final ImageView topImage;

    /**
     * Third lookup, id header_layout. The view under that id must be a BLConstraintLayout, or the
     * generic assignment in bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final BLConstraintLayout headerLayout;

    /**
     * Fourth lookup, id content_layout, typed as a plain ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Fifth lookup, id item_view1. It starts a run of eight ItemView lookups that go back to back,
     * item_view1 through item_view8 in numeric order.
     */
    @NonNull
    public final ItemView itemView1;

    /**
     * Sixth lookup, id item_view2. It shares its type with twelve other fields, so the compiler
     * cannot catch a swap with another ItemView argument in the constructor call.
     */
    @NonNull
    public final ItemView itemView2;

    /**
     * Seventh lookup, id item_view3.
     */
    @NonNull
    public final ItemView itemView3;

    /**
     * Eighth lookup, id item_view4.
     */
    @NonNull
    public final ItemView itemView4;

    /**
     * Ninth lookup, id item_view5.
     */
    @NonNull
    public final ItemView itemView5;

    /**
     * Tenth lookup, id item_view6.
     */
    @NonNull
    public final ItemView itemView6;

    /**
     * Eleventh lookup, id item_view7.
     */
    @NonNull
    public final ItemView itemView7;

    /**
     * Twelfth lookup, id item_view8, the last of the first run of ItemView lookups. The numbering
     * resumes at item_view9, after recycler_view.
     */
    @NonNull
    public final ItemView itemView8;

    /**
     * Thirteenth lookup, id portrait. It is the same view class that ProfileHeaderBinding binds
     * under the different id header_portrait.
     */
    @NonNull
    public final PortraitView portrait;

    /**
     * Fourteenth lookup, id image_one. imageOne, imageTwo and imageThree are looked up one after
     * another in that order.
     */
    @NonNull
    public final ImageView imageOne;

    /**
     * Fifteenth lookup, id image_two.
     */
    @NonNull
    public final ImageView imageTwo;

    /**
     * Sixteenth lookup, id image_three.
     */
    @NonNull
    public final ImageView imageThree;

    /**
     * Seventeenth lookup, id footer_layout, a plain ConstraintLayout like contentLayout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Eighteenth lookup, id footer_image.
     */
    @NonNull
    public final ImageView footerImage;

    /**
     * Nineteenth lookup, id linear_container.
     */
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Twentieth lookup, id scroll_view. The search descends through every level of the tree, so
     * views nested inside this scroll container are found the same way as direct children of the
     * root.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Twenty-first lookup, id bottom_layout.
     */
    @NonNull
    public final BLConstraintLayout bottomLayout;

    /**
     * Twenty-second lookup, id left_panel. leftPanel and rightPanel share the BLLinearLayout type,
     * so swapping their constructor arguments would still compile.
     */
    @NonNull
    public final BLLinearLayout leftPanel;

    /**
     * Twenty-third lookup, id right_panel.
     */
    @NonNull
    public final BLLinearLayout rightPanel;

    /**
     * Twenty-fourth lookup, id recycler_view, typed as NoTouchRV.
     */
    @NonNull
    public final NoTouchRV recyclerView;

    /**
     * Twenty-fifth lookup, id item_view9. It is the only field whose name differs from its
     * constructor parameter, which is called itemView9, so code reading the binding must use
     * itemView9Field.
     */
    @NonNull
    public final ItemView itemView9Field;

    /**
     * Twenty-sixth lookup, id title_text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Twenty-seventh lookup, id subtitle_text.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Twenty-eighth lookup, id two_line_one. It is the first of six TwoLineTextView fields, which
     * are interleaved with TextView and ItemView lookups rather than run together.
     */
    @NonNull
    public final TwoLineTextView twoLineOne;

    /**
     * Twenty-ninth lookup, id text_one.
     */
    @NonNull
    public final TextView textOne;

    /**
     * Thirtieth lookup, id text_two.
     */
    @NonNull
    public final TextView textTwo;

    /**
     * Thirty-first lookup, id two_line_two. two_line_two, two_line_three and two_line_four follow
     * each other directly.
     */
    @NonNull
    public final TwoLineTextView twoLineTwo;

    /**
     * Thirty-second lookup, id two_line_three.
     */
    @NonNull
    public final TwoLineTextView twoLineThree;

    /**
     * Thirty-third lookup, id two_line_four.
     */
    @NonNull
    public final TwoLineTextView twoLineFour;

    /**
     * Thirty-fourth lookup, id item_view10.
     */
    @NonNull
    public final ItemView itemView10;

    /**
     * Thirty-fifth lookup, id divider_layout. It is one of four BLConstraintLayout fields, with
     * headerLayout, bottomLayout and actionLayout.
     */
    @NonNull
    public final BLConstraintLayout dividerLayout;

    /**
     * Thirty-sixth lookup, id label_one.
     */
    @NonNull
    public final TextView labelOne;

    /**
     * Thirty-seventh lookup, id label_two.
     */
    @NonNull
    public final TextView labelTwo;

    /**
     * Thirty-eighth lookup, id item_view11.
     */
    @NonNull
    public final ItemView itemView11;

    /**
     * Thirty-ninth lookup, id two_line_five.
     */
    @NonNull
    public final TwoLineTextView twoLineFive;

    /**
     * Fortieth lookup, id two_line_six, the last TwoLineTextView.
     */
    @NonNull
    public final TwoLineTextView twoLineSix;

    /**
     * Forty-first lookup, id item_view12.
     */
    @NonNull
    public final ItemView itemView12;

    /**
     * Forty-second lookup, id text_three. It opens a run of five plain TextView lookups,
     * text_three through text_seven.
     */
    @NonNull
    public final TextView textThree;

    /**
     * Forty-third lookup, id text_four.
     */
    @NonNull
    public final TextView textFour;

    /**
     * Forty-fourth lookup, id text_five.
     */
    @NonNull
    public final TextView textFive;

    /**
     * Forty-fifth lookup, id text_six.
     */
    @NonNull
    public final TextView textSix;

    /**
     * Forty-sixth lookup, id text_seven.
     */
    @NonNull
    public final TextView textSeven;

    /**
     * Forty-seventh lookup, id action_layout.
     */
    @NonNull
    public final BLConstraintLayout actionLayout;

    /**
     * Forty-eighth lookup, id text_eight.
     */
    @NonNull
    public final TextView textEight;

    /**
     * Forty-ninth lookup, id text_nine.
     */
    @NonNull
    public final TextView textNine;

    /**
     * Fiftieth lookup, id action_button; it is the only BLTextView in this binding.
     */
    @NonNull
    public final BLTextView actionButton;

    /**
     * Fifty-first lookup, id text_ten.
     */
    @NonNull
    public final TextView textTen;

    /**
     * Fifty-second and last lookup, id item_view13. Only when this one is found does bind reach
     * the constructor call.
     */
    @NonNull
    public final ItemView itemView13;

    public HomeLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Banner banner,
            @NonNull ImageView topImage,
            @NonNull BLConstraintLayout headerLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ItemView itemView1,
            @NonNull ItemView itemView2,
            @NonNull ItemView itemView3,
            @NonNull ItemView itemView4,
            @NonNull ItemView itemView5,
            @NonNull ItemView itemView6,
            @NonNull ItemView itemView7,
            @NonNull ItemView itemView8,
            @NonNull PortraitView portrait,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView footerImage,
            @NonNull LinearLayout linearContainer,
            @NonNull NestedScrollView scrollView,
            @NonNull BLConstraintLayout bottomLayout,
            @NonNull BLLinearLayout leftPanel,
            @NonNull BLLinearLayout rightPanel,
            @NonNull NoTouchRV recyclerView,
            @NonNull ItemView itemView9,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TwoLineTextView twoLineOne,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TwoLineTextView twoLineTwo,
            @NonNull TwoLineTextView twoLineThree,
            @NonNull TwoLineTextView twoLineFour,
            @NonNull ItemView itemView10,
            @NonNull BLConstraintLayout dividerLayout,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull ItemView itemView11,
            @NonNull TwoLineTextView twoLineFive,
            @NonNull TwoLineTextView twoLineSix,
            @NonNull ItemView itemView12,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull TextView textFive,
            @NonNull TextView textSix,
            @NonNull TextView textSeven,
            @NonNull BLConstraintLayout actionLayout,
            @NonNull TextView textEight,
            @NonNull TextView textNine,
            @NonNull BLTextView actionButton,
            @NonNull TextView textTen,
            @NonNull ItemView itemView13) {
        // Each assignment copies one reference. The views stay part of the inflated tree and this
        // object only points into it, so later changes to those views are seen through these
        // fields.
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.topImage = topImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemView1 = itemView1;
        this.itemView2 = itemView2;
        this.itemView3 = itemView3;
        this.itemView4 = itemView4;
        this.itemView5 = itemView5;
        this.itemView6 = itemView6;
        this.itemView7 = itemView7;
        this.itemView8 = itemView8;
        this.portrait = portrait;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.footerLayout = footerLayout;
        this.footerImage = footerImage;
        this.linearContainer = linearContainer;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
        this.itemView9Field = itemView9;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.twoLineOne = twoLineOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.twoLineTwo = twoLineTwo;
        this.twoLineThree = twoLineThree;
        this.twoLineFour = twoLineFour;
        this.itemView10 = itemView10;
        this.dividerLayout = dividerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.itemView11 = itemView11;
        this.twoLineFive = twoLineFive;
        this.twoLineSix = twoLineSix;
        this.itemView12 = itemView12;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.actionLayout = actionLayout;
        this.textEight = textEight;
        this.textNine = textNine;
        this.actionButton = actionButton;
        this.textTen = textTen;
        this.itemView13 = itemView13;
    }

    /**
     * Returns the root stored at construction. For a binding made by bind it is the very view
     * passed in, so getRoot() == view holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand that passes a null parent and false. No parent then builds layout params for the
     * root, so the layout_ attributes on the layout's root element are not applied at inflation.
     * The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates home_layout, optionally attaches it, then binds it. Any missing view makes it throw
     * rather than return a partial binding. When attachToParent is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static HomeLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // for the root while still returning the inflated root itself. With true it would return
        // parent instead, and bind would then search and cast the wrong view.
        View view = inflater.inflate(AppResources.Layout.home_layout, parent, false);
        // Attaching happens before bind, so if a required child is missing, the exception is
        // thrown with the new view already added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view tree already inflated elsewhere, not only on the output of inflate. It
     * succeeds only when the root is a ConstraintLayout and each of the 52 ids is present below
     * the root with the field's type.
     */
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so a miss reports the right one
        int id = AppResources.IdRes.banner;
        // findChildViewById returns null when the root is not a ViewGroup; otherwise it asks each
        // direct child in turn with findViewById, which searches depth first. So the root itself
        // is never matched, a view at any depth is, and if two descendants share an id, the first
        // reached in child order wins. Its generic return type makes this assignment a cast to
        // Banner, so a view of another class under the id throws ClassCastException.
        Banner banner = ViewBindings.findChildViewById(view, id);
        // Each if guards the next lookup, so lookups stop at the first null and ids after it are
        // never queried. The nesting goes as deep as there are child ids, 52.
        if (banner != null) {
            id = AppResources.IdRes.top_image;
            ImageView topImage = ViewBindings.findChildViewById(view, id);
            if (topImage != null) {
                // Worked case: banner and top_image are found but header_layout is not. id was
                // last set to header_layout here, control falls out of every open block, and the
                // exception names header_layout, never an id further down such as content_layout.
                id = AppResources.IdRes.header_layout;
                BLConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
                if (headerLayout != null) {
                    id = AppResources.IdRes.content_layout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = AppResources.IdRes.item_view1;
                        // The eight ItemView lookups that start here differ only in id, so a
                        // mix-up between two of these ids binds views to the wrong fields without
                        // any error.
                        ItemView itemView1 = ViewBindings.findChildViewById(view, id);
                        if (itemView1 != null) {
                            id = AppResources.IdRes.item_view2;
                            ItemView itemView2 = ViewBindings.findChildViewById(view, id);
                            if (itemView2 != null) {
                                id = AppResources.IdRes.item_view3;
                                ItemView itemView3 = ViewBindings.findChildViewById(view, id);
                                if (itemView3 != null) {
                                    id = AppResources.IdRes.item_view4;
                                    ItemView itemView4 = ViewBindings.findChildViewById(view, id);
                                    if (itemView4 != null) {
                                        id = AppResources.IdRes.item_view5;
                                        ItemView itemView5 = ViewBindings.findChildViewById(view, id);
                                        if (itemView5 != null) {
                                            id = AppResources.IdRes.item_view6;
                                            ItemView itemView6 = ViewBindings.findChildViewById(view, id);
                                            if (itemView6 != null) {
                                                id = AppResources.IdRes.item_view7;
                                                ItemView itemView7 = ViewBindings.findChildViewById(view, id);
                                                if (itemView7 != null) {
                                                    id = AppResources.IdRes.item_view8;
                                                    ItemView itemView8 = ViewBindings.findChildViewById(view, id);
                                                    if (itemView8 != null) {
                                                        id = AppResources.IdRes.portrait;
                                                        PortraitView portrait = ViewBindings.findChildViewById(view, id);
                                                        if (portrait != null) {
                                                            id = AppResources.IdRes.image_one;
                                                            ImageView imageOne = ViewBindings.findChildViewById(view, id);
                                                            if (imageOne != null) {
                                                                id = AppResources.IdRes.image_two;
                                                                ImageView imageTwo = ViewBindings.findChildViewById(view, id);
                                                                if (imageTwo != null) {
                                                                    id = AppResources.IdRes.image_three;
                                                                    ImageView imageThree = ViewBindings.findChildViewById(view, id);
                                                                    if (imageThree != null) {
                                                                        id = AppResources.IdRes.footer_layout;
                                                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (footerLayout != null) {
                                                                            id = AppResources.IdRes.footer_image;
                                                                            ImageView footerImage = ViewBindings.findChildViewById(view, id);
                                                                            if (footerImage != null) {
                                                                                id = AppResources.IdRes.linear_container;
                                                                                LinearLayout linearContainer = ViewBindings.findChildViewById(view, id);
                                                                                if (linearContainer != null) {
                                                                                    id = AppResources.IdRes.scroll_view;
                                                                                    // Finding scroll_view does not mean the later ids
                                                                                    // sit inside it. The search for each id starts again
                                                                                    // from the root, so a view's position in the tree
                                                                                    // never changes which lookups run.
                                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollView != null) {
                                                                                        id = AppResources.IdRes.bottom_layout;
                                                                                        BLConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                                                                        if (bottomLayout != null) {
                                                                                            id = AppResources.IdRes.left_panel;
                                                                                            BLLinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
                                                                                            if (leftPanel != null) {
                                                                                                id = AppResources.IdRes.right_panel;
                                                                                                BLLinearLayout rightPanel = ViewBindings.findChildViewById(view, id);
                                                                                                if (rightPanel != null) {
                                                                                                    id = AppResources.IdRes.recycler_view;
                                                                                                    NoTouchRV recyclerView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (recyclerView != null) {
                                                                                                        id = AppResources.IdRes.item_view9;
                                                                                                        // The local keeps the name itemView9 and is handed
                                                                                                        // to the constructor parameter of the same name,
                                                                                                        // which stores it as itemView9Field.
                                                                                                        ItemView itemView9 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (itemView9 != null) {
                                                                                                            id = AppResources.IdRes.title_text;
                                                                                                            // TextView is a broad target type: any view class
                                                                                                            // that extends TextView under this id passes the
                                                                                                            // cast, so a narrower subclass in the layout does
                                                                                                            // not fail.
                                                                                                            TextView titleText = ViewBindings.findChildViewById(view, id);
                                                                                                            if (titleText != null) {
                                                                                                                id = AppResources.IdRes.subtitle_text;
                                                                                                                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                                                                                if (subtitleText != null) {
                                                                                                                    id = AppResources.IdRes.two_line_one;
                                                                                                                    TwoLineTextView twoLineOne = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (twoLineOne != null) {
                                                                                                                        id = AppResources.IdRes.text_one;
                                                                                                                        TextView textOne = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textOne != null) {
                                                                                                                            id = AppResources.IdRes.text_two;
                                                                                                                            TextView textTwo = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textTwo != null) {
                                                                                                                                id = AppResources.IdRes.two_line_two;
                                                                                                                                TwoLineTextView twoLineTwo = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (twoLineTwo != null) {
                                                                                                                                    id = AppResources.IdRes.two_line_three;
                                                                                                                                    TwoLineTextView twoLineThree = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (twoLineThree != null) {
                                                                                                                                        id = AppResources.IdRes.two_line_four;
                                                                                                                                        TwoLineTextView twoLineFour = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (twoLineFour != null) {
                                                                                                                                            id = AppResources.IdRes.item_view10;
                                                                                                                                            ItemView itemView10 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (itemView10 != null) {
                                                                                                                                                id = AppResources.IdRes.divider_layout;
                                                                                                                                                BLConstraintLayout dividerLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (dividerLayout != null) {
                                                                                                                                                    id = AppResources.IdRes.label_one;
                                                                                                                                                    TextView labelOne = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (labelOne != null) {
                                                                                                                                                        id = AppResources.IdRes.label_two;
                                                                                                                                                        TextView labelTwo = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (labelTwo != null) {
                                                                                                                                                            id = AppResources.IdRes.item_view11;
                                                                                                                                                            ItemView itemView11 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (itemView11 != null) {
                                                                                                                                                                id = AppResources.IdRes.two_line_five;
                                                                                                                                                                TwoLineTextView twoLineFive = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (twoLineFive != null) {
                                                                                                                                                                    id = AppResources.IdRes.two_line_six;
                                                                                                                                                                    TwoLineTextView twoLineSix = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (twoLineSix != null) {
                                                                                                                                                                        id = AppResources.IdRes.item_view12;
                                                                                                                                                                        ItemView itemView12 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (itemView12 != null) {
                                                                                                                                                                            id = AppResources.IdRes.text_three;
                                                                                                                                                                            TextView textThree = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textThree != null) {
                                                                                                                                                                                id = AppResources.IdRes.text_four;
                                                                                                                                                                                TextView textFour = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (textFour != null) {
                                                                                                                                                                                    id = AppResources.IdRes.text_five;
                                                                                                                                                                                    TextView textFive = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (textFive != null) {
                                                                                                                                                                                        id = AppResources.IdRes.text_six;
                                                                                                                                                                                        TextView textSix = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textSix != null) {
                                                                                                                                                                                            id = AppResources.IdRes.text_seven;
                                                                                                                                                                                            TextView textSeven = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (textSeven != null) {
                                                                                                                                                                                                id = AppResources.IdRes.action_layout;
                                                                                                                                                                                                BLConstraintLayout actionLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (actionLayout != null) {
                                                                                                                                                                                                    id = AppResources.IdRes.text_eight;
                                                                                                                                                                                                    TextView textEight = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (textEight != null) {
                                                                                                                                                                                                        id = AppResources.IdRes.text_nine;
                                                                                                                                                                                                        TextView textNine = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (textNine != null) {
                                                                                                                                                                                                            id = AppResources.IdRes.action_button;
                                                                                                                                                                                                            BLTextView actionButton = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (actionButton != null) {
                                                                                                                                                                                                                id = AppResources.IdRes.text_ten;
                                                                                                                                                                                                                TextView textTen = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (textTen != null) {
                                                                                                                                                                                                                    id = AppResources.IdRes.item_view13;
                                                                                                                                                                                                                    // A miss here reports item_view13 only after all 51
                                                                                                                                                                                                                    // earlier views were found.
                                                                                                                                                                                                                    ItemView itemView13 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (itemView13 != null) {
                                                                                                                                                                                                                        // Reached only when all 52 lookups returned
                                                                                                                                                                                                                        // non-null. The root is cast here, after the search,
                                                                                                                                                                                                                        // so a root that is not a ConstraintLayout passes
                                                                                                                                                                                                                        // every child check and then fails with
                                                                                                                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                                                                                                                        // error. The arguments follow the constructor's
                                                                                                                                                                                                                        // parameter order, which matches the lookup order.
                                                                                                                                                                                                                        return new HomeLayoutBinding(
                                                                                                                                                                                                                                (ConstraintLayout) view,
                                                                                                                                                                                                                                banner,
                                                                                                                                                                                                                                topImage,
                                                                                                                                                                                                                                headerLayout,
                                                                                                                                                                                                                                contentLayout,
                                                                                                                                                                                                                                itemView1,
                                                                                                                                                                                                                                itemView2,
                                                                                                                                                                                                                                itemView3,
                                                                                                                                                                                                                                itemView4,
                                                                                                                                                                                                                                itemView5,
                                                                                                                                                                                                                                itemView6,
                                                                                                                                                                                                                                itemView7,
                                                                                                                                                                                                                                itemView8,
                                                                                                                                                                                                                                portrait,
                                                                                                                                                                                                                                imageOne,
                                                                                                                                                                                                                                imageTwo,
                                                                                                                                                                                                                                imageThree,
                                                                                                                                                                                                                                footerLayout,
                                                                                                                                                                                                                                footerImage,
                                                                                                                                                                                                                                linearContainer,
                                                                                                                                                                                                                                scrollView,
                                                                                                                                                                                                                                bottomLayout,
                                                                                                                                                                                                                                leftPanel,
                                                                                                                                                                                                                                rightPanel,
                                                                                                                                                                                                                                recyclerView,
                                                                                                                                                                                                                                itemView9,
                                                                                                                                                                                                                                titleText,
                                                                                                                                                                                                                                subtitleText,
                                                                                                                                                                                                                                twoLineOne,
                                                                                                                                                                                                                                textOne,
                                                                                                                                                                                                                                textTwo,
                                                                                                                                                                                                                                twoLineTwo,
                                                                                                                                                                                                                                twoLineThree,
                                                                                                                                                                                                                                twoLineFour,
                                                                                                                                                                                                                                itemView10,
                                                                                                                                                                                                                                dividerLayout,
                                                                                                                                                                                                                                labelOne,
                                                                                                                                                                                                                                labelTwo,
                                                                                                                                                                                                                                itemView11,
                                                                                                                                                                                                                                twoLineFive,
                                                                                                                                                                                                                                twoLineSix,
                                                                                                                                                                                                                                itemView12,
                                                                                                                                                                                                                                textThree,
                                                                                                                                                                                                                                textFour,
                                                                                                                                                                                                                                textFive,
                                                                                                                                                                                                                                textSix,
                                                                                                                                                                                                                                textSeven,
                                                                                                                                                                                                                                actionLayout,
                                                                                                                                                                                                                                textEight,
                                                                                                                                                                                                                                textNine,
                                                                                                                                                                                                                                actionButton,
                                                                                                                                                                                                                                textTen,
                                                                                                                                                                                                                                itemView13);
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
        // Falling out of any if lands here with id set to the lookup that missed. getResourceName
        // turns the integer into text of the form package:type/entry, and throws
        // Resources.NotFoundException instead if id is not a resource known to view's Resources.
        String missingId = view.getResources().getResourceName(id);
        // The failure is reported as NullPointerException even though nothing was dereferenced.
        // Callers that want to handle a mismatched layout must catch that type, and the message
        // holds only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
