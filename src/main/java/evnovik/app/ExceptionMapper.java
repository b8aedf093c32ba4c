package evnovik.app;

import com.google.android.gms.common.api.Status;

/** Converts a {@link Status} into an {@link Exception}. */
public interface ExceptionMapper {
  /**
   * Returns the exception instead of throwing it.
   */
  Exception toException(Status status);
}
