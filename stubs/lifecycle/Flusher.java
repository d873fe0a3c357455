// Stand-in for a Play services internal interface: flushes pending work.
package lifecycle;

public interface Flusher {
    void flush();
}
