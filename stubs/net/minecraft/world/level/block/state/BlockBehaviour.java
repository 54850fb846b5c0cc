// Stand-in for Minecraft's BlockBehaviour: block properties (hardness, occlusion, light) and the overridable
// state behaviour the host calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected int getLightBlock(BlockState state) {
		// Minecraft returns 15 only for solid full blocks and 0 or 1 otherwise, while the stub
		// decides from canOcclude alone.
		return properties.canOcclude ? 15 : 0;
	}

	public static class Properties {
		float destroyTime;
		boolean canOcclude = true;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		private SoundType soundType = SoundType.STONE;
		private boolean requiresCorrectToolForDrops;
		private NoteBlockInstrument instrument;

		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float strength) {
			// Explosion resistance is not set here, while Minecraft's strength sets it to the same
			// value.
			this.destroyTime = strength;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}
	}
}
