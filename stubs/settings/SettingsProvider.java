// Stand-in for Firebase Crashlytics' settings provider: the session limits it was given.
package settings;

public final class SettingsProvider {
    private final Settings settings;

    public SettingsProvider(int maxEventsPerSession) {
        settings = new Settings(new Settings.Session(maxEventsPerSession));
    }

    /**
     * Always the limits passed to the constructor, unlike Crashlytics, whose provider loads its
     * settings from its cache and its server.
     */
    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final Session session;

        public Settings(Session session) {
            this.session = session;
        }

        public static final class Session {
            public final int maxEventsPerSession;

            public Session(int maxEventsPerSession) {
                this.maxEventsPerSession = maxEventsPerSession;
            }
        }
    }
}
