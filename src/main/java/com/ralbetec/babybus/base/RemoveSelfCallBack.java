/*
 * Stops a node's one-shot action by detaching that node from its parent once the action finishes.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

/**
 * Removes the node from its parent when the action stops.
 */
public class RemoveSelfCallBack implements Action.Callback {

	Node node;

	public RemoveSelfCallBack(Node node) {
		this.node = node;
	}

	@Override
	public void onStart(int targetHashCode) {

	}

	@Override
	public void onStop(int targetHashCode) {
		// Removes with cleanup set to true. The node must still have a parent when the action
		// stops.
		node.getParent().removeChild(node, true);
	}

	@Override
	public void onUpdate(int targetHashCode, float normalizedTime) {

	}

}
