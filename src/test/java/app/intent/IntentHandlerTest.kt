/*
 * Checks that IntentHandler's continuation methods suspend until the delegate's suspending calls
 * finish, and that they pass back the delegate's result.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IntentHandlerTest {

    @Test
    fun continuationsWaitForTheDelegateAndPassItsResult() = runBlocking {
        val calls = ArrayList<String>()
        val handler = IntentHandler(object : IntentHandler.Delegate {
            override suspend fun load(): Any? {
                // The delays make the delegate really suspend, so the order in calls shows each
                // continuation waited rather than returning early.
                delay(10)
                calls.add("load")
                return "loaded"
            }

            override suspend fun handleUri(uri: Uri) {
                delay(10)
                calls.add("uri")
            }

            override suspend fun handleUriEvent(uri: Uri, event: InputEvent) {
                calls.add("event")
            }
        })
        assertEquals("loaded", handler.loadContinuation())
        handler.uriContinuation(Uri.EMPTY)
        // There is no "event" entry because handleUriEvent is never called here.
        assertEquals(listOf("load", "uri"), calls)
    }
}
