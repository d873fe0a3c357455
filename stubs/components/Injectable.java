// Stand-in for Firebase components' ComponentFactory: creates a component's instance from its container.
package components;

import app.ads.DependencyContainer;

public interface Injectable {
    Object create(DependencyContainer container);
}
