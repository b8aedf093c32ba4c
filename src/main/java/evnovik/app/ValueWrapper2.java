/*
 * Immutable wrapper around one int. Its constructors that take a ConstructorMarker ignore the
 * marker and delegate to the plain constructors.
 */
package evnovik.app;

public final class ValueWrapper2 {

  public static final Companion companion = new Companion(null);

  public final int value;

  public ValueWrapper2(int value, ConstructorMarker marker) {
    this(value);
  }

  public final int getValue() {
    return value;
  }

  public ValueWrapper2(int value) {
    this.value = value;
  }

  public static final class Companion {
    public Companion(ConstructorMarker marker) {
      this();
    }

    public final ValueWrapper2 create() {
      // Always produces a wrapper holding 1.
      return new ValueWrapper2(1, null);
    }

    public Companion() {}
  }
}
