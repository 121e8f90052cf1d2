package ads.component;

public class WriterSignal {}
