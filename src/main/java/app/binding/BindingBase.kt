package app.binding

/** Base of the panel bindings (app.binding4.PanelItem); it declares no members of its own. */
interface BindingBase
