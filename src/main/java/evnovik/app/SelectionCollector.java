package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * After a miss: turns back every face-up card whose pair was not found, sends their indexes in one
 * IdList (an empty list is still sent) and passes the turn.
 */
public class SelectionCollector implements PacketCodec<SettingsModel> {
    @Override
    public void apply(SettingsModel c) {
        List<Integer> values = new ArrayList();
        for (int i = 0; i < c.getCellCount(); i++) {
            SlotEntry card = c.getCell(i);
            if (card.isOccupied() && !card.isLocked()) {
                card.setOccupied(false);
                values.add(Integer.valueOf(i));
            }
        }
        c.togglePhase();
        c.getAdapter().post(new IdList(values));
    }

    @Override
    public void read(DataReader in) {
    }
}
