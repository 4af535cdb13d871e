/*
 * Declares one hook that clears a unidirectional one-to-one link.
 */
package org.selralio.joey.entity;

public interface Orphanable {
	
	/**
	 * 単方向ONE-TO-ONEを設定解除して孤児状態を生じさせます。
	 */
	public void beOrphaned();

}
