package ads.component;

public class SettingsProviders {
    public static Provider INSTANCE;
}
