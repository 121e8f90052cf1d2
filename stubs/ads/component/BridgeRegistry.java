package ads.component;

public class BridgeRegistry {}
