package ads.component;

public class SettingsManager {}
