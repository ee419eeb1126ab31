package web

/** What the web screen opens: the page at [url] under [title], with the screen's [primary] and [secondary] colours. */
data class WebScreenArgs(val url: String, val title: String, val primary: Int, val secondary: Int)
