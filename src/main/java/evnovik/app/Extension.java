/*
 * Extension type declaring no members beyond those of BaseExtension.
 */
package evnovik.app;

public class Extension extends BaseExtension {
}
