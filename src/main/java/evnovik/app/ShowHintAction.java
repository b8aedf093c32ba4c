/*
 * Page with id 621. Once applied, it shows the table's hint panel at the current seat and
 * highlights the hinted target when the state names one.
 */
package evnovik.app;

public class ShowHintAction extends Page {

	@Override
	public void onApplied(GameContext ctx, PageState state) {
		super.onApplied(ctx,state);

		ctx.getTable().getHintPanel().setVisible(true);
		ctx.getTable().getHintPanel().setSeat(ctx.getCurrentSeat());
		if(state instanceof HintState) {
			HintTarget card = ctx.findTarget(((HintState) state).getTargetId());
			if(card != null) {
				card.highlight(10);
			}
		}
	}

    @Override
    public int getId() {
        return 621;
    }

}
