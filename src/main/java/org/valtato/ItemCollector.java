/*
 * Collects each Element passed to accept into one list, in arrival order, keeping duplicates.
 */
package org.valtato;

import java.util.ArrayList;
import java.util.List;

import org.core.model.Element;

public final class ItemCollector implements Acceptor {
    private List<Element> items = new ArrayList<>();

    @Override
    public void accept(Element item) {
        items.add(item);
    }

   
    public List<Element> getItems(){
        // Returns the internal list itself, so callers' changes alter it.
        return items;
    }
}
