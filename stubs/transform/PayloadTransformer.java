// Stand-in for the transport runtime's Transformer (event payload to bytes).
package transform;

public interface PayloadTransformer {
    byte[] apply(Object payload);
}
