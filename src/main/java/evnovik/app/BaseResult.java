package evnovik.app;

/**
 * The base of EmptyResult; it has no members of its own.
 */
public class BaseResult {
}
