package evnovik.app;

/** The stored user's account is not verified yet (login error 100). */
public class NotVerifiedEvent {
}
