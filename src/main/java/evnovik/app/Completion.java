package evnovik.app;

import java.util.concurrent.Executor;

/** A runnable with the executor to run it on, linked to the next entry; {@link #EMPTY} is a sentinel. */
public final class Completion {
	/**
	 * Sentinel with a null runnable and executor; compare against it by identity.
	 */
	public static final Completion EMPTY = new Completion();

	/**
	 * Mutable, so entries can be linked into a chain after construction.
	 */
	public Completion next;
	public final Runnable runnable;
	public final Executor executor;

	public Completion(Runnable runnable, Executor executor) {
		super();
		this.runnable = runnable;
		this.executor = executor;
	}

	public Completion() {
		this.runnable = null;
		this.executor = null;
	}
}
