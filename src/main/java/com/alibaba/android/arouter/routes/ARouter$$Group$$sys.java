package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.home.view.SystemNotificationActivity;

import java.util.Map;

/**
 * The route group "sys" (the system notifications), in the form ARouter's compiler writes for the other groups. */
public class ARouter$$Group$$sys implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sys/notification", RouteMeta.build(RouteType.ACTIVITY, SystemNotificationActivity.class, "/sys/notification", "sys", null, -1, Integer.MIN_VALUE));
  }
}
