/*
 * Returns the on-ground flag unchanged, so expiry follows ground contact.
 */
package galnonor.procedures;

public class TribalLeafExpiryProcedure {
	public static boolean execute(boolean stateOnGround) {
		return stateOnGround;
	}
}
