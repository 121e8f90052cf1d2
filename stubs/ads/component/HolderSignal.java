package ads.component;

public class HolderSignal {}
