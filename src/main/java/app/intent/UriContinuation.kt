/*
 * Suspending extension that passes the given URI to the handler's delegate.
 */
package app.intent

import android.net.Uri

suspend fun IntentHandler.uriContinuation(uri: Uri) {
    delegate.handleUri(uri)
}
