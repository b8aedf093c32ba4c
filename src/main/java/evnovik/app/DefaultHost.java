/*
 * Concrete HostBase subclass that adds no members, so it behaves exactly as HostBase.
 */
package evnovik.app;

public class DefaultHost extends HostBase {}
