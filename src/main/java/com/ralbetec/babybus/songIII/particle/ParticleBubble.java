/*
 * Configures a particle system of bubble sprites taken from a 32x32 region of the s1_fish texture.
 * The three constructor families differ in particle cap (80, 30 or 15). The third family also
 * stores the layer, emits for 5 seconds instead of 0.2 and adds positive y gravity. addBubble and
 * stopBubble schedule each other through delay-then-call actions, so once started the system
 * alternates between emitting and stopping. seaBad enters that cycle from the stopping side.
 */
package com.ralbetec.babybus.songIII.particle;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.FirstSceneLayer;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

public class ParticleBubble extends QuadParticleSystem {
	FirstSceneLayer layer;

	public static ParticleBubble make() {
		return new ParticleBubble();
	}

	public ParticleBubble() {
		this(80);
	}

	protected ParticleBubble(int maxParticles) {
		super(maxParticles);
		this.setDuration(.2f);
		this.setDirectionAngleVariance(180, 180);
		this.setSpeedVariance(20, 2);
		this.setLifeVariance(3.5f, 1);
		// Spreads the cap over one lifetime: with life 3.5, 80 particles give about 22.9 per
		// second.
		this.setEmissionRate(this.getMaxParticleCount()
				/ this.getLife());
		// Particles start opaque white and end fully transparent, so each one fades out over its
		// life.
		this.setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		this.setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);
		this.setStartSizeVariance(20, 5);
		this.setTexture(Textures.s1_fish,
				WYRect.make(66, 199, 32, 32));
		this.setBlendAdditive(false);
	}

	public static ParticleBubble make(int select,int index) {
		return new ParticleBubble(select,index);
	}

	public ParticleBubble(int select, int index) {
		this(30, select, index);
	}

	protected ParticleBubble(int maxParticles, int select, int index) {
		super(maxParticles);
		this.setDuration(.2f);
		this.setDirectionAngleVariance(180, 180);
		this.setSpeedVariance(20, 2);
		this.setLifeVariance(3.5f, 1);
		this.setEmissionRate(this.getMaxParticleCount()
				/ this.getLife());
		this.setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		this.setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);
		this.setStartSizeVariance(20, 5);
		this.setTexture(Textures.s1_fish,
				WYRect.make(66, 199, 32, 32));
		this.setBlendAdditive(false);
	}

	public static ParticleBubble make(int select,FirstSceneLayer layer) {
		return new ParticleBubble(select,layer);
	}

	public ParticleBubble(int select, FirstSceneLayer layer) {
		this(15, select, layer);
	}

	protected ParticleBubble(int maxParticles, int select, FirstSceneLayer layer) {
		super(maxParticles);
		this.layer=layer;
		this.setDuration(5);
		// The positive y gravity makes the bubbles drift upward in GL coordinates.
		this.setParticleGravity(0, 90);
		this.setDirectionAngleVariance(180, 180);
		this.setSpeedVariance(10, 2);
		this.setLifeVariance(3.5f, 1);
		this.setEmissionRate(this.getMaxParticleCount()
				/ this.getLife());
		this.setStartColorVariance(1, 1, 1, 1, 0, 0, 0, 0);
		this.setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);
		this.setStartSizeVariance(20, 5);
		this.setTexture(Textures.s1_fish,
				WYRect.make(66, 199, 32, 32));
		this.setBlendAdditive(false);
	}

	public void seaBad(float dt) {
		Random random = new Random();
		int d = random.nextInt(2);
		DelayTime delay = DelayTime
				.make((1 / (d + 1) + dt)).autoRelease();
		TargetSelector ts = new TargetSelector(this,
				"stopBubble(float , float)", new Object[] { 0f, dt });
		CallFunc callback = CallFunc.make(ts).autoRelease();
		Sequence seq = Sequence.make(delay, callback).autoRelease();
		this.runAction(seq);
	}

	/**
	 * Restarts emission, then calls stopBubble after either time or 1+time seconds. The selector
	 * strings must match these method signatures.
	 */
	public void addBubble(float dt,float time) {
		this.resetSystem();
		Random random = new Random();
		int d = random.nextInt(2);
		DelayTime delay = DelayTime
				.make((1 / (d + 1) + time)).autoRelease();
		TargetSelector ts = new TargetSelector(this, "stopBubble(float,float)",
				new Object[] { 0f ,time});
		CallFunc callback = CallFunc.make(ts).autoRelease();
		Sequence seq = Sequence.make(delay, callback).autoRelease();
		this.runAction(seq);
	}
	/**
	 * Stops emission and calls addBubble again after 5+time seconds. For example, with time=2 the
	 * pause is 7 seconds and the next emission lasts 2 or 3 seconds.
	 */
	public void stopBubble(float dt,float time){
		this.stopSystem();
		DelayTime delay=DelayTime
				.make((5+time)).autoRelease();
		TargetSelector ts=new TargetSelector(this, "addBubble(float,float)", new Object[]{0f,time});
		CallFunc callback = CallFunc.make(ts).autoRelease();
		Sequence seq = Sequence.make(delay, callback).autoRelease();
		this.runAction(seq);
	}
}
