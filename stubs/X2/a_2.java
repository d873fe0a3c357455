// Stand-in for javax.inject.Provider as the decompiler named it.
package X2;

public interface a_2 {
    Object get();
}
