/*
 * Holds a continuation's outcome in five final fields: a result, an optional cancel handler, an
 * optional onCancellation converter, an idempotent-resume token and a cancel cause. A non-null
 * cause marks it cancelled. invokeHandlers passes a given throwable to the owning
 * ResumableContinuation, through callCancelHandler and callOnCancellation, and each call is made
 * only when its handler is present. copy$default and the seven-argument constructor use a bitmask
 * to stand for omitted arguments. equals and hashCode cover all five fields.
 */
package evnovik.app;

public final class CompletedContinuation {
    public final Object result;

    public final CancelHandler cancelHandler;

    public final Converter<Throwable, UnitType> onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    public CompletedContinuation(Object obj, CancelHandler errorCallback4, Converter<? super Throwable, UnitType> handler, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = errorCallback4;
        // Unchecked cast: a handler accepting any supertype of Throwable is stored as accepting
        // Throwable.
        this.onCancellation = (Converter<Throwable, UnitType>) handler;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Each set bit of i marks an argument to take from completedContinuation instead: 1 result, 2
     * cancelHandler, 4 onCancellation, 8 idempotentResume, 16 cancelCause. For example, mask 15
     * keeps the first four fields of the original and uses only the passed th.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, Object obj, CancelHandler errorCallback4, Converter handler, Object obj2, Throwable th, int i, Object obj3) {
        if ((i & 1) != 0) {
            obj = completedContinuation.result;
        }
        if ((i & 2) != 0) {
            errorCallback4 = completedContinuation.cancelHandler;
        }
        CancelHandler errorCallback42 = errorCallback4;
        if ((i & 4) != 0) {
            handler = completedContinuation.onCancellation;
        }
        Converter handler2 = handler;
        if ((i & 8) != 0) {
            obj2 = completedContinuation.idempotentResume;
        }
        Object obj4 = obj2;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return completedContinuation.copy(obj, errorCallback42, handler2, obj4, th);
    }

    public final CompletedContinuation copy(Object obj, CancelHandler errorCallback4, Converter<? super Throwable, UnitType> handler, Object obj2, Throwable th) {
        return new CompletedContinuation(obj, errorCallback4, handler, obj2, th);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        return KotlinIntrinsics.areEqual(this.result, completedContinuation.result) && KotlinIntrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && KotlinIntrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && KotlinIntrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && KotlinIntrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    public final boolean isCancelled() {
        return this.cancelCause != null;
    }

    public final void invokeHandlers(ResumableContinuation<?> cancellableContinuationImpl, Throwable th) {
        CancelHandler errorCallback4 = this.cancelHandler;
        if (errorCallback4 != null) {
            cancellableContinuationImpl.callCancelHandler(errorCallback4, th);
        }
        Converter<Throwable, UnitType> handler = this.onCancellation;
        if (handler != null) {
            cancellableContinuationImpl.callOnCancellation(handler, th);
        }
    }

    public int hashCode() {
        Object obj = this.result;
        // Folds the five field hashes in field order with multiplier 31, with null counting as 0.
        // If all five fields are null, the hash is 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler errorCallback4 = this.cancelHandler;
        int iHashCode = (hashCode + (errorCallback4 == null ? 0 : errorCallback4.hashCode())) * 31;
        Converter<Throwable, UnitType> handler = this.onCancellation;
        int iHashCode2 = (iHashCode + (handler == null ? 0 : handler.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int iHashCode3 = (iHashCode2 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return iHashCode3 + (th != null ? th.hashCode() : 0);
    }

    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Bits 2, 4, 8 and 16 of i replace cancelHandler, onCancellation, idempotentResume and
     * cancelCause with null. Bit 1 is not checked, so the result is always taken as passed.
     */
    public CompletedContinuation(Object obj, CancelHandler errorCallback4, Converter handler, Object obj2, Throwable th, int i, DefaultsMarker marker) {
        this(obj, (i & 2) != 0 ? null : errorCallback4, (i & 4) != 0 ? null : handler, (i & 8) != 0 ? null : obj2, (i & 16) != 0 ? null : th);
    }
}
