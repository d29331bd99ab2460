/*
 * Gives typed access to nineteen required children of a layout with a LinearLayout root: seventeen
 * item views, a nested LinearLayout and a text view. bind probes them one at a time in field order
 * and returns a binding only if all are present; otherwise it throws with the resource name of the
 * first id not found. Because the checks stop at the first null, one call reports at most one
 * missing view, even when several are absent. Both inflate overloads inflate the same layout and
 * hand its root to bind, and getRoot returns that root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.itemview.ItemView;

import app.R;

public final class ProfileMenuBinding implements ViewBinding {
    /**
     * The view passed to bind, cast; the id lookups search only beneath it, so it is never itself
     * matched as one of the children.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The seventeen item fields are numbered in lookup order, not by id name; e.g. twelfthItem is
     * bound from R.id.fa, which sits between R.id.Ea and R.id.Fa in the sequence.
     */
    @NonNull
    public final ItemView firstItem;

    @NonNull
    public final ItemView secondItem;

    @NonNull
    public final ItemView thirdItem;

    @NonNull
    public final ItemView fourthItem;

    @NonNull
    public final ItemView fifthItem;

    @NonNull
    public final ItemView sixthItem;

    @NonNull
    public final ItemView seventhItem;

    @NonNull
    public final ItemView eighthItem;

    @NonNull
    public final ItemView ninthItem;

    @NonNull
    public final ItemView tenthItem;

    @NonNull
    public final ItemView eleventhItem;

    @NonNull
    public final ItemView twelfthItem;

    @NonNull
    public final ItemView thirteenthItem;

    @NonNull
    public final ItemView fourteenthItem;

    @NonNull
    public final ItemView fifteenthItem;

    @NonNull
    public final ItemView sixteenthItem;

    @NonNull
    public final ItemView seventeenthItem;

    /**
     * A child LinearLayout, separate from rootView although both share the type.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are positional and mostly share the ItemView type, so the compiler cannot catch
     * two being swapped; bind passes them in field order.
     */
    public ProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull ItemView firstItem, @NonNull ItemView secondItem, @NonNull ItemView thirdItem, @NonNull ItemView fourthItem, @NonNull ItemView fifthItem, @NonNull ItemView sixthItem, @NonNull ItemView seventhItem, @NonNull ItemView eighthItem, @NonNull ItemView ninthItem, @NonNull ItemView tenthItem, @NonNull ItemView eleventhItem, @NonNull ItemView twelfthItem, @NonNull ItemView thirteenthItem, @NonNull ItemView fourteenthItem, @NonNull ItemView fifteenthItem, @NonNull ItemView sixteenthItem, @NonNull ItemView seventeenthItem, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.tenthItem = tenthItem;
        this.eleventhItem = eleventhItem;
        this.twelfthItem = twelfthItem;
        this.thirteenthItem = thirteenthItem;
        this.fourteenthItem = fourteenthItem;
        this.fifteenthItem = fifteenthItem;
        this.sixteenthItem = sixteenthItem;
        this.seventeenthItem = seventeenthItem;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static ProfileMenuBinding bind(@NonNull View rootView) {
        // Every lookup writes id first, so the throw below names whichever view was missing;
        // lookups stop at the first null, so later views are never searched.
        int id = R.id.qa;
        ItemView firstItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
        if (firstItem != null) {
            id = R.id.sa;
            ItemView secondItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
            if (secondItem != null) {
                id = R.id.ta;
                ItemView thirdItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                if (thirdItem != null) {
                    id = R.id.ua;
                    ItemView fourthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                    if (fourthItem != null) {
                        id = R.id.va;
                        ItemView fifthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                        if (fifthItem != null) {
                            id = R.id.wa;
                            ItemView sixthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                            if (sixthItem != null) {
                                id = R.id.xa;
                                ItemView seventhItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                if (seventhItem != null) {
                                    id = R.id.za;
                                    ItemView eighthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                    if (eighthItem != null) {
                                        id = R.id.Ba;
                                        ItemView ninthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                        if (ninthItem != null) {
                                            id = R.id.Da;
                                            ItemView tenthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                            if (tenthItem != null) {
                                                id = R.id.Ea;
                                                ItemView eleventhItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                if (eleventhItem != null) {
                                                    id = R.id.fa;
                                                    ItemView twelfthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                    if (twelfthItem != null) {
                                                        id = R.id.Fa;
                                                        ItemView thirteenthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                        if (thirteenthItem != null) {
                                                            id = R.id.Ga;
                                                            ItemView fourteenthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                            if (fourteenthItem != null) {
                                                                id = R.id.Ha;
                                                                ItemView fifteenthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                                if (fifteenthItem != null) {
                                                                    id = R.id.Ia;
                                                                    ItemView sixteenthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (sixteenthItem != null) {
                                                                        // Example: with the first sixteen items present and
                                                                        // the one under R.id.La absent, id holds R.id.La
                                                                        // when control leaves this nest, and the message
                                                                        // ends in that id's resource name.
                                                                        id = R.id.La;
                                                                        ItemView seventeenthItem = (ItemView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (seventeenthItem != null) {
                                                                            // The nested LinearLayout is cast from the view with
                                                                            // this id; a view of another class here throws
                                                                            // ClassCastException rather than the missing-view
                                                                            // exception.
                                                                            id = R.id.jc;
                                                                            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                            if (linearLayout != null) {
                                                                                id = R.id.Np;
                                                                                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView != null) {
                                                                                    // All nineteen lookups succeeded; the root is cast
                                                                                    // to LinearLayout only now, so it is the last thing
                                                                                    // checked.
                                                                                    return new ProfileMenuBinding((LinearLayout)rootView, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem, twelfthItem, thirteenthItem, fourteenthItem, fifteenthItem, sixteenthItem, seventeenthItem, linearLayout, textView);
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

        // getResourceName yields the id's full package:type/entry name, which the message appends
        // after the colon and space.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent, the inflated root gets no parent-derived layout params
        // and stays detached.
        return inflate(inflater, (ViewGroup)null, false);
    }
    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value as this layout's own root, which bind casts
        // to LinearLayout; with attachToRoot true the parent would come back instead.
        View view = inflater.inflate(R.layout.p0, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; the view is added after its
            // existing children.
            parent.addView(view);
        }

        return bind(view);
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored at construction, typed as LinearLayout.
        return this.rootView;
    }
}
