/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package evnovik.app;

public final class ReservedHolderC2 {
}
