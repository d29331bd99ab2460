package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity;

import java.util.Map;

/**
 * The `user` route group (its ARouter table was missing from the tree): the /user/* pages of the
 * @Route annotations that are in the build. /user/realName, /user/realHeader and /user/feedback
 * (CertificationActivity, AuthorizationAgreeActivity, FeedbackActivity) join it with their packages. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, EditorActivity.class, "/user/edit", "user", null, -1, Integer.MIN_VALUE));
  }
}
