// Stand-in for a Play services internal factory (Guava-like Supplier of new instances).
package builders;

public interface InstanceFactory {
    Object createInstance();
}
