/*
 * Keeps two independent registries: a set of agent classes allowed to run, checked by instance-of,
 * and a cache of loaded entities stored in a MapTree under the two-part key [entity class, primary
 * key]. Lookups by key and class read the tree directly, while the check by object visits the tree
 * with a CheckContains closure and reads its flag afterwards.
 */
package org.selralio.joey.om.agent.impl;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.selralio.brownie.core.collection.MapTree;
import org.selralio.brownie.core.collection.MapTreeVisitor;
import org.selralio.joey.om.agent.AgentAssociation;

/**
 * {@link AgentAssociation AgentAssociation}のデフォルト実装クラスです.
 */
public class AgentAssociationImpl implements AgentAssociation {

  public AgentAssociationImpl() {
    super();
  }

  private final Set usingAgent = new HashSet();

  /* (non-Javadoc)
   * @see org.selralio.joey.om.agent.AgentAssociation#addUsingAgent(java.lang.Class)
   */
  public void
  addUsingAgent(final Class agentClass) {
    usingAgent.add(agentClass);
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.agent.AgentAssociation#canUseAgent(java.lang.Object)
   */
  public boolean
  canUseAgent(final Object agent) {
    // Matches subclasses and implementors of a registered class; with nothing registered, every
    // agent is refused.
    for (final Iterator iter = usingAgent.iterator(); iter.hasNext();) {
      final Class usingClass = (Class) iter.next();
      if (usingClass.isInstance(agent)) {
        return true;
      }
    }
    return false;
  }

  private MapTree loadedObjects = new MapTree();

  public void addLoaded(Serializable key, Object entity) {
    // Stored under the entity's runtime class, not a declared supertype; a null entity throws
    // NullPointerException here.
    loadedObjects.put(
      new Object [] {entity.getClass(), key}, entity);
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.agent.AgentAssociation#isLoaded(java.lang.Object)
   */
  public boolean isLoaded(final Object loadedObject) {
    if (loadedObject == null) {
      return false;
    }
    final CheckContains checkContains =
      new CheckContains(loadedObject);

    // Compares by identity, so an equal but distinct copy of a cached entity reports false.
    new MapTreeVisitor(
      loadedObjects.getRoot(),
      checkContains)
      .execute();
    return checkContains.contains;
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.agent.AgentAssociation#isLoaded(java.io.Serializable, java.lang.Class)
   */
  public boolean isLoaded(Serializable primaryKey, Class loadClass) {
    if (loadedObjects.get(
        new Object [] {loadClass, primaryKey}) != null) {
      return true;
    }
    return false;
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.agent.AgentAssociation#getLoaded(java.io.Serializable, java.lang.Class)
   */
  public Object getLoaded(Serializable primaryKey, Class loadClass) {
    return loadedObjects.get(new Object[] {loadClass, primaryKey});
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.om.agent.AgentAssociation#clearLoaded()
   */
  public void clearLoaded(){
    // Only the loaded entities are cleared; registered agent classes stay.
    loadedObjects.getRoot().clear();
  }
}
