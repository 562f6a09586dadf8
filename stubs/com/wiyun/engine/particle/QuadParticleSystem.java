// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.particle;

/** An emitter whose particles would be drawn as textured quads. */
public class QuadParticleSystem extends ParticleSystem {

	protected QuadParticleSystem(int maxParticles) {
		super(maxParticles);
	}
}
