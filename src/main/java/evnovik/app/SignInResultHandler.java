/*
 * Adds nothing of its own; all behavior comes from SignInCallbacksStub.
 */
package evnovik.app;

public class SignInResultHandler extends SignInCallbacksStub {
}
