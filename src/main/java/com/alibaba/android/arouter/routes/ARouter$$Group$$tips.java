package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.tips.EditTipsActivity;
import com.garrovia.chat.home.ui.tips.TipsActivity;

import java.util.Map;

/**
 * The route group "tips" (reading, replying to and writing paper notes), in the form ARouter's compiler writes for the other groups. */
public class ARouter$$Group$$tips implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tips/tips", RouteMeta.build(RouteType.ACTIVITY, TipsActivity.class, "/tips/tips", "tips", null, -1, Integer.MIN_VALUE));
    atlas.put("/tips/edit", RouteMeta.build(RouteType.ACTIVITY, EditTipsActivity.class, "/tips/edit", "tips", null, -1, Integer.MIN_VALUE));
  }
}
