package ads.component;

public class PluginSignal {}
