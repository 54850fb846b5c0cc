/*
 * Exposes a no-argument entry point whose body performs no action.
 */
package galnonor.procedures;

public class InfantryToggleStateProcedure {
	public static void execute() {
	}
}
