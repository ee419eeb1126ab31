/*
 * Each state is one fixed set of four flags that the screen applies. Load, Progress and Loaded are
 * singletons and compare by identity. Message carries its text, icon and button flags. Failed
 * carries its ErrorType and a showPage flag, which PageClient sets false on a repeated HTTP error.
 */
package webpage

/**
 * What the web screen shows: [isLoading] runs the presenter, [isVisible] shows the progress,
 * [showBanner] the message block, and [showPage] (re)loads the page, or shows the error page for a
 * [Failed] state other than [ErrorType.HTTP_ERROR].
 */
sealed class PageState(val isLoading: Boolean, val isVisible: Boolean, val showBanner: Boolean, val showPage: Boolean) {
    /** The screen opens, or the message's button retries: the page loads. */
    object Load : PageState(true, true, false, true)

    /** The WebView has started loading the page. */
    object Progress : PageState(true, true, false, false)

    /** The page has loaded. */
    object Loaded : PageState(false, false, false, false)

    /** A message over the screen (no connection), with a button that retries while [enabled]. */
    class Message(private val message: String, private val icon: Boolean, private val buttonEnabled: Boolean) :
        PageState(false, false, true, false) {
        /**
         * The fields stay private and are read through these getters. Message is not a data class,
         * so two messages with equal text are still unequal.
         */
        fun text() = message
        fun iconVisible() = icon
        fun enabled() = buttonEnabled
    }

    /** The page failed with [error]; with [showPage] it is loaded again or the error page shows. */
    class Failed(val error: ErrorType, showPage: Boolean = true) : PageState(false, false, false, showPage)
}

/** Why a page failed. */
enum class ErrorType { HTTP_ERROR, LOAD_ERROR }
