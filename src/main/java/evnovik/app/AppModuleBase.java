/*
 * Declares an empty final class built on Task2 and TaskHandle.
 */
package evnovik.app;

public final class AppModuleBase extends Task2 implements TaskHandle {
}
