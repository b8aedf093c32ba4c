/*
 * Base page state holding one value read as a short, with write and apply delegated to the shared
 * PageStates helpers.
 */
package evnovik.app;

public abstract class BaseMessage implements PageState {

	public int value;

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void write(GameData gameData) {
		PageStates.write(this, gameData);
	}

	@Override
	public void apply(GameContext state) {
		PageStates.apply(this, state);
	}

	@Override
	public void readFrom(DataReader in) {
		this.value = in.readShort();
	}

}
