package galnonor.item;

/**
 * Like the silver chalice: one per stack, a variation of 1 to 3 and the same model property.
 */
public class GoldenChaliceItem extends SilverChaliceItem {
	public GoldenChaliceItem(Properties properties) {
		super(properties);
	}
}
