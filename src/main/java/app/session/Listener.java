/*
 * Callback contract whose implementations are handed a Description through accept.
 */
package app.session;

import model.Description;

public interface Listener {

  void accept(Description description);
}
