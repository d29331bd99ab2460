package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import g.o0_2;
import g.q0;

import c4.c_2;
import c4.d_2;

import app.AppResources;

/**
 * Holds every view of the item detail layout, looked up once by id so callers avoid repeated
 * searches.
 */
public final class ItemDetailBinding implements c_2 {
    @o0_2 public final ConstraintLayout rootLayout;
    @o0_2 public final Barrier barrier;
    @o0_2 public final Group firstGroup;
    @o0_2 public final Group secondGroup;
    @o0_2 public final ImageView firstImage;
    @o0_2 public final ImageView secondImage;
    @o0_2 public final ConstraintLayout constraintOne;
    @o0_2 public final ConstraintLayout constraintTwo;
    @o0_2 public final ConstraintLayout constraintThree;
    @o0_2 public final TextView textOne;
    @o0_2 public final TextView textTwo;
    @o0_2 public final TextView textThree;
    @o0_2 public final TextView textFour;

    public ItemDetailBinding(@o0_2 ConstraintLayout rootLayout,
                             @o0_2 Barrier barrier,
                             @o0_2 Group firstGroup,
                             @o0_2 Group secondGroup,
                             @o0_2 ImageView firstImage,
                             @o0_2 ImageView secondImage,
                             @o0_2 ConstraintLayout constraintOne,
                             @o0_2 ConstraintLayout constraintTwo,
                             @o0_2 ConstraintLayout constraintThree,
                             @o0_2 TextView textOne,
                             @o0_2 TextView textTwo,
                             @o0_2 TextView textThree,
                             @o0_2 TextView textFour) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        this.constraintThree = constraintThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @o0_2
    public static ItemDetailBinding inflate(@o0_2 LayoutInflater inflater,
                                            @q0 ViewGroup parent,
                                            boolean attachToParent) {
        // The view is always inflated detached so layout params come from parent; adding it
        // afterwards keeps bind seeing the bare layout root.
        View view = inflater.inflate(AppResources.LayoutIds.item_detail, parent, false);
        // With attachToParent true and parent null this throws NullPointerException; callers
        // passing null must pass false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static ItemDetailBinding bind(@o0_2 View root) {
        // Each lookup runs only if the previous one succeeded, and id is reassigned before each
        // lookup so a failure can report which view was absent.
        int id = AppResources.IdRes.barrier;
        Barrier barrier = (Barrier) d_2.a(root, id);
        if (barrier != null) {
            id = AppResources.IdRes.first_group;
            Group firstGroup = (Group) d_2.a(root, id);
            if (firstGroup != null) {
                id = AppResources.IdRes.second_group;
                Group secondGroup = (Group) d_2.a(root, id);
                if (secondGroup != null) {
                    id = AppResources.IdRes.first_image;
                    ImageView firstImage = (ImageView) d_2.a(root, id);
                    if (firstImage != null) {
                        id = AppResources.IdRes.second_image;
                        ImageView secondImage = (ImageView) d_2.a(root, id);
                        if (secondImage != null) {
                            id = AppResources.IdRes.constraint_one;
                            ConstraintLayout firstLayout = (ConstraintLayout) d_2.a(root, id);
                            if (firstLayout != null) {
                                id = AppResources.IdRes.constraint_two;
                                ConstraintLayout secondLayout = (ConstraintLayout) d_2.a(root, id);
                                if (secondLayout != null) {
                                    // The root itself is taken as the third layout without lookup,
                                    // so root must be a ConstraintLayout or the cast throws
                                    // ClassCastException.
                                    ConstraintLayout thirdLayout = (ConstraintLayout) root;
                                    id = AppResources.IdRes.text_one;
                                    TextView textOne = (TextView) d_2.a(root, id);
                                    if (textOne != null) {
                                        id = AppResources.IdRes.text_two;
                                        TextView textTwo = (TextView) d_2.a(root, id);
                                        if (textTwo != null) {
                                            id = AppResources.IdRes.text_three;
                                            TextView textThree = (TextView) d_2.a(root, id);
                                            if (textThree != null) {
                                                id = AppResources.IdRes.text_four;
                                                TextView textFour = (TextView) d_2.a(root, id);
                                                if (textFour != null) {
                                                    // The root is passed twice, as rootLayout and as
                                                    // constraintThree, so both fields refer to the same
                                                    // view object.
                                                    return new ItemDetailBinding(thirdLayout,
                                                            barrier,
                                                            firstGroup,
                                                            secondGroup,
                                                            firstImage,
                                                            secondImage,
                                                            firstLayout,
                                                            secondLayout,
                                                            thirdLayout,
                                                            textOne,
                                                            textTwo,
                                                            textThree,
                                                            textFour);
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
        // id still holds the last id tried, so the message names the first view that was not
        // found; later ids are never checked.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @o0_2
    public static ItemDetailBinding inflate(@o0_2 LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
