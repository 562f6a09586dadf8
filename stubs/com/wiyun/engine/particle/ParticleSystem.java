// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * An emitter: it keeps its settings and emits from its start for its duration (-1: for ever), or
 * until stopped. No particle is drawn.
 */
public abstract class ParticleSystem extends Node {
	private final int maxParticles;
	private float duration = -1, elapsed, life, lifeVariance, emissionRate, speed, speedVariance, angle, angleVariance;
	private float gravityX, gravityY, positionVarianceX, positionVarianceY, startSize, startSizeVariance;
	private float[] startColor, endColor;
	private Texture2D texture;
	private WYRect rect;
	private boolean active = true, blendAdditive;

	protected ParticleSystem(int maxParticles) {
		this.maxParticles = maxParticles;
	}

	public void stopSystem() {
		active = false;
	}

	public void resetSystem() {
		active = true;
		elapsed = 0;
	}

	/** Whether it emits now. */
	public boolean isActive() {
		return active;
	}

	@Override
	public void tick(float dt) {
		super.tick(dt);
		elapsed += dt;
		if (duration >= 0 && elapsed > duration) {
			active = false;
		}
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public int getMaxParticleCount() {
		return maxParticles;
	}

	public float getLife() {
		return life;
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
		lifeVariance = variance;
	}

	public void setEmissionRate(float rate) {
		emissionRate = rate;
	}

	public void setSpeedVariance(float speed, float variance) {
		this.speed = speed;
		speedVariance = variance;
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		this.angle = angle;
		angleVariance = variance;
	}

	public void setParticleGravity(float x, float y) {
		gravityX = x;
		gravityY = y;
	}

	/** How far from its position a particle may start. */
	public void setPositionVariance(float x, float y) {
		positionVarianceX = x;
		positionVarianceY = y;
	}

	public void setStartSizeVariance(float size, float variance) {
		startSize = size;
		startSizeVariance = variance;
	}

	/** Red, green, blue and alpha, then their variances. */
	public void setStartColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		startColor = new float[] { r, g, b, a, rv, gv, bv, av };
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		endColor = new float[] { r, g, b, a, rv, gv, bv, av };
	}

	public void setTexture(Texture2D texture) {
		setTexture(texture, WYRect.make(0, 0, texture.getWidth(), texture.getHeight()));
	}

	public void setTexture(Texture2D texture, WYRect rect) {
		this.texture = texture;
		this.rect = rect;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}
}
