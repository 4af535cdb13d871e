/*
 * Closure that sets contains once any object passed to execute is the very target instance; the
 * flag never resets.
 */
package org.selralio.joey.om.agent.impl;

import org.apache.commons.collections.Closure;

class CheckContains implements Closure {
  public CheckContains(Object target) {
    super();
    this.target = target;
  }
  private final Object target;
  public boolean contains = false;
  public void execute(Object obj) {
    if (target == obj) {
      contains = true;
    }

  }
}
