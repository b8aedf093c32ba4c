/*
 * Page base whose bind, after the default binding, passes the two values of a PairedPageState to
 * the context's WidgetFactory.
 */
package evnovik.app;

public abstract class EventHandlerBase extends Page {

	@Override
	public void bind(GameContext context, PageState formContext) {
		super.bind(context, formContext);
		// Any other kind of page state gets only the superclass binding.
		if (formContext instanceof PairedPageState) {
			WidgetFactory widgetFactory = context.getWidgetFactory();
			widgetFactory.applyValues(((PairedPageState) formContext).getFirstValue(),
					((PairedPageState) formContext).getSecondValue());
		}
	}

}
