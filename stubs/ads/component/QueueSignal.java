package ads.component;

public class QueueSignal {}
