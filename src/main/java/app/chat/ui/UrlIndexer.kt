package app.chat.ui

/**
 * Contract for looking up the integer index of a url value.
 */
interface UrlIndexer {

    fun indexOfUrl(url: Any): Int

}
