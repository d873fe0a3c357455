// Stand-in for Firebase components' ComponentContainer.
package components;

import java.util.Set;

import inject.Key;
import provider.Provider;

public interface DependencyLookup {
    Object getDependency(Class<?> type);

    Provider getProvider(Class<?> type);

    Set<?> getDependencySet(Key<?> key);

    Object getDependencyValue(Key<?> key);

    Provider getDeferredProvider(Key<?> key);

    Provider getProviderSet(Key<?> key);
}
