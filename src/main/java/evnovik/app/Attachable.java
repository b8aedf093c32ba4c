/*
 * Contract for an object that exposes an integer id and accepts a ListenerHandle through attach.
 */
package evnovik.app;

public interface Attachable {

	int getId();

	void attach(ListenerHandle handle);
	
}
