/*
 * Interface that builds a packet codec from a type id and header bytes; the codec it returns may
 * accept any supertype of State.
 */
package evnovik.app;

public interface CodecFactory<State extends GameData> {
	public PacketCodec<? super State> create(int typeId , byte [] headers);
}
