package ads.component;

public class ConsentDispatcher {}
