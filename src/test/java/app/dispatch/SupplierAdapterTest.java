/*
 * Checks that SupplierAdapter picks its action from the int passed first: with 0 it empties and
 * hides the controller's container and clears current, with 1 it runs a Kotlin function, and with
 * 3 it returns an owner's view model store.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SupplierAdapterTest {

    @Test
    public void emptiesAndHidesContainerAndRunsFunctions() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        container.addView(new View(RuntimeEnvironment.getApplication()));
        ContainerController controller = new ContainerController(container);
        // current is set beforehand so that the later null check shows invoke cleared it, rather
        // than it never being set.
        controller.current = "shown";
        assertSame(Unit.INSTANCE, new SupplierAdapter(0, controller).invoke());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertNull(controller.current);

        AtomicInteger calls = new AtomicInteger();
        // The cast gives the lambda a Kotlin function type to implement; the counter shows the
        // function ran exactly once.
        new SupplierAdapter(1, (kotlin.jvm.functions.Function0<Unit>) () -> {
            calls.incrementAndGet();
            return Unit.INSTANCE;
        }).invoke();
        assertEquals(1, calls.get());

        ViewModelStore store = new ViewModelStore();
        // assertSame shows the very store the owner gives is handed back.
        assertSame(store, new SupplierAdapter(3, (androidx.lifecycle.ViewModelStoreOwner) () -> store).invoke());
    }
}
