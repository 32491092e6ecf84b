package model;

/**
 * What an app.session.Listener is handed.
 */
public final class Description {
}
