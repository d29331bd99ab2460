/*
 * Declares DefaultChatView as a bodiless subclass of AppContext.
 */
package chat.ui.view

class DefaultChatView : AppContext()
