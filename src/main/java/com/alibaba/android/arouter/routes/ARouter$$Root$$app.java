/*
 * Fills the index ARouter uses to find the group class for a path. The key is the group name,
 * normally the first path segment, so /user/edit resolves to "user". Only the matching group class
 * is loaded; its own loadInto then supplies the paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root index of the app's route groups in the build: maps each group name to its ARouter$$Group$$ class,
 * which ARouter loads the first time a path of that group is navigated to.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key should equal the group string that its group class stores in its entries. For
    // example, "user" here matches the "user" in every RouteMeta of ARouter$$Group$$user.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("life", ARouter$$Group$$life.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("edit", ARouter$$Group$$edit.class);
    routes.put("im", ARouter$$Group$$im.class);
    routes.put("cancel", ARouter$$Group$$cancel.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("authorization", ARouter$$Group$$authorization.class);
    routes.put("messgae", ARouter$$Group$$messgae.class);
    routes.put("see", ARouter$$Group$$see.class);
    routes.put("private", ARouter$$Group$$private.class);
    routes.put("permission", ARouter$$Group$$permission.class);
    routes.put("common", ARouter$$Group$$common.class);

    // Map.put keeps only the last value for a repeated key. This index holds 25 distinct names, 16
    // above the blank line and 9 below.
    routes.put("wallet", ARouter$$Group$$wallet.class);
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("redact", ARouter$$Group$$redact.class);
    // Points to ARouter$$Group$$sys, whose only path is /sys/notification.
    routes.put("sys", ARouter$$Group$$sys.class);
    routes.put("audio", ARouter$$Group$$audio.class);
    // ARouter$$Group$$tips serves /tips/tips and /tips/edit.
    routes.put("tips", ARouter$$Group$$tips.class);
    routes.put("scrip", ARouter$$Group$$scrip.class);
    routes.put("store", ARouter$$Group$$store.class);
    routes.put("video", ARouter$$Group$$video.class);
  }
}
