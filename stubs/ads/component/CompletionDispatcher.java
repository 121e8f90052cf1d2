package ads.component;

public class CompletionDispatcher {}
