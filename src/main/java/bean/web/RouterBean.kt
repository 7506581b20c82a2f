package bean.web

/**
 * A route a web page asks the app to open; path is the router path.
 */
data class RouterBean(val path: String?)
