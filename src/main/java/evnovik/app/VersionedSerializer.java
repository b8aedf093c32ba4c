/*
 * Decodes a card byte followed by an optional version byte, then applies them to a SimorqState.
 * When the state is not active, apply fixes the version, deriving it from the card if none was
 * read, and sets it as the mode. It also rewrites suit-6 markers in every slot to that version and
 * sets it as the card's suit. In every case the card is then discarded into the state.
 */
package evnovik.app;

public class VersionedSerializer implements PacketCodec<SimorqState> {

    public byte version;
    public Card versionInfo;

    public VersionedSerializer() {
        // 5 marks a version that has not been chosen yet
        this.version = 5;
    }

    @Override
    public void apply(SimorqState data) {
        if (!data.isActive()) {
            if (this.version == 5) {
                // Rank 13 or higher gives version 0; otherwise the card's suit is used. For
                // example, rank 4 of suit 2 gives version 2.
                if (this.versionInfo.getRank() >= 13) this.version = 0;
                else this.version = (byte) this.versionInfo.getSuit();
            }
            data.setMode(this.version);
            updateMarkerTypes(data);
            // The card's suit is overwritten before the discard below, so the state receives the
            // card with the new suit.
            this.versionInfo.setSuit(this.version);
        }
        // read must have run first, or versionInfo is null here.
        data.discard(this.versionInfo);
    }

    /**
     * Only when the state is enabled, each marker with suit 6 takes the current version as its
     * suit. Only slots where something changed are written back through setSlot.
     */
    public final void updateMarkerTypes(SimorqState data) {
        if (data.isEnabled()) {
            boolean move = false;
            for (int i = 0; i < data.getSize(); i++) {
                CardList markers = data.getSlot(i);
                // The flag is reset for each slot, so unchanged slots are not written back.
                move = false;
                int size = markers.size();
                for (int j = 0; j < size; j++) {
                    Card marker = (Card) markers.get(j);
                    if (marker.getSuit() == 6) {
                        marker.setSuit(this.version);
                        move = true;
                    }
                }
                if (move) data.setSlot(i, markers);
            }
        }
    }

    @Override
    public void read(DataReader data) {
        this.versionInfo = new Card(data.readByte());
        // The version byte is optional. Without it, version keeps its current value, which is 5
        // for a new instance.
        if (data.hasRemaining()) {
            this.version = data.readByte();
        }
    }

}
