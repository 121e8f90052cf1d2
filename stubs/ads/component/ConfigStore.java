package ads.component;

public class ConfigStore {}
