// Stand-in for Firebase components' Component: name, provided types, dependencies, factory, published events.
package components;

import java.util.Set;

public final class ComponentDescriptor {
    public final String name;
    public final Set<?> providedInterfaces;
    public final Set<?> dependencies;
    public final int instantiation;
    public final int type;
    public final Injectable factory;
    public final Set<?> publishedEvents;

    public ComponentDescriptor(String name, Set<?> providedInterfaces, Set<?> dependencies, int instantiation,
            int type, Injectable factory, Set<?> publishedEvents) {
        this.name = name;
        // Keeps the sets as given, while Firebase's Component stores unmodifiable views of them.
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
