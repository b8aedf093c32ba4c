/*
 * Configuration type declaring nothing beyond what BaseConfig provides.
 */
package evnovik.app;

public class EmptyConfig extends BaseConfig
{
}
