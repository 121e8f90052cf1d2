package ads.component;

public class RewardDispatcher {}
