package galnonor.item;

/**
 * The same grand wall; EnchantedGrandStoneWallUseProcedure picks random brick kinds for this item.
 */
public class EnchantedGrandStonewallProceduralItem extends EnchantedGrandStonewallItem {
	public EnchantedGrandStonewallProceduralItem(Properties properties) {
		super(properties);
	}
}
