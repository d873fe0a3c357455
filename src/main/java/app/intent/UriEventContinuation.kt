/*
 * Suspending extension that passes a URI and its input event to the handler's delegate.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

suspend fun IntentHandler.uriEventContinuation(uri: Uri, event: InputEvent) {
    delegate.handleUriEvent(uri, event)
}
