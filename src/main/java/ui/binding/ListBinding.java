package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import g.o0_2;
import g.q0;

import c4.c_2;
import c4.d_2;

import app.AppResources;

/**
 * Holds the views of the list layout; all nine are required, and bind throws if any is absent.
 */
public final class ListBinding implements c_2 {
    @o0_2 public final ConstraintLayout rootLayout;
    @o0_2 public final Button actionButton;
    @o0_2 public final View divider;
    @o0_2 public final LinearLayout container;
    @o0_2 public final RecyclerView recyclerList;
    @o0_2 public final TextView textOne;
    @o0_2 public final TextView textTwo;
    @o0_2 public final TextView textThree;
    @o0_2 public final TextView textFour;

    public ListBinding(@o0_2 ConstraintLayout rootLayout,
                       @o0_2 Button actionButton,
                       @o0_2 View divider,
                       @o0_2 LinearLayout container,
                       @o0_2 RecyclerView recyclerList,
                       @o0_2 TextView textOne,
                       @o0_2 TextView textTwo,
                       @o0_2 TextView textThree,
                       @o0_2 TextView textFour) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.container = container;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @o0_2
    public static ListBinding inflate(@o0_2 LayoutInflater inflater,
                                      @q0 ViewGroup parent,
                                      boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static ListBinding bind(@o0_2 View root) {
        int id = AppResources.IdRes.action_button;
        Button actionButton = (Button) d_2.a(root, id);
        if (actionButton != null) {
            id = AppResources.IdRes.divider;
            // No cast here, so any View subclass is accepted for the divider.
            View divider = d_2.a(root, id);
            if (divider != null) {
                id = AppResources.IdRes.container;
                LinearLayout container = (LinearLayout) d_2.a(root, id);
                if (container != null) {
                    id = AppResources.IdRes.recycler_list;
                    RecyclerView recyclerList = (RecyclerView) d_2.a(root, id);
                    if (recyclerList != null) {
                        id = AppResources.IdRes.list_text_one;
                        TextView textOne = (TextView) d_2.a(root, id);
                        if (textOne != null) {
                            id = AppResources.IdRes.list_text_two;
                            TextView textTwo = (TextView) d_2.a(root, id);
                            if (textTwo != null) {
                                id = AppResources.IdRes.list_text_three;
                                TextView textThree = (TextView) d_2.a(root, id);
                                if (textThree != null) {
                                    // The fourth text view is found by the subtitle_text id, the
                                    // same id CardBinding looks up, not a list_text id.
                                    id = AppResources.IdRes.subtitle_text;
                                    TextView textFour = (TextView) d_2.a(root, id);
                                    if (textFour != null) {
                                        // The root is cast only after all child lookups succeed,
                                        // so a non-ConstraintLayout root with all children present
                                        // throws ClassCastException, not the missing-view error.
                                        return new ListBinding((ConstraintLayout) root,
                                                actionButton,
                                                divider,
                                                container,
                                                recyclerList,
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
        // id holds the first id whose lookup returned null, so that is the one named;
        // getResourceName throws if the id has no resource entry.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @o0_2
    public static ListBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
