/*
 * Checks that ViewChildrenLambda yields a view first and then all of its descendants depth-first.
 * walk() passes yieldChildren from Java as the body of a Kotlin sequence builder, handing on the
 * builder's scope and continuation, and collects the sequence into a list. A view with no children
 * yields only itself.
 */
package views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kotlin.sequences.SequencesKt;

@RunWith(RobolectricTestRunner.class)
public class ViewChildrenLambdaTest {

    private static List<View> walk(View view) {
        ViewChildrenLambda lambda = new ViewChildrenLambda(view);
        return SequencesKt.toList(SequencesKt.sequence((scope, continuation) -> lambda.yieldChildren(scope, continuation)));
    }

    @Test
    public void yieldsViewThenDescendantsInPreOrder() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View inner = new View(RuntimeEnvironment.getApplication());
        View last = new View(RuntimeEnvironment.getApplication());
        group.addView(inner);
        root.addView(group);
        root.addView(last);
        // The order is root, group, inner, last: group's child comes before root's second child,
        // which is pre-order.
        assertEquals(Arrays.asList(root, group, inner, last), walk(root));
        assertEquals(Arrays.asList(inner), walk(inner));
    }
}
