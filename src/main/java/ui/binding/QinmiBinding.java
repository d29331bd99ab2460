/*
 * Binds the seven views of the view_qinmi panel: two image views, three text views, a ProgressBar
 * and a RecyclerView. inflate always inflates without attaching, optionally adds the root to the
 * parent, and then hands it to bind. bind looks the ids up in a fixed order and either returns a
 * complete binding or throws, naming the first absent view. As a result, no field of a returned
 * binding is null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ImResources;

/** The intimacy panel (QinmiView): the level, degree and gap to the next level, its progress bar and the list of levels. */
public final class QinmiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvDiff;

    @NonNull
    public final ProgressBar pbQinmi;

    /**
     * This class only finds the RecyclerView; it sets no adapter or layout manager, so whoever
     * uses the binding must supply them.
     */
    @NonNull
    public final RecyclerView rvQinmi;

    private QinmiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivInfo, @NonNull TextView tvLevel, @NonNull TextView tvDegree, @NonNull TextView tvDiff, @NonNull ProgressBar pbQinmi, @NonNull RecyclerView rvQinmi) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivInfo = ivInfo;
        this.tvLevel = tvLevel;
        this.tvDegree = tvDegree;
        this.tvDiff = tvDiff;
        this.pbQinmi = pbQinmi;
        this.rvQinmi = rvQinmi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the short form with no parent. The XML root's layout params are dropped, so whatever
     * later holds the root decides its size.
     */
    @NonNull
    public static QinmiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QinmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params built by it. Adding happens on the
        // next line, and a null parent with attachToParent true fails there with
        // NullPointerException.
        View root = inflater.inflate(ImResources.LayoutRes.view_qinmi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QinmiBinding bind(@NonNull View rootView) {
        int id;
        // The order of the checks matters only for the message. If several ids are missing, the
        // exception names whichever comes first here, starting with iv_close.
        missingId: {
            id = ImResources.IdRes.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = ImResources.IdRes.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_degree;
            TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
            if (tvDegree == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_diff;
            TextView tvDiff = ViewBindings.findChildViewById(rootView, id);
            if (tvDiff == null) {
                break missingId;
            }
            id = ImResources.IdRes.pb_qinmi;
            ProgressBar pbQinmi = ViewBindings.findChildViewById(rootView, id);
            if (pbQinmi == null) {
                break missingId;
            }
            id = ImResources.IdRes.rv_qinmi;
            RecyclerView rvQinmi = ViewBindings.findChildViewById(rootView, id);
            if (rvQinmi == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so view_qinmi must have a ConstraintLayout
            // as its top element or this throws ClassCastException.
            return new QinmiBinding((ConstraintLayout) rootView, ivClose, ivInfo, tvLevel, tvDegree, tvDiff, pbQinmi, rvQinmi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
