/*
 * Forwards every Map call to the map given at construction through AbstractMapDecorator.
 */
package org.selralio.brownie.core.collection.wrapper;

import java.util.Map;

import org.apache.commons.collections.map.AbstractMapDecorator;

/**
 * <code>Map</code>の全ての操作を内包する<code>Map</code>に委譲するラッパー。
 */
public class MapWrapper extends AbstractMapDecorator {

    public MapWrapper(Map impl) {
        super(impl);
    }
}
