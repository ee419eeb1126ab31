package http

import okhttp3.Headers

/** A response's headers, whose Content-Type app.ui.factories.HeaderMediaTypeLambda parses. */
class ResponseData(val headers: Headers)
