package evnovik.app;

import java.util.List;

/**
 * A new deal of the pictures game: the pictures of the cards (a list), all face down.
 */
public class SecondaryCollector implements PacketCodec<SettingsModel> {
    public List<Integer> pictures;

    @Override
    public void read(DataReader reader) {
        pictures = reader.readIntList();
    }

    @Override
    public void apply(SettingsModel state) {
        // The entries are replaced with the new deal before the screens hear about it.
        state.setEntries(pictures);
        state.getAdapter().post(new PicturesLoadedEvent());
    }
}
