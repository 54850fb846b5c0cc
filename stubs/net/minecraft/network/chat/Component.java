// Stand-in for Minecraft's chat Component: literal text or a translation key, with an optional colour.
package net.minecraft.network.chat;

public class Component {
	private final String text;
	private Integer color;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	/** Translations are the client's art: here the key stands for its text. */
	public static Component translatable(String key) {
		return new Component(key);
	}

	public Component withColor(int color) {
		this.color = color;
		return this;
	}

	public Integer getColor() {
		return color;
	}

	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
