package inject;

import base.Contribution;
import events.ChangeEvent;
import registry.Registry;
import registry.RegistryListener;
import scopes.Scope;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Mutable container of contributions, keyed by event type and then by {@link Scope}.
 */
public final class BindingRegistry implements Registry, RegistryListener {

  public final HashMap<Class<?>, ConcurrentHashMap<Scope, Contribution>>
        bindings = new HashMap<>();
  public ArrayDeque queue = new ArrayDeque();

  public BindingRegistry() {
  }

  /**
   * Registers the given contribution for the given scope under the {@link ChangeEvent} type.
   *
   * @param contribution the contribution to store
   * @param scope the scope the contribution is stored for
   */
  public final void register(
        Contribution contribution,
        Scope scope) {
    // The lock covers the check-then-put on the plain HashMap. The inner maps are concurrent for
    // readers.
    synchronized (this) {
      if (!this.bindings.containsKey(ChangeEvent.class)) {
        this.bindings.put(
              ChangeEvent.class,
              new ConcurrentHashMap<>());
      }
      // Every contribution is filed under ChangeEvent.class. Registering again for the same scope
      // replaces the earlier contribution.
      this.bindings.get(
            ChangeEvent.class).put(scope, contribution);
    }
  }
}
