package org.core.model;

/**
 * An item an Acceptor takes.
 */
public interface Element {
}
