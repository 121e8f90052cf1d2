package ads.component;

public class WrapperSignal {}
