// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

/** Pauses and resumes the actions a node runs now. */
public class ActionManager {
	private static final ActionManager INSTANCE = new ActionManager();

	public static ActionManager getInstance() {
		return INSTANCE;
	}

	public void pauseAllActions(Node node) {
		node.pausedActions.addAll(node.actions);
	}

	public void resumeAllActions(Node node) {
		node.pausedActions.clear();
	}
}
