package com.ralbetec.babybus.songIII.particle;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * Snow falling for ever from a line as wide as the screen.
 */
public class ParticleSnow extends QuadParticleSystem implements Const {

	public static ParticleSystem make() {
		return new ParticleSnow();
	}

	protected ParticleSnow() {
		this(200);
	}

	protected ParticleSnow(int maxParticles) {
		super(maxParticles);
		this.setDuration(-1);
		this.setPositionVariance(SCREEN_W / 2, 0);
		this.setParticleGravity(0, -10);
		// Straight down, up to 10 degrees either way.
		this.setDirectionAngleVariance(-90, 10);
		this.setSpeedVariance(30, 10);
		this.setLifeVariance(10f, 2);
		// 200 / 10 = 20 flakes per second.
		this.setEmissionRate(this.getMaxParticleCount()
				/ this.getLife());
		this.setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		this.setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);
		this.setStartSizeVariance(10, 5);
		this.setTexture(Textures.snow);
		this.setBlendAdditive(false);
	}
}
