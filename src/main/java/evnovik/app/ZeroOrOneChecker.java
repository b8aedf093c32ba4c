/*
 * A shared singleton verifier that accepts only the integers 0 and 1.
 */
package evnovik.app;

public final class ZeroOrOneChecker implements EnumValueVerifier {
  public static final EnumValueVerifier INSTANCE = new ZeroOrOneChecker();

  @Override
  public final boolean isZeroOrOne(int i) {

    if (i != 0 && i != 1)
      return false;

    return true;
  }
}
