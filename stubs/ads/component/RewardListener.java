package ads.component;

public class RewardListener {}
