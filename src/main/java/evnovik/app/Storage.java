/*
 * Named, keyed storage with a path, a value, byte writes, a size and key lookup by index.
 */
package evnovik.app;

public interface Storage {

	public String getValue();

	public void putKey(String key);

	public String getKey();

	public String getName();

	public String getPath();

	public void writeBytes(byte[] b);

	public int size();

	public int indexOf(String key);

	public void setName(String name);
}
