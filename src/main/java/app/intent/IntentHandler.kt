/*
 * Wraps a Delegate whose suspend functions load data and handle a URI, with or without the input
 * event that brought it.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

/** Hands loads and incoming URIs to [delegate]; the continuation extensions suspend while it works. */
class IntentHandler(@JvmField val delegate: Delegate) {

    interface Delegate {
        suspend fun load(): Any?

        suspend fun handleUri(uri: Uri)

        suspend fun handleUriEvent(uri: Uri, event: InputEvent)
    }
}
