/*
 * Final class implementing StubContract with no members of its own.
 */
package evnovik.app;

public final class EmptyStub3
  implements StubContract
{}
