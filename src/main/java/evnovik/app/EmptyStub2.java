/*
 * Final class with only a public no-argument constructor and no state.
 */
package evnovik.app;

public final class EmptyStub2 {
  public EmptyStub2() {
  }

}
