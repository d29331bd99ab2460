/*
 * Binds the report screen's layout. inflate builds the tree from its layout resource and passes
 * the root to bind, which finds six required child views by id, in order, and wraps them with the
 * root in one object. The private constructor leaves bind as the only way to obtain an instance,
 * so every holder has all six views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.garrovia.chat.common.widget.EditTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;

/**
 * Binds R.layout.activity_report, the report screen (ReportActivity): the title bar with its submit
 * button, the reasons grid, the text, the picked images grid and the chat-record row.
 */
public final class ReportBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTitleBar titleBar;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final TextView tvImTitle;

  @NonNull
  public final ItemView viewSelectIm;

  private ReportBinding(@NonNull LinearLayout rootView, @NonNull EditTitleBar titleBar,
      @NonNull RecyclerView listSecond, @NonNull EditText contentEdit,
      @NonNull RecyclerView listFirst, @NonNull TextView tvImTitle, @NonNull ItemView viewSelectIm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.listSecond = listSecond;
    this.contentEdit = contentEdit;
    this.listFirst = listFirst;
    this.tvImTitle = tvImTitle;
    this.viewSelectIm = viewSelectIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it without attaching. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block leaves it holding the
    // first missing view's id. The views after that one are not looked up.
    int id;
    missingId: {
      id = R.id.titleBar;
      // If the element at an id has a different type from the local it is assigned to, the lookup
      // throws ClassCastException instead of reaching the missing-view message.
      EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.listSecond;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.listFirst;
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.tvImTitle;
      TextView tvImTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImTitle == null) {
        break missingId;
      }

      id = R.id.viewSelectIm;
      ItemView viewSelectIm = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIm == null) {
        break missingId;
      }

      return new ReportBinding((LinearLayout) rootView, titleBar, listSecond, contentEdit,
          listFirst, tvImTitle, viewSelectIm);
    }
    // Turns the id into its package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
