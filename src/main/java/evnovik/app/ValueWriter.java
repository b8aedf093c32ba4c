/*
 * Writes an object value or a long under a field descriptor; each call returns a ValueWriter,
 * allowing chained calls.
 */
package evnovik.app;

import java.io.IOException;

public abstract interface ValueWriter
{
  public abstract ValueWriter writeValue(FieldDescriptor paramFieldDescriptor, Object paramObject)
    throws IOException;
  
  public abstract ValueWriter writeLong(FieldDescriptor paramFieldDescriptor, long paramLong)
    throws IOException;
}
