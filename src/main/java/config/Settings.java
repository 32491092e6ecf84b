package config;

/**
 * Settings shared by a session and its copies (see app.session.SessionState).
 */
public final class Settings {
}
