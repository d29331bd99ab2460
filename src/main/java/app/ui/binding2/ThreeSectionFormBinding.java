/*
 * Gives typed access to the three_section_form layout: a ConstraintLayout root that doubles as the
 * content layout, three LinearLayout sections and eight text views. The inflate overloads inflate
 * the layout and call bind, which casts the root, looks up eleven children in a fixed order and
 * constructs the binding. The first id that cannot be found ends the lookups and is reported in a
 * NullPointerException.
 */
package app.ui.binding2;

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

import app.config.AppResources;

public final class ThreeSectionFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  /**
   * Bound by bind to the view with id extra_text, the same id ProfileCardBinding uses for its
   * detailText.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Takes thirteen views in the order root, content, footer, header, body, then the eight text
   * views. bind's arguments follow this exact order, so adding a view means changing both
   * together.
   */
  public ThreeSectionFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView detailText, @NonNull TextView actionText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView statusText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.detailText = detailText;
    this.actionText = actionText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeSectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeSectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from that
    // parent without adding it; adding is left to the check below.
    View root = inflater.inflate(AppResources.layout.three_section_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeSectionFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id out of the
    // block. If footer_layout, header_layout and body_layout are found but form_detail_text is
    // not, the lookups stop at the fourth of eleven and form_detail_text is reported.
    missingId: {
      // The root is cast first, so a root of another type throws ClassCastException before any
      // child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppResources.id.form_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = AppResources.id.form_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = AppResources.id.form_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.id.form_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.id.form_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.form_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.id.form_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.id.extra_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is passed again as the root,
      // alongside its cast copy contentLayout.
      return new ThreeSectionFormBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
          headerLayout, bodyLayout, detailText, actionText, priceText, dateText, titleText,
          valueText, statusText, subtitleText);
    }
    // Only a break lands here, with id naming the absent child, which getResourceName turns into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
