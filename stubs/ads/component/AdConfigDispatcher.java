package ads.component;

public class AdConfigDispatcher {}
