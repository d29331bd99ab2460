/*
 * Gives typed access to the views of the userProfile layout, whose root is a ConstraintLayout
 * holding thirty-nine required children, among them a NestedScrollView, a RecyclerView, a
 * ViewPager2 and a Banner. inflate creates the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks the children up one by one in a fixed order. It returns a binding
 * holding all of them only when every lookup succeeds, and otherwise throws naming the first
 * absent id. The public fields are final and keep the exact view instances found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrovia.chat.common.view.TagGroupView;
import com.garrovia.chat.common.view.UserSexView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class UserProfileBinding3 implements ViewBinding {
    /**
     * The ConstraintLayout root that bind received. getRoot returns it, and every child field
     * refers to a view found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared before the constructor, unlike the other children, but assigned in it like them. It
     * is first in bind's lookup order, so when it is missing the error names it whatever later
     * gaps exist.
     */
    @NonNull
    public final UserSexView userSexView;

    /**
     * Takes the root and the children in the same order that bind finds them. It only assigns
     * fields, so it cannot fail. A caller constructing it directly must make sure each view really
     * lies under rootView, since nothing here checks that.
     */
    public UserProfileBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull UserSexView userSexView, @NonNull Banner banner,
            @NonNull TextView nameText, @NonNull ImageView avatarImage,
            @NonNull TagGroupView tagsView, @NonNull TagGroupView interestsView,
            @NonNull BLTextView bioText, @NonNull ImageView genderIcon,
            @NonNull ImageView levelIcon, @NonNull ImageView vipIcon,
            @NonNull ImageView badgeIconA, @NonNull ImageView badgeIconB,
            @NonNull ImageView badgeIconC, @NonNull ConstraintLayout infoLayout,
            @NonNull BLLinearLayout actionLayout, @NonNull LinearLayout followLayout,
            @NonNull ConstraintLayout photosLayout, @NonNull ConstraintLayout giftsLayout,
            @NonNull ImageView moreIcon, @NonNull LinearLayout statsLayout,
            @NonNull TextView followCountText, @NonNull NestedScrollView scrollView,
            @NonNull ImageView shareIcon, @NonNull RecyclerView recyclerView,
            @NonNull BaseTitleBar titleBar, @NonNull TextView ageText,
            @NonNull TextView heightText, @NonNull TextView weightText,
            @NonNull TextView jobText, @NonNull TextView schoolText,
            @NonNull TextView cityText, @NonNull TextView hobbyText,
            @NonNull TextView signText, @NonNull TextView distanceText,
            @NonNull View divider, @NonNull ImageView editIcon,
            @NonNull LinearLayout bottomLayout, @NonNull TextView actionText,
            @NonNull ViewPager2 pager) {
        // Assignments follow parameter order. Each final field must be assigned exactly once here,
        // including those declared after this constructor, or the class does not compile.
        this.rootView = rootView;
        this.userSexView = userSexView;
        this.banner = banner;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.tagsView = tagsView;
        this.interestsView = interestsView;
        this.bioText = bioText;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.vipIcon = vipIcon;
        this.badgeIconA = badgeIconA;
        this.badgeIconB = badgeIconB;
        this.badgeIconC = badgeIconC;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.followLayout = followLayout;
        this.photosLayout = photosLayout;
        this.giftsLayout = giftsLayout;
        this.moreIcon = moreIcon;
        this.statsLayout = statsLayout;
        this.followCountText = followCountText;
        this.scrollView = scrollView;
        this.shareIcon = shareIcon;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.ageText = ageText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.jobText = jobText;
        this.schoolText = schoolText;
        this.cityText = cityText;
        this.hobbyText = hobbyText;
        this.signText = signText;
        this.distanceText = distanceText;
        this.divider = divider;
        this.editIcon = editIcon;
        this.bottomLayout = bottomLayout;
        this.actionText = actionText;
        this.pager = pager;
    }

    /**
     * Returns the stored root with the covariant type ConstraintLayout in place of the View that
     * ViewBinding declares, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Must be a Banner instance. bind checks its class only through the cast at its lookup, not
     * any of its settings.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    /**
     * tagsView and interestsView are both TagGroupView, so bind cannot tell them apart by type. If
     * their ids were exchanged in the layout, bind would succeed silently with each field on the
     * other view.
     */
    @NonNull
    public final TagGroupView tagsView;

    @NonNull
    public final TagGroupView interestsView;

    /**
     * Typed BLTextView, a narrower requirement than the TextView fields. A view of any other class
     * carrying the bioText id fails bind with ClassCastException.
     */
    @NonNull
    public final BLTextView bioText;

    /**
     * The six ImageView icons, genderIcon through badgeIconC, are found in field order. If several
     * are missing, only the first absent one, starting with genderIcon, is reported.
     */
    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ImageView badgeIconA;

    @NonNull
    public final ImageView badgeIconB;

    @NonNull
    public final ImageView badgeIconC;

    /**
     * infoLayout, photosLayout and giftsLayout are ConstraintLayouts found somewhere beneath the
     * root. The id search reaches any depth, not only direct children.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * Must be a BLLinearLayout. The LinearLayout fields followLayout, statsLayout and bottomLayout
     * accept any LinearLayout instance, including subclasses.
     */
    @NonNull
    public final BLLinearLayout actionLayout;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final ConstraintLayout photosLayout;

    @NonNull
    public final ConstraintLayout giftsLayout;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final TextView followCountText;

    /**
     * A NestedScrollView inside this root, whereas in ProfileTagsBinding that class is the root
     * itself. Views inside it are still reachable, because the id search recurses through every
     * nested group.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView shareIcon;

    /**
     * Only found and stored: bind sets no adapter or layout manager, and a RecyclerView without a
     * layout manager lays out no items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * The nine TextView fields, ageText through distanceText, share one type. bind therefore
     * detects a missing id but not two ids exchanged between them.
     */
    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final TextView jobText;

    @NonNull
    public final TextView schoolText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView hobbyText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView distanceText;

    /**
     * Plain View, so any widget class under the divider id passes bind; its presence is the only
     * requirement.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView actionText;

    /**
     * The ViewPager2 is the last lookup in bind. Because lookups stop at the first null, it is
     * searched for only once all thirty-eight earlier children have been found.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public static UserProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false, so the root comes back
        // detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand. Passing true with a null parent throws
        // NullPointerException at addView, after inflation has already run.
        View root = inflater.inflate(app.AppResources.Layout.userProfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a child is missing, the exception is thrown with the
        // root already inserted into the parent.
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding3 bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported below.
        int id;
        {
            id = app.AppResources.IdRes.userSexView;
            // The first lookup. findChildViewById returns null when rootView is not a ViewGroup,
            // so a non-ViewGroup root fails here and the message names userSexView.
            UserSexView userSexView = ViewBindings.findChildViewById(rootView, id);
            if (userSexView != null) {
                id = app.AppResources.IdRes.banner;
                // The generic return is cast to Banner at this assignment. A view of another class
                // with the banner id throws ClassCastException instead of reaching the
                // missing-view message.
                Banner banner = ViewBindings.findChildViewById(rootView, id);
                if (banner != null) {
                    id = app.AppResources.IdRes.nameText;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = app.AppResources.IdRes.avatarImage;
                        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                        if (avatarImage != null) {
                            id = app.AppResources.IdRes.tagsView;
                            // When several views share one id, the match returned is the first one
                            // found by going through the root's children in order and searching
                            // each child's subtree depth first.
                            TagGroupView tagsView = ViewBindings.findChildViewById(rootView, id);
                            if (tagsView != null) {
                                id = app.AppResources.IdRes.interestsView;
                                TagGroupView interestsView = ViewBindings.findChildViewById(rootView, id);
                                if (interestsView != null) {
                                    id = app.AppResources.IdRes.bioText;
                                    BLTextView bioText = ViewBindings.findChildViewById(rootView, id);
                                    if (bioText != null) {
                                        id = app.AppResources.IdRes.genderIcon;
                                        ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (genderIcon != null) {
                                            id = app.AppResources.IdRes.levelIcon;
                                            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (levelIcon != null) {
                                                id = app.AppResources.IdRes.vipIcon;
                                                ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (vipIcon != null) {
                                                    id = app.AppResources.IdRes.badgeIconA;
                                                    ImageView badgeIconA = ViewBindings.findChildViewById(rootView, id);
                                                    if (badgeIconA != null) {
                                                        id = app.AppResources.IdRes.badgeIconB;
                                                        ImageView badgeIconB = ViewBindings.findChildViewById(rootView, id);
                                                        if (badgeIconB != null) {
                                                            id = app.AppResources.IdRes.badgeIconC;
                                                            // For example, if badgeIconA and badgeIconB are
                                                            // found but badgeIconC is not, control falls past
                                                            // every closing brace to the throw with id equal to
                                                            // badgeIconC. The lookups from infoLayout onwards
                                                            // never run.
                                                            ImageView badgeIconC = ViewBindings.findChildViewById(rootView, id);
                                                            if (badgeIconC != null) {
                                                                id = app.AppResources.IdRes.infoLayout;
                                                                ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (infoLayout != null) {
                                                                    id = app.AppResources.IdRes.actionLayout;
                                                                    BLLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (actionLayout != null) {
                                                                        id = app.AppResources.IdRes.followLayout;
                                                                        LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (followLayout != null) {
                                                                            id = app.AppResources.IdRes.photosLayout;
                                                                            ConstraintLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (photosLayout != null) {
                                                                                id = app.AppResources.IdRes.giftsLayout;
                                                                                // Each lookup starts a fresh search from the root's
                                                                                // children. No result of an earlier lookup narrows a
                                                                                // later one, so adding children adds full searches.
                                                                                ConstraintLayout giftsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (giftsLayout != null) {
                                                                                    id = app.AppResources.IdRes.moreIcon;
                                                                                    ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (moreIcon != null) {
                                                                                        id = app.AppResources.IdRes.statsLayout;
                                                                                        LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (statsLayout != null) {
                                                                                            id = app.AppResources.IdRes.followCountText;
                                                                                            TextView followCountText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (followCountText != null) {
                                                                                                id = app.AppResources.IdRes.scrollView;
                                                                                                // Worked case: if every lookup through
                                                                                                // followCountText succeeds but scrollView is absent,
                                                                                                // id holds scrollView's id, the remaining seventeen
                                                                                                // lookups are skipped, and the message names
                                                                                                // scrollView.
                                                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                    id = app.AppResources.IdRes.shareIcon;
                                                                                                    ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (shareIcon != null) {
                                                                                                        id = app.AppResources.IdRes.recyclerView;
                                                                                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (recyclerView != null) {
                                                                                                            id = app.AppResources.IdRes.titleBar;
                                                                                                            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (titleBar != null) {
                                                                                                                id = app.AppResources.IdRes.ageText;
                                                                                                                TextView ageText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ageText != null) {
                                                                                                                    id = app.AppResources.IdRes.heightText;
                                                                                                                    TextView heightText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (heightText != null) {
                                                                                                                        id = app.AppResources.IdRes.weightText;
                                                                                                                        TextView weightText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (weightText != null) {
                                                                                                                            id = app.AppResources.IdRes.jobText;
                                                                                                                            TextView jobText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (jobText != null) {
                                                                                                                                id = app.AppResources.IdRes.schoolText;
                                                                                                                                TextView schoolText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (schoolText != null) {
                                                                                                                                    id = app.AppResources.IdRes.cityText;
                                                                                                                                    TextView cityText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (cityText != null) {
                                                                                                                                        id = app.AppResources.IdRes.hobbyText;
                                                                                                                                        TextView hobbyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (hobbyText != null) {
                                                                                                                                            id = app.AppResources.IdRes.signText;
                                                                                                                                            TextView signText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (signText != null) {
                                                                                                                                                id = app.AppResources.IdRes.distanceText;
                                                                                                                                                TextView distanceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (distanceText != null) {
                                                                                                                                                    id = app.AppResources.IdRes.divider;
                                                                                                                                                    // The target type is View, so the cast at this
                                                                                                                                                    // assignment accepts any view class. Only a null
                                                                                                                                                    // result stops bind here.
                                                                                                                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (divider != null) {
                                                                                                                                                        id = app.AppResources.IdRes.editIcon;
                                                                                                                                                        ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (editIcon != null) {
                                                                                                                                                            id = app.AppResources.IdRes.bottomLayout;
                                                                                                                                                            // The lookup order need not match the layout's view
                                                                                                                                                            // order. It decides only which id is reported when
                                                                                                                                                            // more than one is missing.
                                                                                                                                                            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (bottomLayout != null) {
                                                                                                                                                                id = app.AppResources.IdRes.actionText;
                                                                                                                                                                TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (actionText != null) {
                                                                                                                                                                    id = app.AppResources.IdRes.pager;
                                                                                                                                                                    // The final lookup. Reaching it means every other
                                                                                                                                                                    // required child is present, so a null here always
                                                                                                                                                                    // names pager.
                                                                                                                                                                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (pager != null) {
                                                                                                                                                                        // The root is cast to ConstraintLayout only after
                                                                                                                                                                        // all thirty-nine children are found. The arguments
                                                                                                                                                                        // follow the constructor's parameter order, which
                                                                                                                                                                        // must stay aligned, since same-typed neighbours
                                                                                                                                                                        // such as ageText and heightText could be exchanged
                                                                                                                                                                        // without a compile error.
                                                                                                                                                                        return new UserProfileBinding3((ConstraintLayout) rootView, userSexView, banner, nameText, avatarImage, tagsView, interestsView, bioText, genderIcon, levelIcon, vipIcon, badgeIconA, badgeIconB, badgeIconC, infoLayout, actionLayout, followLayout, photosLayout, giftsLayout, moreIcon, statsLayout, followCountText, scrollView, shareIcon, recyclerView, titleBar, ageText, heightText, weightText, jobText, schoolText, cityText, hobbyText, signText, distanceText, divider, editIcon, bottomLayout, actionText, pager);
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
        // Reached whenever any lookup returns null, with id holding the id assigned just before
        // that lookup. getResourceName turns it into package:type/entry form and itself throws
        // Resources.NotFoundException for an id these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resolved name appended to the fixed prefix. No partial
        // binding is returned, so a constructed binding never has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
