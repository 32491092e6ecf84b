/*
 * Carries a mutable active flag alongside a fixed token and settings.
 */
package app.session;

import config.Settings;

public final class SessionState {

  public boolean active;

  public final String token;
  public final Settings settings;

  /*
  copy constructor
   */
  public SessionState(SessionState state) {
    this.active = state.active;
    this.token = state.token;
    // Settings is copied by reference, so both states share one object.
    this.settings = state.settings;
  }
}
