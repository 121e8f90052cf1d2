package ads.component;

public class SignalRetriever {}
