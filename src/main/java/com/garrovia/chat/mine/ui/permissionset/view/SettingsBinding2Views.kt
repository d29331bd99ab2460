package com.garrovia.chat.mine.ui.permissionset.view

import app.binding3.SettingsBinding2

// The names MsgPermissionSetActivity reads on SettingsBinding2, over the binding's own fields
// (res/layout/settings2.xml gives each row its title).
internal val SettingsBinding2.itemNotification get() = vItem
internal val SettingsBinding2.itemFloatWindow get() = vItem2
internal val SettingsBinding2.itemTopWindow get() = vItem3
internal val SettingsBinding2.itemWhiteList get() = vItem4
internal val SettingsBinding2.switchButton get() = vSwitchButton
internal val SettingsBinding2.tvHelp get() = vVerHint
