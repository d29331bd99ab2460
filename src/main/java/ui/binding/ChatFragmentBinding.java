/*
 * Holds typed references to the views of the chat_fragment layout so callers can reach them
 * without repeated lookups. The two inflate methods build the view tree from
 * AppResources.LayoutIds.chat_fragment and hand its root to bind. bind finds each required
 * descendant by ID, checks that it is present, casts it to the field's type and passes all of them
 * with the root to the constructor. Every field is final and set once, so a binding always refers
 * to the tree it was built from. If any required view is absent, bind throws a
 * NullPointerException naming the first missing ID in lookup order instead of returning a partial
 * binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.garrovia.chat.common.view.CusContentContainer;
import com.garrovia.chat.im.widget.AutoHidePanelRecyclerView;
import com.garrovia.chat.im.widget.IMEditTxt;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.AppResources;

/**
 * getRoot is the only ViewBinding method implemented; every other view is reached through the
 * public final fields, which callers read directly.
 */
public final class ChatFragmentBinding implements ViewBinding {
    /**
     * This is the view that was passed to bind, cast to ConstraintLayout. It is never looked up by
     * ID, so a chat_fragment layout whose top-level view is another class fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from banner_view, the first lookup in bind. If it is absent, no other view is
     * searched and the error names banner_view even when later views are missing too.
     */
    @NonNull
    public final Banner bannerView;

    /**
     * layoutTopBar, layoutBottom, layoutInput and layoutMedia are the next four lookups, each cast
     * to ConstraintLayout. A view with one of those IDs but of another class makes bind throw
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout layoutTopBar;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutInput;

    @NonNull
    public final ConstraintLayout layoutMedia;

    /**
     * Held as CusContentContainer, so the view under content_container must be that class or a
     * subclass for the cast in bind to pass.
     */
    @NonNull
    public final CusContentContainer contentContainer;

    /**
     * Typed as IMEditTxt so callers can use that class's methods without casting; bind has already
     * checked the runtime class through its cast.
     */
    @NonNull
    public final IMEditTxt inputEdit;

    @NonNull
    public final FrameLayout frameEmoji;

    @NonNull
    public final FrameLayout frameMore;

    @NonNull
    public final FrameLayout frameVoice;

    /**
     * This is a ConstraintLayout Group, which is a View subclass with its own ID. Changing its
     * visibility affects the views it references, and those references are set in the layout, not
     * here.
     */
    @NonNull
    public final Group groupExtras;

    @NonNull
    public final ImageView imageVoice;

    @NonNull
    public final ImageView imageEmoji;

    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final ImageView imageCamera;

    @NonNull
    public final ImageView imageGallery;

    @NonNull
    public final ImageView imageRedPacket;

    @NonNull
    public final ImageView imageLocation;

    @NonNull
    public final ImageView imageCard;

    @NonNull
    public final ImageView imageGift;

    @NonNull
    public final ImageView imageMic;

    @NonNull
    public final ConstraintLayout layoutFooter;

    /**
     * Typed only as View, so callers get no widget-specific methods and must cast if they need
     * any.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final PanelContainer panelContainer;

    @NonNull
    public final PanelView panelView;

    @NonNull
    public final PanelSwitchLayout panelSwitch;

    /**
     * Unlike recyclerMessages, this field keeps the AutoHidePanelRecyclerView type, so the view
     * under recycler_panel must be that class.
     */
    @NonNull
    public final AutoHidePanelRecyclerView recyclerPanel;

    @NonNull
    public final RecyclerView recyclerMessages;

    /**
     * All label fields are typed TextView. bind checks only that each one is present and is a
     * TextView; it does not check its text.
     */
    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelSend;

    @NonNull
    public final TextView labelEmpty;

    @NonNull
    public final TextView labelCount;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView labelTime;

    @NonNull
    public final TextView labelHint;

    @NonNull
    public final TextView labelTip;

    @NonNull
    public final TextView labelAction;

    @NonNull
    public final TextView labelNotice;

    /**
     * This is the last field and the last constructor argument. The fields, the constructor
     * parameters and the lookups in bind follow the same order, so adding a view means updating
     * all three places consistently.
     */
    @NonNull
    public final TextView labelStatus;

    public ChatFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull Banner bannerView,
            @NonNull ConstraintLayout layoutTopBar,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull ConstraintLayout layoutInput,
            @NonNull ConstraintLayout layoutMedia,
            @NonNull CusContentContainer contentContainer,
            @NonNull IMEditTxt inputEdit,
            @NonNull FrameLayout frameEmoji,
            @NonNull FrameLayout frameMore,
            @NonNull FrameLayout frameVoice,
            @NonNull Group groupExtras,
            @NonNull ImageView imageVoice,
            @NonNull ImageView imageEmoji,
            @NonNull ImageView imageAdd,
            @NonNull ImageView imageCamera,
            @NonNull ImageView imageGallery,
            @NonNull ImageView imageRedPacket,
            @NonNull ImageView imageLocation,
            @NonNull ImageView imageCard,
            @NonNull ImageView imageGift,
            @NonNull ImageView imageMic,
            @NonNull ConstraintLayout layoutFooter,
            @NonNull View divider,
            @NonNull PanelContainer panelContainer,
            @NonNull PanelView panelView,
            @NonNull PanelSwitchLayout panelSwitch,
            @NonNull AutoHidePanelRecyclerView recyclerPanel,
            @NonNull RecyclerView recyclerMessages,
            @NonNull TextView labelTitle,
            @NonNull TextView labelSend,
            @NonNull TextView labelEmpty,
            @NonNull TextView labelCount,
            @NonNull TextView labelName,
            @NonNull TextView labelTime,
            @NonNull TextView labelHint,
            @NonNull TextView labelTip,
            @NonNull TextView labelAction,
            @NonNull TextView labelNotice,
            @NonNull TextView labelStatus) {
        // Each argument is stored in the field of the same name. The objects are shared with the
        // view tree rather than duplicated, because Java assigns references.
        this.root = root;
        this.bannerView = bannerView;
        this.layoutTopBar = layoutTopBar;
        this.layoutBottom = layoutBottom;
        this.layoutInput = layoutInput;
        this.layoutMedia = layoutMedia;
        this.contentContainer = contentContainer;
        this.inputEdit = inputEdit;
        this.frameEmoji = frameEmoji;
        this.frameMore = frameMore;
        this.frameVoice = frameVoice;
        this.groupExtras = groupExtras;
        this.imageVoice = imageVoice;
        this.imageEmoji = imageEmoji;
        this.imageAdd = imageAdd;
        this.imageCamera = imageCamera;
        this.imageGallery = imageGallery;
        this.imageRedPacket = imageRedPacket;
        this.imageLocation = imageLocation;
        this.imageCard = imageCard;
        this.imageGift = imageGift;
        this.imageMic = imageMic;
        this.layoutFooter = layoutFooter;
        this.divider = divider;
        this.panelContainer = panelContainer;
        this.panelView = panelView;
        this.panelSwitch = panelSwitch;
        this.recyclerPanel = recyclerPanel;
        this.recyclerMessages = recyclerMessages;
        this.labelTitle = labelTitle;
        this.labelSend = labelSend;
        this.labelEmpty = labelEmpty;
        this.labelCount = labelCount;
        this.labelName = labelName;
        this.labelTime = labelTime;
        this.labelHint = labelHint;
        this.labelTip = labelTip;
        this.labelAction = labelAction;
        this.labelNotice = labelNotice;
        this.labelStatus = labelStatus;
    }

    /**
     * This is a covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout
     * type without casting. It returns the same object that inflate produced or that was passed to
     * bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
     * has no container from which to generate layout params, so the root's layout_ attributes take
     * effect only once the caller adds the view somewhere.
     */
    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate always passes attachToRoot as false, so LayoutInflater returns the layout's own root
     * rather than the parent, and bind needs that root. The parent, if any, only supplies layout
     * params. When attachToParent is true, parent must be non-null, otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(AppResources.LayoutIds.chat_fragment, parent, false);
        // The view is added before bind runs. If bind then throws for a missing view, the inflated
        // layout stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches below root, so the same checks apply whether or not the view was attached.
        return bind(root);
    }

    /**
     * bind accepts any view whose descendants carry the chat_fragment IDs, for example a tree
     * inflated elsewhere; it never inflates anything itself. Each lookup is nested inside the
     * success of the previous one, and the binding is built only when all of them succeed.
     */
    @NonNull
    public static ChatFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because it is set before each search, after a
        // failed search it names the view that was not found.
        int id;
        // This labelled block acts as a forward jump: any null result falls out of the nested ifs
        // to the break, skips the only return, and reaches the exception code after the block.
        missingId:
        {
            // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
            // itself, and returns null when nothing carries the ID. The cast to Banner throws
            // ClassCastException if a view of another class uses this ID.
            id = AppResources.IdRes.banner_view;
            Banner bannerView = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (bannerView != null) {
                // From here on, each lookup runs only once all earlier ones have succeeded. For
                // example, with banner_view present and layout_top_bar absent, id stays
                // layout_top_bar, and the exception message names it.
                id = AppResources.IdRes.layout_top_bar;
                ConstraintLayout layoutTopBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutTopBar != null) {
                    id = AppResources.IdRes.layout_bottom;
                    ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutBottom != null) {
                        id = AppResources.IdRes.layout_input;
                        ConstraintLayout layoutInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutInput != null) {
                            id = AppResources.IdRes.layout_media;
                            ConstraintLayout layoutMedia = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutMedia != null) {
                                id = AppResources.IdRes.content_container;
                                CusContentContainer contentContainer = (CusContentContainer) ViewBindings.findChildViewById(rootView, id);
                                if (contentContainer != null) {
                                    // The view under input_edit must be an IMEditTxt instance. A
                                    // plain EditText with this ID makes the cast fail with
                                    // ClassCastException instead of producing the missing-view
                                    // error.
                                    id = AppResources.IdRes.input_edit;
                                    IMEditTxt inputEdit = (IMEditTxt) ViewBindings.findChildViewById(rootView, id);
                                    if (inputEdit != null) {
                                        id = AppResources.IdRes.frame_emoji;
                                        FrameLayout frameEmoji = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (frameEmoji != null) {
                                            id = AppResources.IdRes.frame_more;
                                            FrameLayout frameMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (frameMore != null) {
                                                id = AppResources.IdRes.frame_voice;
                                                FrameLayout frameVoice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (frameVoice != null) {
                                                    // Group extends View, so findChildViewById can
                                                    // return it like any other view even though it draws
                                                    // nothing itself.
                                                    id = AppResources.IdRes.group_extras;
                                                    Group groupExtras = (Group) ViewBindings.findChildViewById(rootView, id);
                                                    if (groupExtras != null) {
                                                        // The image lookups from here through image_mic are
                                                        // all cast to ImageView, so any ImageView subclass
                                                        // with these IDs satisfies them.
                                                        id = AppResources.IdRes.image_voice;
                                                        ImageView imageVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageVoice != null) {
                                                            id = AppResources.IdRes.image_emoji;
                                                            ImageView imageEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageEmoji != null) {
                                                                id = AppResources.IdRes.image_add;
                                                                ImageView imageAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageAdd != null) {
                                                                    id = AppResources.IdRes.image_camera;
                                                                    ImageView imageCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageCamera != null) {
                                                                        id = AppResources.IdRes.image_gallery;
                                                                        ImageView imageGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageGallery != null) {
                                                                            id = AppResources.IdRes.image_red_packet;
                                                                            ImageView imageRedPacket = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageRedPacket != null) {
                                                                                id = AppResources.IdRes.image_location;
                                                                                ImageView imageLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageLocation != null) {
                                                                                    id = AppResources.IdRes.image_card;
                                                                                    ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageCard != null) {
                                                                                        id = AppResources.IdRes.image_gift;
                                                                                        ImageView imageGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imageGift != null) {
                                                                                            id = AppResources.IdRes.image_mic;
                                                                                            ImageView imageMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (imageMic != null) {
                                                                                                id = AppResources.IdRes.layout_footer;
                                                                                                ConstraintLayout layoutFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutFooter != null) {
                                                                                                    // divider is looked up without a cast, so any view
                                                                                                    // class with this ID is accepted; bind fails only if
                                                                                                    // no view carries the ID.
                                                                                                    id = AppResources.IdRes.divider;
                                                                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (divider != null) {
                                                                                                        // panel_container, panel_view and panel_switch are
                                                                                                        // cast to PanelContainer, PanelView and
                                                                                                        // PanelSwitchLayout from the panel library. bind
                                                                                                        // only locates these three views and does not
                                                                                                        // connect them to each other.
                                                                                                        id = AppResources.IdRes.panel_container;
                                                                                                        PanelContainer panelContainer = (PanelContainer) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (panelContainer != null) {
                                                                                                            id = AppResources.IdRes.panel_view;
                                                                                                            PanelView panelView = (PanelView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (panelView != null) {
                                                                                                                id = AppResources.IdRes.panel_switch;
                                                                                                                PanelSwitchLayout panelSwitch = (PanelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (panelSwitch != null) {
                                                                                                                    // recycler_panel must be an
                                                                                                                    // AutoHidePanelRecyclerView, while recycler_messages
                                                                                                                    // below needs only to be a RecyclerView. A plain
                                                                                                                    // RecyclerView under recycler_panel fails this cast.
                                                                                                                    id = AppResources.IdRes.recycler_panel;
                                                                                                                    AutoHidePanelRecyclerView recyclerPanel = (AutoHidePanelRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (recyclerPanel != null) {
                                                                                                                        id = AppResources.IdRes.recycler_messages;
                                                                                                                        RecyclerView recyclerMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (recyclerMessages != null) {
                                                                                                                            // The label lookups are all cast to TextView, so
                                                                                                                            // subclasses such as Button or EditText with these
                                                                                                                            // IDs also pass.
                                                                                                                            id = AppResources.IdRes.label_title;
                                                                                                                            TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (labelTitle != null) {
                                                                                                                                id = AppResources.IdRes.label_send;
                                                                                                                                TextView labelSend = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (labelSend != null) {
                                                                                                                                    id = AppResources.IdRes.label_empty;
                                                                                                                                    TextView labelEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (labelEmpty != null) {
                                                                                                                                        id = AppResources.IdRes.label_count;
                                                                                                                                        TextView labelCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (labelCount != null) {
                                                                                                                                            id = AppResources.IdRes.label_name;
                                                                                                                                            TextView labelName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (labelName != null) {
                                                                                                                                                id = AppResources.IdRes.label_time;
                                                                                                                                                TextView labelTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (labelTime != null) {
                                                                                                                                                    id = AppResources.IdRes.label_hint;
                                                                                                                                                    TextView labelHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (labelHint != null) {
                                                                                                                                                        id = AppResources.IdRes.label_tip;
                                                                                                                                                        TextView labelTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (labelTip != null) {
                                                                                                                                                            id = AppResources.IdRes.label_action;
                                                                                                                                                            TextView labelAction = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (labelAction != null) {
                                                                                                                                                                id = AppResources.IdRes.label_notice;
                                                                                                                                                                TextView labelNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (labelNotice != null) {
                                                                                                                                                                    // label_status is the last lookup, so it is reported
                                                                                                                                                                    // missing only when every earlier view was found.
                                                                                                                                                                    id = AppResources.IdRes.label_status;
                                                                                                                                                                    TextView labelStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (labelStatus != null) {
                                                                                                                                                                        // This line is reached only when every lookup
                                                                                                                                                                        // returned non-null, so every argument is non-null.
                                                                                                                                                                        // rootView is cast to ConstraintLayout only here,
                                                                                                                                                                        // after all lookups, so a root of another class
                                                                                                                                                                        // throws ClassCastException only once every child
                                                                                                                                                                        // has been found.
                                                                                                                                                                        return new ChatFragmentBinding((ConstraintLayout) rootView, bannerView,
                                                                                                                                                                                layoutTopBar, layoutBottom, layoutInput, layoutMedia, contentContainer, inputEdit,
                                                                                                                                                                                frameEmoji, frameMore, frameVoice, groupExtras, imageVoice, imageEmoji, imageAdd,
                                                                                                                                                                                imageCamera, imageGallery, imageRedPacket, imageLocation, imageCard, imageGift, imageMic,
                                                                                                                                                                                layoutFooter, divider, panelContainer, panelView, panelSwitch, recyclerPanel,
                                                                                                                                                                                recyclerMessages, labelTitle, labelSend, labelEmpty, labelCount, labelName, labelTime,
                                                                                                                                                                                labelHint, labelTip, labelAction, labelNotice, labelStatus);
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
            // The only success path returns inside the block, so every path that reaches this
            // break came from a null lookup.
            break missingId;
        }
        // getResourceName turns the int ID into the package:type/entry form, for example a name
        // ending in id/label_tip when that view is missing. The local String missingId does not
        // clash with the block label, because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, means callers never receive a binding with unset
        // fields. A caller that wants to probe for an optional layout must catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
