/*
 * Plain JUnit tests of a DependencyContainer built from a ComponentDescriptor and a stub
 * DependencyLookup. The stub answers every provider lookup with PROVIDER and every direct
 * dependency with PUBLISHER. assertSame therefore shows that the container handed on the
 * delegate's own object instead of making one.
 */
package app.ads;

import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;

import components.ComponentDescriptor;
import components.DependencyLookup;
import inject.Dependency;
import inject.Key;
import provider.Provider;
import registry.RegistryListener;

/** The container a component sees (DependencyContainer kind 2): only its declared dependencies reach the delegate. */
public class ComponentContainerTest {
    private static final Provider PROVIDER = () -> "value";
    private static final RegistryListener PUBLISHER = new RegistryListener() {
    };

    /**
     * Set lookups and getDependencyValue answer null; neither test reaches them.
     */
    private static final DependencyLookup DELEGATE = new DependencyLookup() {
        @Override
        public Object getDependency(Class<?> type) {
            return PUBLISHER;
        }

        @Override
        public Provider getProvider(Class<?> type) {
            return PROVIDER;
        }

        @Override
        public Set<?> getDependencySet(Key<?> key) {
            return null;
        }

        @Override
        public Object getDependencyValue(Key<?> key) {
            return null;
        }

        @Override
        public Provider getDeferredProvider(Key<?> key) {
            return PROVIDER;
        }

        @Override
        public Provider getProviderSet(Key<?> key) {
            return null;
        }
    };

    /**
     * The descriptor gets the name "component", an empty first set, zeros for the two ints, no
     * factory, and the given dependency and published-event sets.
     */
    private static DependencyContainer container(Set<?> dependencies, Set<?> publishedEvents) {
        return new DependencyContainer(new ComponentDescriptor("component", Collections.emptySet(), dependencies,
                0, 0, null, publishedEvents), DELEGATE);
    }

    @Test
    public void aDeclaredDeferredDependencyIsHandedOn() {
        // The dependency is declared for String.class, which matches the Key the test then asks
        // for.
        DependencyContainer container = container(Collections.singleton(new Dependency(1, 2, String.class)),
                Collections.emptySet());
        assertSame(PROVIDER, container.getDeferredProvider(Key.of(String.class)));
    }

    @Test
    public void aPublishingComponentGetsTheDelegatesPublisher() {
        DependencyContainer container = container(Collections.emptySet(), Collections.singleton(String.class));
        // The component declares no dependencies, so only its published event type can let the
        // RegistryListener request reach the delegate.
        assertSame(PUBLISHER, container.getDependency(RegistryListener.class));
    }
}
