/*
 * Adds no members of its own; every behavior comes from BaseComponent.
 */
package evnovik.app;

public class AppBase extends BaseComponent {
}
