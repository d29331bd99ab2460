/*
 * Registers four activity pages under the user group. Each entry maps a path string to the
 * activity that opens for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.certification.view.CertificationActivity;
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity;
import com.garrovia.chat.mine.ui.feedback.FeedbackActivity;
import com.garrovia.chat.mine.ui.ralteria.view.AuthorizationAgreeActivity;

import java.util.Map;

/**
 * The `user` route group (its ARouter table was missing from the tree): the /user/* pages of the
 * @Route annotations that are in the build. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In each RouteMeta the arguments are: type ACTIVITY, the target class, the path, the group
    // "user", no parameter map, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, EditorActivity.class, "/user/edit", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/feedback", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/realName", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/user/realName", "user", null, -1, Integer.MIN_VALUE));
    // Keys go into a Map, so putting the same path twice would keep only the later activity.
    atlas.put("/user/realHeader", RouteMeta.build(RouteType.ACTIVITY, AuthorizationAgreeActivity.class, "/user/realHeader", "user", null, -1, Integer.MIN_VALUE));
  }
}
