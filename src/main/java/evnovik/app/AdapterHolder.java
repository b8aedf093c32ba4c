/*
 * Interface for reading and replacing the RoomScheduler an object holds.
 */
package evnovik.app;

public interface AdapterHolder {

    RoomScheduler getAdapter();

    void setAdapter(RoomScheduler adapter);
}
