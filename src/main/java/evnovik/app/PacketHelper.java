package evnovik.app;

/**
 * The end of a hokm set, before the next one starts.
 */
public class PacketHelper {
    /**
     * The team with seven tricks wins the set and a total point; when it is not the hakem's team,
     * the hakem passes to the next seat. The set points start again from nothing, the trick is
     * cleared and the hakem leads.
     */
    public static void check(MutableHokmState state) {
        for (int team = 0; team < 2; team++) {
            if (state.getSetPoint(team) >= 7) {
                state.incrementCount(team);
                // A seat's team is seat % 2: seats 0 and 2 are team 0, seats 1 and 3 are team 1.
                if (team != state.getHakem() % 2)
                    state.next();
            }
        }
        // Reset only after both teams were checked against seven.
        for (int team = 0; team < 2; team++)
            state.setExtra(team, (byte) 0);
        state.refresh();
        // No leader is set while no hakem is chosen.
        if (state.isHakemSelected())
            state.getTrick().setLeader(state.getHakem());
    }
}
