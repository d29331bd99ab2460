/*
 * Holds typed references to a LinearLayout root with one label TextView and one CountDownText
 * child. inflate creates the layout and passes the root to bind, which looks up the label before
 * the CountDownText and throws on the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovia.chat.login.ui.view.CountDownText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

public final class CountDownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final CountDownText countDownText;

    public CountDownBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textView,
            @NonNull CountDownText countDownText) {
        this.rootView = rootView;
        this.textView = textView;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountDownBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountDownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; attaching is done by addView, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.count_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static CountDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // If the label is missing, the block exits with id still equal to count_down_label, so the
        // message names the label even when CountDownText is absent too.
        missingId: {
            id = AppResources.IdRes.count_down_label;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = AppResources.IdRes.count_down_text;
            CountDownText countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            return new CountDownBinding((LinearLayout) rootView, textView, countDownText);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
