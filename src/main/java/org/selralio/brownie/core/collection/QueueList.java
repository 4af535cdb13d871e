/*
 * Keeps a list no longer than maxSize by dropping the oldest elements from the front after every
 * add. This makes it a bounded first-in first-out queue.
 */
package org.selralio.brownie.core.collection;

import java.util.Collection;

import org.selralio.brownie.core.collection.wrapper.ListWrapper;

/**
 * キューとして使用する<code>List</code>。
 * デフォルトの最大キューサイズは100。
 *
 */
public class QueueList extends ListWrapper {

    public QueueList() {
        super();
    }

    public QueueList(Collection c) {
        super(c);
        // The maxSize field initializer has already run here, so a copied collection is trimmed to
        // 100 elements.
        deleteSurplusItems();
    }

    public QueueList(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    public QueueList(Collection c, int maxSize) {
        super(c);
        this.maxSize = maxSize;
        deleteSurplusItems();
    }

    /**
     * キューの最大サイズ
     */
    private int maxSize = 100;

    public void add(int index, Object element) {
        super.add(index, element);
        deleteSurplusItems();
    }

    public boolean add(Object o) {
        boolean result = super.add(o);
        deleteSurplusItems();
        return result;
    }

    public boolean addAll(Collection c) {
        boolean result = super.addAll(c);
        deleteSurplusItems();
        return result;
    }

    public boolean addAll(int index, Collection c) {
        boolean result = super.addAll(index, c);
        deleteSurplusItems();
        return result;
    }

    /**
     * 最大サイズを超過した要素を削除する。
     */
    private void deleteSurplusItems() {
        // Trimming removes index 0 repeatedly: with maxSize 3, adding d to [a, b, c] gives [b, c,
        // d]. An element inserted at index 0 into a full list is removed at once.
        if (list.size() < maxSize)
            return;

        while (list.size() > maxSize) {
            list.remove(0);
        }
    }

    /**
     * 最大サイズを取得する。
     */
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * The new limit is applied only at the next add, not immediately.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
