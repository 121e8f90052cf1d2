package ads.component;

public class SourceSignal {}
