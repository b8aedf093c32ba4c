package evnovik.app;

public final class ReservedHolder
{
}
