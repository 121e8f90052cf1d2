package ads.component;

public class Configurator {}
