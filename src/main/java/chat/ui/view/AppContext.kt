package chat.ui.view

/** The base DefaultChatView extends; it adds nothing, and no member of it is called. */
open class AppContext
