package ads.component;

public class ReaderSignal {}
