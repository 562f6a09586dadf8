// Stand-in for the WiEngine engine, which no registry serves: plain Java that runs the game's code and draws nothing.
package com.wiyun.engine.nodes;

/** Marks a node whose engine callbacks are written in Java; the game calls none of them. */
public interface INodeVirtualMethods {
}
