package galnonor.item;

/**
 * The same wall; EnchantedStonewallUseProcedure picks random brick kinds for this item.
 */
public class EnchantedStonewallProceduralItem extends EnchantedStonewallItem {
	public EnchantedStonewallProceduralItem(Properties properties) {
		super(properties);
	}
}
