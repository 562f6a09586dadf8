/*
 * Builds a snow-textured particle burst of up to 300 particles pulled downward by gravity. The
 * duration sets both how long it emits and its base speed.
 */
package com.ralbetec.babybus.songIII.particle;

import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFireworks extends QuadParticleSystem {
	
	float duration;
	
	public static ParticleSystem make(float duration) {
		return new ParticleFireworks(duration);
	}

	protected ParticleFireworks(float duration) {
		this(300,duration);
	}

	protected ParticleFireworks(int maxParticles, float duration) {
		super(maxParticles);
		this.duration=duration;
		this.setDuration(duration);
		this.setParticleGravity(0, -90);
		this.setDirectionAngleVariance(180, 180);
		// Base speed grows with duration, with a variance of 50; for example, a duration of 2
		// gives a speed of 50±50.
		this.setSpeedVariance(25*duration, 50);
		this.setLifeVariance(3.5f, 1);
		// 300 particles over a 3.5-second life is about 85.7 per second.
		this.setEmissionRate(this.getMaxParticleCount()
				/ this.getLife());
		this.setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		this.setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);
		this.setStartSizeVariance(10,5);
		this.setTexture(Textures.snow);
		this.setBlendAdditive(false);
	}
}
