/*
 * Gives typed access to fourteen required children of a layout rooted at a ConstraintLayout: a
 * LinearLayout, four switch buttons, a title bar and eight text views. bind resolves them in the
 * order the constructor takes them and builds a binding only if every lookup succeeds; the first
 * failure ends the search with a NullPointerException naming that id. The inflate overloads
 * produce the layout's root view and delegate to bind, so all three entry points apply the same
 * checks. getRoot returns the root that bind was given.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.garrovia.chat.common.widget.BaseTitleBar;

import app.R;

public final class NotifySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A child distinct from rootView; the root itself is the ConstraintLayout above.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SwitchButton firstSwitch;

    @NonNull
    public final SwitchButton secondSwitch;

    @NonNull
    public final SwitchButton thirdSwitch;

    @NonNull
    public final SwitchButton fourthSwitch;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    /**
     * Assigns without validation; an instance made here directly can hold nulls despite the
     * annotations, unlike one from bind.
     */
    public NotifySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout, @NonNull SwitchButton firstSwitch, @NonNull SwitchButton secondSwitch, @NonNull SwitchButton thirdSwitch, @NonNull SwitchButton fourthSwitch, @NonNull BaseTitleBar titleBar, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static NotifySettingsBinding bind(@NonNull View rootView) {
        // R.id.X3 is bound as a LinearLayout here, while ChatSettingsBinding binds the same id as
        // a ConstraintLayout; the cast is correct only for the layout this class inflates, so bind
        // must receive a root from that layout.
        int id = R.id.X3;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.wj;
            SwitchButton firstSwitch = (SwitchButton)ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch != null) {
                id = R.id.xj;
                SwitchButton secondSwitch = (SwitchButton)ViewBindings.findChildViewById(rootView, id);
                if (secondSwitch != null) {
                    id = R.id.yj;
                    SwitchButton thirdSwitch = (SwitchButton)ViewBindings.findChildViewById(rootView, id);
                    if (thirdSwitch != null) {
                        id = R.id.zj;
                        SwitchButton fourthSwitch = (SwitchButton)ViewBindings.findChildViewById(rootView, id);
                        if (fourthSwitch != null) {
                            // The same title-bar id appears in each binding; the search covers
                            // only views under rootView, so which view it finds depends solely on
                            // this layout.
                            id = R.id.sm;
                            BaseTitleBar titleBar = (BaseTitleBar)ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                id = R.id.yp;
                                TextView firstText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (firstText != null) {
                                    id = R.id.zp;
                                    TextView secondText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (secondText != null) {
                                        id = R.id.Bp;
                                        TextView thirdText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (thirdText != null) {
                                            id = R.id.Cp;
                                            TextView fourthText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (fourthText != null) {
                                                id = R.id.Jp;
                                                TextView fifthText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (fifthText != null) {
                                                    id = R.id.Kp;
                                                    TextView sixthText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (sixthText != null) {
                                                        id = R.id.Lp;
                                                        TextView seventhText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (seventhText != null) {
                                                            id = R.id.Mp;
                                                            TextView eighthText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (eighthText != null) {
                                                                // Reached only after all fourteen lookups; the root
                                                                // is cast last, so a root that is not a
                                                                // ConstraintLayout fails with ClassCastException
                                                                // only once every child is present.
                                                                return new NotifySettingsBinding((ConstraintLayout)rootView, linearLayout, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, titleBar, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText);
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

        // Example: if the text view under R.id.Cp is absent, the nine lookups before it succeed,
        // id is left at R.id.Cp and getResourceName gives its package:type/entry name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static NotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot() itself.
        return inflate(inflater, (ViewGroup)null, false);
    }
    @NonNull
    public static NotifySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than parent;
        // parent is still used to build layout params for it.
        View view = inflater.inflate(R.layout.m0, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }

        return bind(view);
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
