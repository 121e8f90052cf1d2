package ads.component;

public class ConfigList {}
