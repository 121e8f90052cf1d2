package ads.component;

public class PolicyListener {}
