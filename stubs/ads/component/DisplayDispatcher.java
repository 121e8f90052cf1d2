package ads.component;

public class DisplayDispatcher {}
