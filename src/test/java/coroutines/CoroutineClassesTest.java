/*
 * Tests two coroutine base classes through anonymous subclasses whose invokeSuspend just returns
 * its input. A stub completion supplies a chosen context. The tests check which contexts each
 * class accepts, what getContext reports and what releaseIntercepted leaves behind.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class CoroutineClassesTest {

    /**
     * The stub only reports its context, and resumeWith ignores every result, since nothing here
     * is resumed.
     */
    private static Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    @Test
    public void restrictedCoroutineOnlyRunsInEmptyContext() {
        RestrictedCoroutine ok = new RestrictedCoroutine(completion(EmptyCoroutineContext.INSTANCE)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(EmptyCoroutineContext.INSTANCE, ok.getContext());
        try {
            // Dispatchers.getDefault is a non-empty context, so the constructor must throw before
            // fail is reached.
            new RestrictedCoroutine(completion(Dispatchers.getDefault())) {
                @Override
                protected Object invokeSuspend(Object result) {
                    return result;
                }
            };
            fail("a non-empty context must be rejected");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lambdaTakesContextFromCompletionAndHasArityTwo() {
        CoroutineContext context = Dispatchers.getDefault();
        ArityLambda lambda = new ArityLambda(completion(context)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        // The lambda reports the completion's own context object, not a copy or a default.
        assertSame(context, lambda.getContext());
        assertEquals(2, lambda.getArity());
        // Nothing was intercepted, yet releasing still leaves the completed marker in the
        // intercepted field.
        lambda.releaseIntercepted();
        assertSame(kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE, lambda.intercepted);
    }
}
