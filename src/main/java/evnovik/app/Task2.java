package evnovik.app;

/**
 * The base of AppModuleBase; it has no members of its own.
 */
public class Task2 {
}
