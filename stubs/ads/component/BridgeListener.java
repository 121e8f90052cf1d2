package ads.component;

public class BridgeListener {}
