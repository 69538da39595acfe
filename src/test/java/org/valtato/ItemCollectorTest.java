/*
 * Checks that ItemCollector hands back accepted elements in arrival order and keeps duplicates:
 * one element accepted twice appears twice in the list.
 */
package org.valtato;

import org.core.model.Element;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ItemCollectorTest {

    @Test
    public void itemsComeBackInArrivalOrder() {
        Element first = new Element() { };
        Element second = new Element() { };
        ItemCollector collector = new ItemCollector();
        collector.accept(second);
        collector.accept(first);
        collector.accept(second);
        assertEquals(Arrays.asList(second, first, second), collector.getItems());
    }
}
