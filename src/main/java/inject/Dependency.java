/*
 * Value object pairing a Key with two int codes: a type (1 required, 0 optional, any other value
 * set) and an injection mode (0 direct, 1 provider, 2 deferred). Instances are compared and hashed
 * field by field.
 */
package inject;

/**
 * A {@link Key} with additional metadata for the purpose of dependency injection.
 */
public final class Dependency {
  public final Key anInterface;

  public final int type;

  public final int injection;

  /**
   * Takes the class as the last argument and wraps it with Key.of before passing everything to the
   * Key-based constructor.
   */
  public Dependency(
      int type,
      int injection,
      Class anInterface) {
    this(Key.of(anInterface), type, injection);
  }

  /**
   * Builds a required (type 1), direct (injection 0) dependency on the class.
   */
  public static Dependency of(Class anInterface) {

    return new Dependency(1, 0, anInterface);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Dependency) {
      Dependency that = (Dependency) obj;
      return ((this.anInterface.equals(that.anInterface))
           && (this.type == that.type)
           && (this.injection == that.injection));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and then XORs in each of key, type and injection, so dependencies that
    // are equal under equals also get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.anInterface.hashCode();
    h *= 1000003;
    h ^= this.type;
    h *= 1000003;
    h ^= this.injection;
    return h;
  }

  @Override
  public final String toString() {
    String injectionName;
    if (this.injection == 0) {
      injectionName = "direct";
    } else if (this.injection == 1) {
      injectionName = "provider";
    } else if (this.injection == 2) {
      injectionName = "deferred";
    } else {
      // An injection code outside 0 to 2 makes toString fail instead of printing. Type has no such
      // check, and every value other than 1 and 0 prints as set.
      throw new AssertionError("Unsupported injection: " + this.injection);
    }
    return "Dependency{"
        + "anInterface=" + anInterface + ", "
        + "type=" + (this.type == 1
        ? "required"
        : this.type == 0 ? "optional" : "set") + ", "
        + "injection=" + injectionName + ""
        + "}";
  }

  public Dependency(Key anInterface, int type, int injection) {
    this.anInterface = anInterface;
    this.type = type;
    this.injection = injection;
  }
}
