/*
 * Supplies a new ClockService on each get(), by taking a Clock from the held provider and passing
 * it to ClockServiceModule.
 */
package evnovik.app;

public final class ClockServiceFactory implements ValueFactory<ClockService> {

	public final ValueProvider<Clock> provider;

	public ClockServiceFactory(ValueProvider<Clock> clock) {
		this.provider = clock;
	}

	public static ClockService provide(Clock clock) {
		// The module's result is handed to NullChecks.requireNonNull together with the message for
		// the null case.
		return NullChecks.requireNonNull(ClockServiceModule.provideClockService(clock), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ClockServiceFactory create(ValueProvider<Clock> clock) {
		return new ClockServiceFactory(clock);
	}

	@Override
	public ClockService get() {
		return provide(this.provider.get());
	}
}
