package ads.component;

public class CompletionListener {}
