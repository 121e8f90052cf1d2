package ads.component;

public class DismissDispatcher {}
