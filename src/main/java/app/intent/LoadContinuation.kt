/*
 * Suspending extension that forwards loading to the handler's delegate and returns its result.
 */
package app.intent

suspend fun IntentHandler.loadContinuation() =
    delegate.load()
