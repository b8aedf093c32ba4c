package evnovik.app;

/**
 * The table is set (1): the seats of the players, the referee's if he sits, the role card not dealt yet.
 */
public class MafiaState1Handler extends BasePresenter {
    public MafiaState1Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        // Shows the table only; no role is shown at this point.
        showTable();
    }
}
