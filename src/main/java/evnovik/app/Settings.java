/*
 * Enabled, visible and level settings. readFrom loads them in a fixed order, two booleans and then
 * one byte for the level, so it must match the writer's order.
 */
package evnovik.app;

public class Settings {

	public boolean enabled;
	public boolean visible;
	public int level;

	public void readFrom(DataReader reader) {
		enabled = reader.readBool();
		visible = reader.readBool();
		level = reader.readByte();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	public void setLevel(int value) {
		this.level = value;
	}

	public void setVisible(boolean value) {
		this.visible = value;
	}
}
