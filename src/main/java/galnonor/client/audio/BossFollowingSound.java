/*
 * Plays a looping ambient sound at volume 0.3 and moves it to an entity's position on every tick.
 * It stops itself once that entity is missing or dead. BossMusicManager creates it, and later
 * checks whether it is still active.
 */
package galnonor.client.audio;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class BossFollowingSound extends AbstractTickableSoundInstance {
    private final Entity boss;

    public BossFollowingSound(Entity boss, SoundEvent sound) {
        super(sound, SoundSource.AMBIENT, boss.level().getRandom());
        this.boss = boss;
        // Looping with zero delay means the sound restarts at once and plays until tick calls
        // stop.
        this.looping = true;
        this.delay = 0;
        this.volume = 0.3f;
    }

    @Override
    public void tick() {
        if (boss == null) {
            stop();
            return;
        }
        // After stop, the sound manager drops the instance, so BossMusicManager.isPlaying turns
        // false.
        if (!boss.isAlive()) {
            stop();
            return;
        }

        // Follow the boss
        this.x = (float) boss.getX();
        this.y = (float) boss.getY();
        this.z = (float) boss.getZ();
    }
}
