// Stand-in for the transport runtime's Encoding (a named wire format).
package events;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
