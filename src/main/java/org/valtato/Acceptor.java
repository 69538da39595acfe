/*
 * Callback that receives one Element per accept call.
 */
package org.valtato;

import org.core.model.Element;

public interface Acceptor {

    void accept(Element item);
}
